package app.di2;

import retrofit2.Retrofit;

import app.network.api.LogoutApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceWProvider implements Provider {
	/**
	 * Builds LogoutApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static LogoutApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideLogoutApi(retrofit));
	}
}
