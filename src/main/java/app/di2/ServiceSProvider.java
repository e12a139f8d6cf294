package app.di2;

import retrofit2.Retrofit;

import app.network.api.RensaBexApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceSProvider implements Provider {
	/**
	 * Builds RensaBexApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static RensaBexApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideRensaBexApi(retrofit));
	}
}
