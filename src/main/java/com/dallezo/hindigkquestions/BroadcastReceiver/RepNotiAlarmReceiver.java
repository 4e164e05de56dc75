/*
 * Builds and posts a reminder notification each time the alarm broadcast arrives. When the
 * incoming intent's "sub" extra equals "random", a random number picks a quiz category. That
 * choice supplies the title and an intent that opens QuizSubCategoryActivity with the category's
 * "subId" and "catName" extras. Any other value gives a fixed practice reminder that opens
 * MainActivity. The chosen intent is wrapped in a PendingIntent with a per-branch request code,
 * the channel is created on Android O and later, and the notification is posted under a random id.
 */
package com.dallezo.hindigkquestions.BroadcastReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dallezo.hindigkquestions.MainActivity;
import com.dallezo.hindigkquestions.QuizSubCategoryActivity;
import com.dallezo.hindigkquestions.R;

import java.util.Random;

public class RepNotiAlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {

        // Captured once at the start, so the time shown on the notification is the moment the
        // broadcast was handled.
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // The same id goes to the builder and to the NotificationChannel created below on Android
        // O and later; the two must match for the notification to land in the channel configured
        // here.
        String NOTIFICATION_CHANNEL_ID = "com.dallezo.hindigkquestions.services.random.notify";
        String channelName = "Hindi GK reminder Notification";
        String message;

        String title;
        String subMsg;

        Intent repeatIntent;
        // Request code for PendingIntent.getActivity; every branch overwrites it, 0 to 9 following
        // the category number and 11 marking the non-random reminder.
        int pIntentId = 0;

        // Only the exact string "random" selects a category; any other value of the "sub" extra
        // takes the else branch with the generic reminder.
        if (intent.getStringExtra("sub").equals("random")) {
            Random random = new Random();
            // nextInt(10) returns 0 to 9 inclusive with equal chance, so each case is picked about
            // one time in ten; a draw of 3, for example, sets subId "his" and request code 3.
            int category = random.nextInt(10);
                switch (category) {
                    case 0:   { title = "चलो आज फिर से Maths के GK हल करते हैं।";
                        subMsg =  "Click here to start playing GK Quiz (Knowledge is Power \uD83D\uDCAA\uD83C\uDFFB)";
                        // CLEAR_TOP finishes any activities above an existing
                        // QuizSubCategoryActivity, so repeated taps do not pile up copies of the
                        // quiz screen; the "subId" and "catName" extras are what the opened screen
                        // receives, and the cases below repeat this shape with their own values.
                        repeatIntent = new Intent(context, QuizSubCategoryActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("subId","maths")
                                .putExtra("catName","Maths Quizzes");

                        pIntentId = 0;
                        break;
                    }
                    case 1:   { title = "आज दोबारा Aptitude Test को हल करें क्या?";
                        subMsg =  "Click here to start playing GK Quiz (Knowledge is Power \uD83D\uDCAA\uD83C\uDFFB)";
                        repeatIntent = new Intent(context, QuizSubCategoryActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("subId","apt")
                                .putExtra("catName","Aptitude Test");

                        pIntentId = 1;
                        break;
                    }
                    case 2:   { title = "आ जाओ अब Computer GK हल करें \uD83D\uDDA5\uFE0F";
                        subMsg =  "Click here to start playing GK Quiz (Knowledge is Power \uD83D\uDCAA\uD83C\uDFFB)";
                        repeatIntent = new Intent(context, QuizSubCategoryActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("subId","comp")
                                .putExtra("catName","कंप्यूटर Quizzes");

                        pIntentId = 2;
                        break;
                    }
                    case 3: { title = "आज फिर से सभी लोग History GK को खेल रहे हैं ✍\uD83C\uDFFB";
                        subMsg =  "Click here to start playing GK Quiz (Knowledge is Power \uD83D\uDCAA\uD83C\uDFFB)";
                        repeatIntent = new Intent(context, QuizSubCategoryActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("subId","his")
                                .putExtra("catName","इतिहास Quizzes");
                        pIntentId = 3;
                        break;
                    }
                    case 4:   { title = "आज Geography GK को खेलते हैं चलो \uD83E\uDD29";
                        subMsg =  "Click here to start playing GK Quiz (Knowledge is Power \uD83D\uDCAA\uD83C\uDFFB)";
                        repeatIntent = new Intent(context, QuizSubCategoryActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("subId","geo")
                                .putExtra("catName","भूगोल Quizzes");

                        pIntentId = 4;
                        break;
                    }
                    case 5: { title = "चलो आज पुनः Science GK को खेल-खेल में सीखें \uD83D\uDE0D";
                        subMsg =  "Click here to start playing GK Quiz (Knowledge is Power \uD83D\uDCAA\uD83C\uDFFB)";
                        repeatIntent = new Intent(context, QuizSubCategoryActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("subId","sci")
                                .putExtra("catName","विज्ञान Quizzes");

                        pIntentId = 5;
                        break;
                    }
                    case 6:   { title = "आज फिर Economics GK कि बारी है \uD83E\uDD20";
                        subMsg =  "Click here to start playing GK Quiz (Knowledge is Power \uD83D\uDCAA\uD83C\uDFFB)";
                        repeatIntent = new Intent(context, QuizSubCategoryActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("subId","eco")
                                .putExtra("catName","अर्थवयवस्था Quizzes");

                        pIntentId = 6;
                        break;
                    }
                    case 7:   { title = "आओ अब Sports GK को खेलते-खेलते सीखते हैं \uD83D\uDE09";
                        subMsg =  "Click here to start playing GK Quiz (Knowledge is Power \uD83D\uDCAA\uD83C\uDFFB)";
                        repeatIntent = new Intent(context, QuizSubCategoryActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("subId","sports")
                                .putExtra("catName","खेल Quizzes");

                        pIntentId = 7;
                        break;
                    }
                    case 8:   { title = "आज Art & Culture के GK प्रश्नों को हल करने आ जाओ \uD83D\uDC41\uFE0F\uD83D\uDC41\uFE0F";
                        subMsg =  "Click here to start playing GK Quiz (Knowledge is Power \uD83D\uDCAA\uD83C\uDFFB)";
                        repeatIntent = new Intent(context, QuizSubCategoryActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("subId","art")
                                .putExtra("catName","संस्कृति Quizzes");

                        pIntentId = 8;
                        break;
                    }
                    case 9:   {   title = "आज फिर से Political Science GK को सीखने आ जाओ \uD83D\uDE07";
                        subMsg =  "Click here to start playing GK Quiz (Knowledge is Power \uD83D\uDCAA\uD83C\uDFFB)";
                        repeatIntent = new Intent(context, QuizSubCategoryActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("subId","pol")
                                .putExtra("catName","राजनीति Quizzes");

                        pIntentId = 9;
                    break;
                }
                    default:   {
                        title = "चलो अब Hindi GK को आज फिर हल करें \uD83D\uDE1C";
                        subMsg = "Click here to start playing GK Quiz (Knowledge is Power \uD83D\uDCAA\uD83C\uDFFB)";
                        repeatIntent = new Intent(context, QuizSubCategoryActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("subId", "hindi")
                                .putExtra("catName", "हिन्दी Quizzes");
                        pIntentId = 10;
                }

            }
            // Only the random branch fills subMsg, so it is copied into message, which both
            // branches then pass to setContentText.
            message = subMsg;
        } else {
            title = "Hey Aspirant! Don't get distracted";
            message = "Do not sleep without Practicing a GK set. You will rock soon! Be prepared, Practice daily, Score high!";
            // This intent carries no extras, so MainActivity opens in its normal state.
            repeatIntent = new Intent(context, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pIntentId = 11;
        }

        // PendingIntents match on request code plus Intent.filterEquals, which ignores extras, and
        // FLAG_UPDATE_CURRENT replaces the extras of a match; separate codes keep an older Maths
        // reminder (code 0) from opening with History extras written by a newer code-3 alarm.
        // FLAG_IMMUTABLE is the mutability flag Android 12 and later require.
        PendingIntent pIntent = PendingIntent.getActivity(context, pIntentId, repeatIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Before Android O the builder's setSound plays this default notification sound; from O
        // on, the sound set on the channel below governs instead.
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.mn_now_notify_small)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setWhen(when)
                        .setSound(alarmSound)
                        .setContentIntent(pIntent)
                        .setChannelId(NOTIFICATION_CHANNEL_ID);


        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // reset the importance, sound, lights or vibration stored the first time, so changes to
        // these settings reach only users who get a new channel; the name and description can
        // still be updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_MAX;
            NotificationChannel notificationChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, channelName, importance);

            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setDescription(channelName);
            // The first value is the delay before vibrating, then on and off times alternate in
            // milliseconds: wait 100, vibrate 200, pause 300, vibrate 400, pause 500.
            notificationChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L,500L});
            // Marks the sound as notification sonification, so the system plays it on the
            // notification stream under that stream's volume rules.
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            notificationChannel.setSound(alarmSound, attributes);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Random random = new Random();
        // notify with an id already on screen updates that notification, so a random id makes new
        // reminders usually appear beside earlier ones; only an equal draw among about four
        // billion values would replace one.
        int notificationId = random.nextInt();

        notificationManager.notify(notificationId, mBuilder.build());
    }
}
