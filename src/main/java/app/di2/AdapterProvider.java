package app.di2;

import retrofit2.Retrofit;

import app.network.api.AccessTokenApi;

import injection.Provider;
import injection.ProviderHelper;

public final class AdapterProvider implements Provider {
	/**
	 * Builds AccessTokenApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static AccessTokenApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideAccessTokenApi(retrofit));
	}
}
