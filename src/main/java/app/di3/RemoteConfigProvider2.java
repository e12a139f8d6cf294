/*
 * Static provision method for FirebaseRemoteConfig. Dagger's Preconditions check throws
 * NullPointerException when RemoteConfigProvider returns null, so consumers never receive a null
 * instance.
 */
package app.di3;

import dagger.internal.Preconditions;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Returns the FirebaseRemoteConfig obtained from RemoteConfigProvider.INSTANCE.getRemoteConfig().
 */
public final class RemoteConfigProvider2 {
    public static FirebaseRemoteConfig provide() {
        return Preconditions.checkNotNullFromProvides(RemoteConfigProvider.INSTANCE.getRemoteConfig());
    }
}
