package app.di2;

import retrofit2.Retrofit;

import app.network.api.NoticesApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceTProvider implements Provider {
	/**
	 * Builds NoticesApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static NoticesApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideNoticesApi(retrofit));
	}
}
