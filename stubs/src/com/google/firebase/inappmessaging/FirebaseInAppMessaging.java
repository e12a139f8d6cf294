// Stand-in for Firebase In-App Messaging's FirebaseInAppMessaging (firebase-inappmessaging), which
// no registry here serves. triggerEvent logs the event name (tag "FirebaseInAppMessaging"); no
// campaign is ever shown.
package com.google.firebase.inappmessaging;

import android.util.Log;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void triggerEvent(String eventName) {
        Log.i("FirebaseInAppMessaging", "triggerEvent " + eventName);
    }
}
