package app.di2;

import retrofit2.Retrofit;

import app.network.api.GalreNexApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ApiServiceProvider implements Provider {
	/**
	 * Delegates to the module with the given Retrofit and passes the result through
	 * ProviderHelper.wrap.
	 */
	public static GalreNexApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideGalreNexApi(retrofit));
	}
}
