package app.di2;


import com.apollographql.apollo.cache.normalized.ApolloStore;

import com.apollographql.apollo.cache.normalized.api.CacheKeyGenerator;
import com.apollographql.apollo.cache.normalized.api.CacheKeyResolver;
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory;

import injection.Provider;
import injection.ProviderHelper;

public final class ComponentProvider implements Provider {
    public static ApolloStore provide(AppModule appModule, NormalizedCacheFactory normalizedCacheFactory,
                                      CacheKeyGenerator cacheKeyGenerator, CacheKeyResolver cacheKeyResolver) {
        // The store combines a cache factory, key generator and key resolver, the types that
        // ServiceEProvider, ServiceJProvider and ServiceGProvider return.
        return ProviderHelper.wrap(appModule.provideApolloStore(normalizedCacheFactory, cacheKeyGenerator, cacheKeyResolver));
    }
}
