package app.di3;

import dagger.internal.Preconditions;

import we.q;

/**
 * Returns the q obtained from InstanceProvider.INSTANCE.getInstance2().
 */
public final class ApiClientProvider {
    public static q provide() {
        return Preconditions.checkNotNullFromProvides(InstanceProvider.INSTANCE.getInstance2());
    }
}
