// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.firebase.storage.network;

import android.content.Context;

public class NetworkRequest {
    public void performRequest(String authToken, String appCheckToken, Context context) {
    }
}
