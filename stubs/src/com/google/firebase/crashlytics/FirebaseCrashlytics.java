// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (firebase-crashlytics). Maven Central
// here has firebase-crashlytics, but it needs a Firebase project and uploads reports; this one
// does not. Recorded exceptions go to the log (tag "FirebaseCrashlytics") and are
// never sent anywhere.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recordException", throwable);
    }
}
