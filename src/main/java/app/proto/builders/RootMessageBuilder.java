/*
 * Builder for RootMessage on the protobuf lite runtime. Each call makes the working instance
 * private with copyOnWrite before a static RootMessage mutator sets or clears its entry.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RootMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Builds the entry now, so later edits to entryBuilder do not reach this message.
     */
    public void setEntry(EntryBuilder entryBuilder) {
        copyOnWrite();
        RootMessage.setEntry((RootMessage) this.instance, (Entry) entryBuilder.build());
    }

    public void clearEntry() {
        copyOnWrite();
        RootMessage.clearEntry((RootMessage) this.instance);
    }

    public RootMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
