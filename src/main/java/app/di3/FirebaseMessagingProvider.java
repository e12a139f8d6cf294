package app.di3;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Static provider that returns the FirebaseMessaging held by MessagingProvider.INSTANCE.
 */
public final class FirebaseMessagingProvider implements vi.d_2 {
    public static FirebaseMessaging provide() {
        return vi.c_2.c(MessagingProvider.INSTANCE.getFirebaseMessaging());
    }
}
