package com.dallezo.hindigkquestions;

/**
 * A user as stored in Firestore under users/<email>: each getter is one field of the document.
 * The refer code typed at sign-up is kept as "referBy"; "referredBy" is written only once a refer
 * code has been applied (UpdateUser shows the refer box while it is missing).
 */
public class User {
    public String name;
    public String email;
    public String referBy;
    public String gender;
    public String profile;
    public long coins;

    /**
     * Needed by Firestore's toObject.
     */
    public User() {
    }

    public User(String name, String email, String referBy, String gender, String profile) {
        this.name = name;
        this.email = email;
        this.referBy = referBy;
        this.gender = gender;
        this.profile = profile;
    }

    public User(String name, String email, String referBy, String gender, String profile, long coins) {
        this(name, email, referBy, gender, profile);
        this.coins = coins;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getReferBy() {
        return referBy;
    }

    public String getGender() {
        return gender;
    }

    public String getProfile() {
        return profile;
    }

    public long getCoins() {
        return coins;
    }

    public void setCoins(Long coins) {
        this.coins = coins;
    }
}
