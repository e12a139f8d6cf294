package app.di2;

import retrofit2.Retrofit;

import app.network.api.EpisodePurchaseApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceNProvider implements Provider {
	/**
	 * Builds EpisodePurchaseApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static EpisodePurchaseApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideEpisodePurchaseApi(retrofit));
	}
}
