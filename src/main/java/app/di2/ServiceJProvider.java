/*
 * Gets the CacheKeyGenerator from AppModule with no inputs, throwing NullPointerException if the
 * module returns null.
 */
package app.di2;

import com.apollographql.apollo.cache.normalized.api.CacheKeyGenerator;

import dagger.internal.Preconditions;

public final class ServiceJProvider {
	public static CacheKeyGenerator provide(AppModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideCacheKeyGenerator());
	}
}
