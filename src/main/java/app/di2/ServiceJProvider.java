package app.di2;

import com.apollographql.apollo.cache.normalized.api.CacheKeyGenerator;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceJProvider implements Provider {
	/**
	 * Needs no inputs. ComponentProvider takes this generator for the store.
	 */
	public static CacheKeyGenerator provide(AppModule instance) {
		return ProviderHelper.wrap(instance.provideCacheKeyGenerator());
	}
}
