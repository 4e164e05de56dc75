// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.signals;

import android.os.Bundle;

public class QueryInfoResult {
    public String query;
    public String requestJson;
    public Bundle extras;
}
