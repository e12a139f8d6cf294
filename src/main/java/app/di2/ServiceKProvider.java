package app.di2;

import retrofit2.Retrofit;

import app.network.api.SeriesSearchApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceKProvider implements Provider {
	/**
	 * Builds SeriesSearchApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static SeriesSearchApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideSeriesSearchApi(retrofit));
	}
}
