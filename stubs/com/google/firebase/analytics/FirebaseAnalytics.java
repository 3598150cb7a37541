/*
 * Stand-in for Firebase Analytics, which can't run here (it needs a Firebase project and its
 * config, which the app does not carry). It sends nothing: getInstance keeps the application
 * context it is given and hands back one shared instance.
 */
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }
}
