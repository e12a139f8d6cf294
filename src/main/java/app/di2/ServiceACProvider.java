package app.di2;

import retrofit2.Retrofit;

import app.network.api.PremiumTopApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceACProvider implements Provider {
	/**
	 * Builds PremiumTopApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static PremiumTopApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.providePremiumTopApi(retrofit));
	}
}
