package app.di2;

import retrofit2.Retrofit;

import app.network.api.SeriesEpisodesApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceIProvider implements Provider {
	/**
	 * Builds SeriesEpisodesApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static SeriesEpisodesApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideSeriesEpisodesApi(retrofit));
	}
}
