/*
 * Builder for Entry messages on the protobuf lite runtime. Each setter calls copyOnWrite first, so
 * a message already returned by build() is not changed, then passes the working instance to a
 * static Entry mutator.
 */
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public void clearLabel() {
        copyOnWrite();
        Entry.clearLabel((Entry) this.instance);
    }

    public void setLabel(String str) {
        copyOnWrite();
        Entry.setLabel((Entry) this.instance, str);
    }

    public void setValue(Value value) {
        copyOnWrite();
        Entry.setValue((Entry) this.instance, value);
    }

    public EntryBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
