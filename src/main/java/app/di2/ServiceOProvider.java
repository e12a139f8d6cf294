package app.di2;

import retrofit2.Retrofit;

import app.network.api.VolumeDetailApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceOProvider implements Provider {
	/**
	 * Builds VolumeDetailApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static VolumeDetailApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideVolumeDetailApi(retrofit));
	}
}
