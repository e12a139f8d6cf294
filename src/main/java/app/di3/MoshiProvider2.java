/*
 * Static provision method for Moshi; a null result from MoshiProvider is rejected with
 * NullPointerException before anything is injected.
 */
package app.di3;

import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

/**
 * Returns the Moshi obtained from MoshiProvider.INSTANCE.getMoshi().
 */
public final class MoshiProvider2 {
    public static Moshi provide() {
        return Preconditions.checkNotNullFromProvides(MoshiProvider.INSTANCE.getMoshi());
    }
}
