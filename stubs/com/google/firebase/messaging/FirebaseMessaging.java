// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (a push service): firebase-messaging is served, but its token and topic calls need the push server, Firebase's installation server and Google Play services, none of which this machine has, and the package cannot be half real; topics and a token kept in memory.
package com.google.firebase.messaging;


import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    /** The topics this install is subscribed to. */
    public final Set<String> topics = new LinkedHashSet<>();
    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The install's token: made once, then kept. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            StringBuilder t = new StringBuilder();
            SecureRandom random = new SecureRandom();
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
            for (int i = 0; i < 163; i++) t.append(i == 22 ? ':' : chars.charAt(random.nextInt(chars.length())));
            token = t.toString();
        }
        return done(token, null);
    }

    // Library internal (topic sync after auto-init); only a library-copy kind calls it.
    public static void j(FirebaseMessaging messaging, v_2 state) {
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        return changeTopic(topic, true);
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        return changeTopic(topic, false);
    }

    private Task<Void> changeTopic(String topic, boolean subscribe) {
        if (topic != null && topic.startsWith("/topics/")) topic = topic.substring(8);
        if (topic == null || !TOPIC.matcher(topic).matches()) {
            return done(null, new IllegalArgumentException("Invalid topic name: " + topic + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}."));
        }
        if (subscribe) topics.add(topic);
        else topics.remove(topic);
        return done(null, null);
    }

    // A completed task: its listeners still run on the main looper after the caller has returned.
    private static <T> Task<T> done(T result, Exception error) {
        return error == null ? Tasks.forResult(result) : Tasks.forException(error);
    }
}
