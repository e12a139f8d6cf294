package app.di2;

import retrofit2.Retrofit;

import app.network.api.PremiumReceiptApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceADProvider implements Provider {
	/**
	 * Builds PremiumReceiptApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static PremiumReceiptApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.providePremiumReceiptApi(retrofit));
	}
}
