/*
 * Gets the CacheKeyResolver from AppModule with no inputs, throwing NullPointerException on a null
 * result.
 */
package app.di2;

import com.apollographql.apollo.cache.normalized.api.CacheKeyResolver;

import dagger.internal.Preconditions;

public final class ServiceGProvider {
	public static CacheKeyResolver provide(AppModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideCacheKeyResolver());
	}
}
