/*
 * Assembles the ApolloStore by handing a normalized cache factory, a cache key generator and a
 * cache key resolver to AppModule, and throws NullPointerException if the module returns null.
 */
package app.di2;


import com.apollographql.apollo.cache.normalized.ApolloStore;

import com.apollographql.apollo.cache.normalized.api.CacheKeyGenerator;
import com.apollographql.apollo.cache.normalized.api.CacheKeyResolver;
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory;

import dagger.internal.Preconditions;

public final class ComponentProvider {
    public static ApolloStore provide(AppModule appModule, NormalizedCacheFactory normalizedCacheFactory,
                                      CacheKeyGenerator cacheKeyGenerator, CacheKeyResolver cacheKeyResolver) {
        // ServiceEProvider, ServiceJProvider and ServiceGProvider each return one of the three
        // argument types this call needs.
        return Preconditions.checkNotNullFromProvides(appModule.provideApolloStore(normalizedCacheFactory, cacheKeyGenerator, cacheKeyResolver));
    }
}
