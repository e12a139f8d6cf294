package app.di2;

import retrofit2.Retrofit;

import app.network.api.LikeSeriesApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceUProvider implements Provider {
	/**
	 * Builds LikeSeriesApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static LikeSeriesApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideLikeSeriesApi(retrofit));
	}
}
