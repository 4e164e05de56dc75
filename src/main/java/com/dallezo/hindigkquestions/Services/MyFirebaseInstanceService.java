/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * MainActivity when tapped. onMessageReceived first checks the data payload for a "custom" key and
 * shows nothing in that case. Otherwise it picks one of three branches. A notification payload
 * with a title gets a big-picture image fetched through downloadBitmap, a non-empty data payload
 * supplies title and body, and a fallback uses the notification body under a fixed title. Each
 * branch that shows something builds on the shared CHANNEL_ID channel, creates that channel on
 * Android O and later, and posts under a random id.
 */
package com.dallezo.hindigkquestions.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.dallezo.hindigkquestions.MainActivity;
import com.dallezo.hindigkquestions.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class MyFirebaseInstanceService extends FirebaseMessagingService {
    /**
     * Differs from the channel id used by the alarm receiver, so these pushes appear as a separate
     * channel in system settings that users can mute on its own.
     */
    private static final String CHANNEL_ID = "Hindi GK Channel";
    /**
     * Shown in system settings and also reused as the channel description.
     */
    private static final String CHANNEL_NAME = "Hindi GK Notifications";

    /**
     * Fetches the image synchronously over HttpURLConnection and decodes it with BitmapFactory. It
     * returns null on any exception, and decodeStream itself returns null when the bytes are not a
     * decodable image. The download blocks the calling thread, so the notification that uses it is
     * posted only after the fetch completes or fails.
     */
    public static Bitmap downloadBitmap(String url) {
        try {
            URL imageUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            // The inner finally closes the stream and drops the connection whether decoding
            // succeeds or throws; a failure in connect or getInputStream skips it and goes
            // straight to the catch.
            try {
                return BitmapFactory.decodeStream(inputStream);
            } finally {
                inputStream.close();
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // custom notification payload
        JSONObject data = new JSONObject(remoteMessage.getData());
        // The data map is copied into a JSONObject and has checks only whether the key is present,
        // so a "custom" key with any value suppresses display.
        if (data.has("custom")) {
            // custom payloads are not shown
        } else {

            // notification payload with a title
            if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getTitle() != null) {
                String title = remoteMessage.getNotification().getTitle();
                String body = remoteMessage.getNotification().getBody();
                // getImageUrl returns null when the message carries no image, and String.valueOf
                // then yields the text "null"; new URL("null") throws MalformedURLException, so
                // downloadBitmap returns null and no image is loaded.
                String imageUrl = String.valueOf(remoteMessage.getNotification().getImageUrl());
                Bitmap bitmap = downloadBitmap(imageUrl);
                // CLEAR_TOP finishes activities above an existing MainActivity, so a tap returns
                // to it instead of stacking another copy.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // All three branches use request code 0 with an extra-free MainActivity intent, so
                // they resolve to one shared PendingIntent; FLAG_IMMUTABLE is the mutability flag
                // Android 12 and later require.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE);

                // Applied through the builder before Android O; from O on, the channel's sound set
                // below takes over.
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                // BigPictureStyle shows the downloaded image when the notification is expanded;
                // the bitmap is null when the URL was missing or the download failed, as traced
                // above.
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this, CHANNEL_ID)
                                .setSmallIcon(R.drawable.mn_now_notify_small)
                                .setContentTitle(title)
                                .setContentText(body)
                                .setAutoCancel(true)
                                .setWhen(System.currentTimeMillis())
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent)
                                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));


                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // The block repeats in every branch, so the channel exists whichever path posts
                // first; re-creating it leaves the stored importance, sound, lights and vibration
                // unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_MAX;
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                            CHANNEL_NAME,
                            importance);
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.setDescription(CHANNEL_NAME);
                    // Wait 100 ms, vibrate 200, pause 300, vibrate 400, pause 500.
                    notificationChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L});
                    AudioAttributes attributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build();
                    notificationChannel.setSound(defaultSoundUri, attributes);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                Random random = new Random();
                // notify with an id already on screen would replace that notification, so a random
                // id lets successive pushes stack up.
                int notificationId = random.nextInt();

                notificationManager.notify(notificationId, notificationBuilder.build());

            } else {
                // title and body taken from the data payload
                if (!remoteMessage.getData().isEmpty()) {

                    // Reached when the message has no notification part or that part has no title;
                    // this data map cannot contain "custom", which was handled above.
                    Map<String, String> notiData = remoteMessage.getData();
                    // A missing "title" or "body" key leaves that line of the notification empty.
                    String title = notiData.get("title");
                    String body = notiData.get("body");

                    // Unlike the first branch, no image is fetched and no style is set, so this
                    // notification shows plain title and body text.
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                            PendingIntent.FLAG_IMMUTABLE);

                    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                    NotificationCompat.Builder notificationBuilder =
                            new NotificationCompat.Builder(this, CHANNEL_ID)
                                    .setSmallIcon(R.drawable.mn_now_notify_small)
                                    .setContentTitle(title)
                                    .setContentText(body)
                                    .setAutoCancel(true)
                                    .setWhen(System.currentTimeMillis())
                                    .setSound(defaultSoundUri)
                                    .setContentIntent(pendingIntent);


                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    // Same channel setup as the first branch, with identical settings, so
                    // whichever branch runs first fixes the channel's behaviour.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        int importance = NotificationManager.IMPORTANCE_MAX;
                        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                                CHANNEL_NAME,
                                importance);
                        notificationChannel.enableLights(true);
                        notificationChannel.setLightColor(Color.RED);
                        notificationChannel.setDescription(CHANNEL_NAME);
                        notificationChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L});
                        AudioAttributes attributes = new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build();
                        notificationChannel.setSound(defaultSoundUri, attributes);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                    Random random = new Random();
                    // Random id again, so this push does not overwrite earlier ones.
                    int notificationId = random.nextInt();

                    notificationManager.notify(notificationId, notificationBuilder.build());
                } else {
                    //simple firebase txt notification
                    //without further information
                    String body = remoteMessage.getNotification().getBody();
                    // Reached when the data map is empty and the notification part has no title;
                    // the image URL goes through the same "null" text handling as in the first
                    // branch.
                    String imageUrl = String.valueOf(remoteMessage.getNotification().getImageUrl());
                    Bitmap bitmap = downloadBitmap(imageUrl);
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                            PendingIntent.FLAG_IMMUTABLE);

                    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    // The fixed title stands in for the one the message lacks, while the body and
                    // any downloaded image come from the notification part.
                    NotificationCompat.Builder notificationBuilder =
                            new NotificationCompat.Builder(this, CHANNEL_ID)
                                    .setSmallIcon(R.drawable.mn_now_notify_small)
                                    .setContentTitle("हिन्दी GK new Notification")
                                    .setContentText(body)
                                    .setAutoCancel(true)
                                    .setWhen(System.currentTimeMillis())
                                    .setSound(defaultSoundUri)
                                    .setContentIntent(pendingIntent)
                                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));


                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


                    // Repeats the channel setup so this path also works when it is the first to
                    // post on a fresh install.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        int importance = NotificationManager.IMPORTANCE_MAX;
                        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                                CHANNEL_NAME,
                                importance);
                        notificationChannel.enableLights(true);
                        notificationChannel.setLightColor(Color.RED);
                        notificationChannel.setDescription(CHANNEL_NAME);
                        notificationChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L});
                        AudioAttributes attributes = new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build();
                        notificationChannel.setSound(defaultSoundUri, attributes);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                    Random random = new Random();
                    // Random id, so this notification sits alongside earlier ones.
                    int notificationId = random.nextInt();

                    notificationManager.notify(notificationId, notificationBuilder.build());
                }


            }
        }
    }
}
