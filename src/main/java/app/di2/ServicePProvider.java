package app.di2;

import retrofit2.Retrofit;

import app.network.api.EpisodeViewerApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServicePProvider implements Provider {
	/**
	 * Builds EpisodeViewerApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static EpisodeViewerApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideEpisodeViewerApi(retrofit));
	}
}
