// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.proto.builders;

import com.google.protobuf.GeneratedMessageLite;

public final class RootMessage extends GeneratedMessageLite {
    public static void setEntry(RootMessage message, Entry entry) {
    }

    public static void clearEntry(RootMessage message) {
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return null;
    }
}
