package app.di2;

import retrofit2.Retrofit;

import app.network.api.EmailLoginApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceVProvider implements Provider {
	/**
	 * Builds EmailLoginApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static EmailLoginApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideEmailLoginApi(retrofit));
	}
}
