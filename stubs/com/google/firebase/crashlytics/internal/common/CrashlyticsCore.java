// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public class CrashlyticsCore {
    public void doBackgroundInitialization(SettingsProvider settings) {
    }
}
