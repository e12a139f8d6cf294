package app.di2;

import retrofit2.Retrofit;

import app.network.api.SeriesDetailApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceFProvider implements Provider {
	/**
	 * Builds SeriesDetailApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static SeriesDetailApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideSeriesDetailApi(retrofit));
	}
}
