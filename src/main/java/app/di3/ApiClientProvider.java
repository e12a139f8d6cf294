/*
 * Supplies the FirebaseInAppMessaging instance from InstanceProvider, throwing
 * NullPointerException if that instance is null.
 */
package app.di3;

import dagger.internal.Preconditions;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public final class ApiClientProvider {
    public static FirebaseInAppMessaging provide() {
        return Preconditions.checkNotNullFromProvides(InstanceProvider.INSTANCE.getInstance2());
    }
}
