// Stand-in for FirebaseApp: holds the application context for the Firebase stand-ins, which are
// called without one. The screen gives a context first to the sign-in client builder, which
// records it here.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static Context context;

    private FirebaseApp() {
    }

    public static void initializeApp(Context context) {
        FirebaseApp.context = context.getApplicationContext();
    }

    /** The application context. */
    public static Context context() {
        return context;
    }
}
