// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package prefs;

import android.content.SharedPreferences;

public abstract class PreferenceStore {
    public abstract SharedPreferences getPreferences();
}
