package app.di2;

import retrofit2.Retrofit;

import app.network.api.PointPurchaseApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceABProvider implements Provider {
	/**
	 * Builds PointPurchaseApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static PointPurchaseApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.providePointPurchaseApi(retrofit));
	}
}
