/*
 * Gets the NormalizedCacheFactory from AppModule with no inputs, throwing NullPointerException if
 * the module returns null.
 */
package app.di2;

import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory;

import dagger.internal.Preconditions;

public final class ServiceEProvider {
	public static NormalizedCacheFactory provide(AppModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideNormalizedCacheFactory());
	}
}
