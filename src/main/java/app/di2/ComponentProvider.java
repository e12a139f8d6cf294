package app.di2;

import store.ApolloStore;

import cache.CacheKeyGenerator;
import cache.CacheKeyResolver;
import cache.NormalizedCacheFactory;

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
