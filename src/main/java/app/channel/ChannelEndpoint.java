/*
 * Joins ChannelReceiver and ChannelSender into one type and adds no members of its own.
 */
package app.channel;

public interface ChannelEndpoint extends ChannelReceiver, ChannelSender {
}
