// Stand-in for Firebase Authentication (a sign-in service, not served by the registry): accounts kept in memory.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Keeps accounts and the signed-in user in memory only, so both are lost when the process ends,
 * whereas Firebase keeps accounts on its server and restores the signed-in user on the next start;
 * each sign-in call finishes at once in an already completed task.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final SecureRandom RANDOM = new SecureRandom();

    // Accounts by lower-case e-mail address.
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = normalise(email, password);
        Exception error = !EMAIL.matcher(key).matches() ? badEmail()
                : accounts.containsKey(key) ? new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "This e-mail address is already used by another account.")
                : password.length() < 6 ? weakPassword() : null;
        if (error != null) return done(null, error);
        FirebaseUser user = new FirebaseUser(newUid(), key, null, null, password);
        accounts.put(key, user);
        currentUser = user;
        return done(new AuthResult(user, true, EmailAuthProvider.getCredential(key, password)), null);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signInWithCredential(EmailAuthProvider.getCredential(normalise(email, password), password));
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        String key = normalise(email, "-");
        // There is no mail server: a known address is accepted as if the mail had been sent.
        return done(null, !EMAIL.matcher(key).matches() ? badEmail() : accounts.containsKey(key) ? null : noUser());
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!GoogleAuthProvider.PROVIDER_ID.equals(credential.getProvider())) {
            FirebaseUser user = accounts.get(credential.email);
            Exception error = !EMAIL.matcher(credential.email).matches() ? badEmail()
                    : user == null ? noUser() : user.checkPassword(credential.password);
            if (error != null) return done(null, error);
            currentUser = user;
            return done(new AuthResult(user, false, credential), null);
        }
        JSONObject claims;
        try {
            // A Google ID token is a JWT: its middle part holds the account's claims.
            String[] parts = credential.idToken.split("\\.");
            // Only the payload is decoded, and the token's signature, issuer and expiry are not
            // checked, unlike Firebase, which verifies the ID token before signing in.
            claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return done(null, new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The Google ID token is malformed."));
        }
        String key = claims.optString("email").trim().toLowerCase(Locale.ROOT);
        if (!EMAIL.matcher(key).matches()) {
            return done(null, new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The Google ID token carries no e-mail address."));
        }
        FirebaseUser user = accounts.get(key);
        boolean isNew = user == null;
        if (isNew) {
            String picture = claims.optString("picture", null);
            user = new FirebaseUser(newUid(), key, claims.optString("name", null), picture == null ? null : android.net.Uri.parse(picture), null);
            accounts.put(key, user);
        }
        user.googleLinked = true;
        currentUser = user;
        return done(new AuthResult(user, isNew, credential), null);
    }

    private static String normalise(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static String newUid() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) uid.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return uid.toString();
    }

    static FirebaseAuthException badEmail() {
        return new FirebaseAuthException("ERROR_INVALID_EMAIL", "The e-mail address is badly formatted.");
    }

    static FirebaseAuthException noUser() {
        return new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no account for this e-mail address.");
    }

    static FirebaseAuthException weakPassword() {
        return new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The password must be at least 6 characters long.");
    }

    // Library internals of phone verification; only a library-copy kind calls them.
    public static void zza(com.google.firebase.FirebaseException exception, PhoneAuthOptions options, String key) {
    }

    public void zza(PhoneAuthOptions options, String requestInfo, String recaptchaToken) {
    }

    // A completed task: its listeners still run on the main looper after the caller has returned.
    static <T> Task<T> done(T result, Exception error) {
        return error == null ? Tasks.forResult(result) : Tasks.forException(error);
    }
}
