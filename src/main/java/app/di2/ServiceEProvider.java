package app.di2;

import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceEProvider implements Provider {
	/**
	 * Needs no inputs. ComponentProvider takes this cache factory for the store.
	 */
	public static NormalizedCacheFactory provide(AppModule instance) {
		return ProviderHelper.wrap(instance.provideNormalizedCacheFactory());
	}
}
