/*
 * Hands the dispatcher from ScopeProvider to injection; Dagger's not-null check turns a null
 * result into a NullPointerException.
 */
package app.di3;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Returns the CoroutineDispatcher obtained from ScopeProvider.INSTANCE.getScope().
 */
public final class ApiServiceProvider {
    public static CoroutineDispatcher provide() {
        return Preconditions.checkNotNullFromProvides(ScopeProvider.INSTANCE.getScope());
    }
}
