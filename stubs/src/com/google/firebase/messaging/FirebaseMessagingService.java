// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging), the base
// of the app's push service (CyveZoFirebaseMessagingService). Nothing delivers messages here; a
// test may call onNewToken/onMessageReceived itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
