package app.di2;

import retrofit2.Retrofit;

import app.network.api.PurchasedApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceCProvider implements Provider {
	/**
	 * Builds PurchasedApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static PurchasedApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.providePurchasedApi(retrofit));
	}
}
