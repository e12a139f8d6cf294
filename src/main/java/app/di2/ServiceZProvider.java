package app.di2;

import retrofit2.Retrofit;

import app.network.api.AccountApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceZProvider implements Provider {
	/**
	 * Builds AccountApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static AccountApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideAccountApi(retrofit));
	}
}
