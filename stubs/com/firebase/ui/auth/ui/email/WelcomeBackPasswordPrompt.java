// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.firebase.ui.auth.ui.email;

public class WelcomeBackPasswordPrompt {
    public static int t;
}
