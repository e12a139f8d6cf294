// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging). Maven Central
// here has firebase-messaging, but it needs a Firebase project and the network for a token. Here
// getToken completes at once with a token made once per process; nothing reaches the network.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = "stub-fcm-" + UUID.randomUUID();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
