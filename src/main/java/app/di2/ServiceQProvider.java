package app.di2;

import retrofit2.Retrofit;

import app.network.api.VolumePurchaseApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceQProvider implements Provider {
	/**
	 * Builds VolumePurchaseApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static VolumePurchaseApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideVolumePurchaseApi(retrofit));
	}
}
