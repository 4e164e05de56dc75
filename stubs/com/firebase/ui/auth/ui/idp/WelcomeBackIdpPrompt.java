// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.firebase.ui.auth.ui.idp;

import android.content.Context;
import android.content.Intent;

import R1.b_2;
import R1.h_2;

public class WelcomeBackIdpPrompt {
    public static Intent r(Context context, b_2 flowParams, h_2 user, Object response) {
        return new Intent(context, WelcomeBackIdpPrompt.class);
    }
}
