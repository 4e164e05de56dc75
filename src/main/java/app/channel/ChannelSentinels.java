/*
 * Defines two shared marker instances, NONE and PENDING, each built with the number 10 beside its
 * name.
 */
package app.channel;

import holders.CategoryMenuHolder;

public abstract class ChannelSentinels {
    public static final CategoryMenuHolder NONE = new CategoryMenuHolder("NONE", 10);
    public static final CategoryMenuHolder PENDING = new CategoryMenuHolder("PENDING", 10);
}
