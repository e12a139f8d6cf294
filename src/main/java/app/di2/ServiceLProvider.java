package app.di2;

import retrofit2.Retrofit;

import app.network.api.SeriesVolumesApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceLProvider implements Provider {
	/**
	 * Builds SeriesVolumesApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static SeriesVolumesApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideSeriesVolumesApi(retrofit));
	}
}
