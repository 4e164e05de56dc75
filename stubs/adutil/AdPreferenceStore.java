// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package adutil;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.zzcbs;

import java.util.Set;

import org.json.JSONObject;

public class AdPreferenceStore {
    public final Object lock = new Object();
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps, contentUrlOptedOut, gadIdless, contentVerticalOptedOut, linkedDevice;
    public String contentUrlHashes, contentVerticalHashes, displayCutout, inspectorInfo, linkedAdUnit, inspectorUiStorage, iabTcfTcString;
    public int versionCode, requestInSessionCount, appMeasurementNpa, sdAppMeasureNpa, gadHasConsentForCookies;
    public long appLastBackgroundTimeMs, firstAdReqTimeMs, sdAppMeasureNpaTs;
    public Set<String> neverPoolSlots;
    public zzcbs appSettings;
    public JSONObject nativeAdvancedSettings;

    public void onPreferencesLoaded() {
    }
}
