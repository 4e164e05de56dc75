// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.firebase.crashlytics.internal.settings;

public interface SettingsProvider {
}
