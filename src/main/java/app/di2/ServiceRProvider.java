package app.di2;

import retrofit2.Retrofit;

import app.network.api.FreeSeriesCampaignApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceRProvider implements Provider {
	/**
	 * Builds FreeSeriesCampaignApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static FreeSeriesCampaignApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideFreeSeriesCampaignApi(retrofit));
	}
}
