package app.di2;

import retrofit2.Retrofit;

import app.network.api.RegisterApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceMProvider implements Provider {
	/**
	 * Builds RegisterApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static RegisterApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideRegisterApi(retrofit));
	}
}
