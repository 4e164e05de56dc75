/*
 * Exercises the app's background paths under Robolectric. These are the reminder alarm
 * SplashActivity schedules, the reminder receiver for random and fixed subjects, push messages
 * delivered to the messaging service, and the no-internet dialog a screen shows. Each test
 * triggers a path and then inspects the posted notifications, the activity a notification tap
 * starts, or the dialogs on screen. The notification helpers require exactly one notification and
 * an immutable tap intent before reading it. deliver waits for the service's worker thread to stop
 * itself.
 */
package com.dallezo.hindigkquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallezo.hindigkquestions.BroadcastReceiver.RepNotiAlarmReceiver;
import com.dallezo.hindigkquestions.Services.MyFirebaseInstanceService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    private static void idle() {
        // Runs whatever is queued on the main looper within the next 10 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private Notification onlyNotification() {
        // Fails unless exactly one notification is posted, which is why callers cancel the earlier
        // ones first.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    private static String text(Notification notification, String key) {
        // String.valueOf turns a missing extra into the text "null" instead of throwing, so a
        // missing field fails the comparison.
        return String.valueOf(notification.extras.getCharSequence(key));
    }

    private static Intent tapIntent(Notification notification) {
        // The content intent must be immutable before the intent it wraps is read.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void theSplashAlarmPostsAReminderThatOpensASubjectsSets() throws Exception {
        // The first scheduled alarm is fired by hand. Its reminder must use a created channel, and
        // sending its tap intent must open QuizSubCategoryActivity, whose title wraps the catName
        // extra in "~: " and " :~".
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        idle();

        Notification reminder = onlyNotification();
        assertNotNull(notifications.getNotificationChannel(reminder.getChannelId()));
        assertEquals("Click here to start playing GK Quiz (Knowledge is Power \uD83D\uDCAA\uD83C\uDFFB)",
                text(reminder, Notification.EXTRA_TEXT));
        PendingIntent tap = reminder.contentIntent;
        tap.send();
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(QuizSubCategoryActivity.class.getName(), opened.getComponent().getClassName());
        QuizSubCategoryActivity sets = Robolectric.buildActivity(QuizSubCategoryActivity.class, opened).setup().get();
        assertEquals("~: " + opened.getStringExtra("catName") + " :~", sets.binding.title.getText().toString());
    }

    @Test
    public void eachSubjectDrawnOpensItsOwnSetsAndAnyOtherReminderOpensMain() {
        // Each row holds a subject id, the catName extra its tap must carry, and a word its title
        // must contain.
        String[][] subjects = {{"maths", "Maths Quizzes", "Maths"}, {"apt", "Aptitude Test", "Aptitude"},
                {"comp", "कंप्यूटर Quizzes", "Computer"}, {"his", "इतिहास Quizzes", "History"},
                {"geo", "भूगोल Quizzes", "Geography"}, {"sci", "विज्ञान Quizzes", "Science"},
                {"eco", "अर्थवयवस्था Quizzes", "Economics"}, {"sports", "खेल Quizzes", "Sports"},
                {"art", "संस्कृति Quizzes", "Art & Culture"}, {"pol", "राजनीति Quizzes", "Political Science"}};
        Map<String, String[]> bySubId = new HashMap<>();
        for (String[] subject : subjects) {
            bySubId.put(subject[0], subject);
        }
        RepNotiAlarmReceiver receiver = new RepNotiAlarmReceiver();
        Set<String> drawn = new HashSet<>();
        // At most 300 draws: a subject never drawn fails the size assertion instead of looping
        // forever.
        for (int i = 0; i < 300 && drawn.size() < subjects.length; i++) {
            receiver.onReceive(context, new Intent().putExtra("sub", "random"));
            // Every posted notification is scanned each round, so repeats are seen again and the
            // set ignores them.
            for (Notification reminder : shadowOf(notifications).getAllNotifications()) {
                drawn.add(tapIntent(reminder).getStringExtra("subId"));
            }
        }
        assertEquals(subjects.length, drawn.size());
        // Every reminder still on screen opens the subject its title names, with that subject's name.
        for (Notification reminder : shadowOf(notifications).getAllNotifications()) {
            Intent opens = tapIntent(reminder);
            String[] subject = bySubId.get(opens.getStringExtra("subId"));
            assertEquals(QuizSubCategoryActivity.class.getName(), opens.getComponent().getClassName());
            assertEquals(subject[1], opens.getStringExtra("catName"));
            assertTrue(text(reminder, Notification.EXTRA_TITLE).contains(subject[2]));
        }

        // After clearing, a non-random subject posts a single fixed-title reminder that opens
        // MainActivity.
        notifications.cancelAll();
        receiver.onReceive(context, new Intent().putExtra("sub", "daily"));
        Notification other = onlyNotification();
        assertEquals("Hey Aspirant! Don't get distracted", text(other, Notification.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(), tapIntent(other).getComponent().getClassName());
    }

    /** Delivers the message as the platform does and waits (bounded) for its worker thread to finish. */
    private void deliver(Bundle message) throws InterruptedException {
        // Cancelling first lets onlyNotification check just this message's result.
        notifications.cancelAll();
        // Uses the action the messaging service listens for; the bundle's string pairs become the
        // message fields.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(message);
        MyFirebaseInstanceService service = Robolectric.buildService(MyFirebaseInstanceService.class, intent)
                .create().startCommand(0, 1).get();
        // Polls every 20 ms for up to 250 rounds, about five seconds, until the service stops
        // itself after handling the message.
        for (int i = 0; i < 250 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(20);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private static Bundle message(String... pairs) {
        Bundle bundle = new Bundle();
        // Pairs are read two at a time as key then value; an odd count throws on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return bundle;
    }

    @Test
    public void eachPushMessageShapeBecomesANotificationThatOpensMain() throws Exception {
        // Four message shapes each post a notification that opens MainActivity. They are a data
        // message with title and body, a notification message with an image served locally, a
        // body-only notification that gets a default title, and a data message without a title. A
        // message with a custom field posts nothing.
        deliver(message("title", "Quiz today", "body", "A new set is out"));
        Notification data = onlyNotification();
        assertEquals("Quiz today", text(data, Notification.EXTRA_TITLE));
        assertEquals("A new set is out", text(data, Notification.EXTRA_TEXT));
        assertEquals("Hindi GK Channel", data.getChannelId());
        assertNotNull(notifications.getNotificationChannel("Hindi GK Channel"));
        assertEquals(MainActivity.class.getName(), tapIntent(data).getComponent().getClassName());

        BufferedImage image = new BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 lets the system pick a free port, read back through getAddress to build the image
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/banner.png", exchange -> {
            // The length header matches the PNG byte count, so the whole image is sent.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            deliver(message("gcm.n.title", "Results", "gcm.n.body", "Scores are out",
                    "gcm.n.image", "http://127.0.0.1:" + server.getAddress().getPort() + "/banner.png"));
        } finally {
            // Stopping in finally frees the port even if delivery fails; the image was already
            // fetched, as deliver waits for the service to stop.
            server.stop(0);
        }
        Notification withImage = onlyNotification();
        assertEquals("Results", text(withImage, Notification.EXTRA_TITLE));
        assertEquals("Scores are out", text(withImage, Notification.EXTRA_TEXT));
        assertNotNull(withImage.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals(MainActivity.class.getName(), tapIntent(withImage).getComponent().getClassName());

        deliver(message("gcm.n.body", "Only a body"));
        Notification bodyOnly = onlyNotification();
        assertEquals("हिन्दी GK new Notification", text(bodyOnly, Notification.EXTRA_TITLE));
        assertEquals("Only a body", text(bodyOnly, Notification.EXTRA_TEXT));
        assertNull(bodyOnly.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals(MainActivity.class.getName(), tapIntent(bodyOnly).getComponent().getClassName());

        // A data message without a title still shows its body, and a tap on one notification leaves
        // the others' taps working.
        deliver(message("body", "No title"));
        Notification untitled = onlyNotification();
        assertEquals("No title", text(untitled, Notification.EXTRA_TEXT));
        // Sending the first tap after a later notification was posted checks that earlier taps
        // still work.
        data.contentIntent.send();
        untitled.contentIntent.send();

        // A message with a custom field is left unshown by this service.
        deliver(message("custom", "{\"i\":\"1\"}", "title", "Left to OneSignal", "body", "x"));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    private static String shownText(Dialog dialog) {
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // Reads the text from the first child of the content view's first child, the layout the
        // notice dialog is expected to have.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void aScreenShowsTheNoInternetNoticeUntilTheNetworkComesBack() {
        // Losing the network shows a new notice, and a second offline broadcast shows no other.
        // Regaining it hides the notice. After the screen stops, broadcasts change nothing.
        ActivityController<QuizCategoryActivity> screen = Robolectric.buildActivity(QuizCategoryActivity.class).setup();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Remembered so the notice can be told apart from any dialog the screen already shows.
        Dialog before = ShadowDialog.getLatestDialog();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        context.sendBroadcast(change);
        idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice != before && notice.isShowing());
        assertEquals("No internet connection. Please check your network.", shownText(notice));
        context.sendBroadcast(change);
        idle();
        // assertSame shows that the second offline broadcast created no new dialog.
        assertSame(notice, ShadowDialog.getLatestDialog());

        // A connected Wi-Fi network counts as online.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(change);
        idle();
        assertFalse(notice.isShowing());

        // Once the screen stops it no longer listens.
        screen.pause().stop();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        context.sendBroadcast(change);
        idle();
        // The same dialog is still the latest and still hidden, so the stopped screen showed no
        // new notice.
        assertSame(notice, ShadowDialog.getLatestDialog());
        assertFalse(notice.isShowing());
    }
}
