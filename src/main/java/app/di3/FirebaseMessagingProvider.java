/*
 * Supplies FirebaseMessaging from MessagingProvider for injection; Dagger's not-null check throws
 * NullPointerException on a null result.
 */
package app.di3;

import dagger.internal.Preconditions;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingProvider {
    public static FirebaseMessaging provide() {
        return Preconditions.checkNotNullFromProvides(MessagingProvider.INSTANCE.getFirebaseMessaging());
    }
}
