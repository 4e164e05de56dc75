// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package android.support.v4.media.session;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

public final class a_2 {
    public static InvocationHandler i() throws ClassNotFoundException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        throw new ClassNotFoundException();
    }
}
