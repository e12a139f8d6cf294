package app.di2;

import retrofit2.Retrofit;

import app.network.api.MagazineViewerApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceYProvider implements Provider {
	/**
	 * Builds MagazineViewerApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static MagazineViewerApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideMagazineViewerApi(retrofit));
	}
}
