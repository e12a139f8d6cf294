package app.di3;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The given context is passed to FirebaseAnalyticsHolder on every call.
 */
public final class FirebaseAnalyticsProvider implements vi.d_2 {
    public static FirebaseAnalytics provide(Context context) {
        return vi.c_2.c(FirebaseAnalyticsHolder.INSTANCE.getFirebaseAnalytics(context));
    }
}
