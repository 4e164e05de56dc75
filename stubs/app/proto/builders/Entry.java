// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;

public final class Entry extends GeneratedMessageLite {
    public static void clearLabel(Entry entry) {
    }

    public static void setLabel(Entry entry, String label) {
    }

    public static void setValue(Entry entry, Value value) {
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return null;
    }
}
