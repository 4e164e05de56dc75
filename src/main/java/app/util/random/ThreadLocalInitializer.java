/*
 * Supplies the first value each thread sees in a ThreadLocal, chosen by kind. Kind 0 gives a new
 * Random, kind 1 a strict US-locale HTTP date formatter set to UTC, kind 2 a StringBuilder
 * starting with "Picasso-" and kind 3 Boolean.FALSE; any other kind gives the long 0. A copy per
 * thread matters because SimpleDateFormat keeps mutable state between calls.
 */
package app.util.random;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalInitializer extends ThreadLocal {
    public final int kind;

    public ThreadLocalInitializer(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        int i = kind;
        switch (i) {
            case 0:
                return new Random();
            case 1:
                SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Non-lenient parsing rejects out-of-range fields, such as a 32nd day, instead of
                // rolling them over.
                format.setLenient(false);
                format.setTimeZone(http.HttpUtil.UTC);
                return format;
            case 2:
                return new StringBuilder("Picasso-");
            case 3:
                Boolean bool = Boolean.FALSE;
                return bool;
            default:
                return 0L;
        }
    }
}
