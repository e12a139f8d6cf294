package app.di2;

import com.apollographql.apollo.cache.normalized.api.CacheKeyResolver;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceGProvider implements Provider {
	public static CacheKeyResolver provide(AppModule instance) {
		// Needs no inputs. ComponentProvider takes this resolver for the store.
		return ProviderHelper.wrap(instance.provideCacheKeyResolver());
	}
}
