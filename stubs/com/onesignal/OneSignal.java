// Stand-in for OneSignal 4.x's OneSignal (push service, not served): keeps what the app hands it and answers
// the permission prompt from the device's notification setting.
package com.onesignal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface PromptForPushNotificationPermissionResponseHandler {
        void response(boolean accepted);
    }

    static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;
    static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    static Context appContext;
    static String appId;
    static String email;

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        OneSignal.logCatLevel = logCatLevel;
        OneSignal.visualLogLevel = visualLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void setEmail(String newEmail) {
        email = newEmail;
    }

    /** The app calls this for a signed-in user under its compiled name; what it did is unknown: it does nothing. */
    public static void M() {
    }

    /** Answers on the main thread whether notifications may be shown (no prompt is drawn here). */
    public static void promptForPushNotifications(boolean fallbackToSettings,
            PromptForPushNotificationPermissionResponseHandler handler) {
        final Context context = appContext;
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean enabled = context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
            if (handler != null) {
                handler.response(enabled);
            }
        });
    }
}
