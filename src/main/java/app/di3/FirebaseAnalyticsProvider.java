/*
 * Gets the FirebaseAnalytics instance for the given Context from FirebaseAnalyticsHolder, throwing
 * NullPointerException rather than injecting a null value.
 */
package app.di3;

import dagger.internal.Preconditions;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsProvider {
    public static FirebaseAnalytics provide(Context context) {
        return Preconditions.checkNotNullFromProvides(FirebaseAnalyticsHolder.INSTANCE.getFirebaseAnalytics(context));
    }
}
