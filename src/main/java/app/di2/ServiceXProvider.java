package app.di2;

import retrofit2.Retrofit;

import app.network.api.MagazineListApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceXProvider implements Provider {
	/**
	 * Builds MagazineListApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static MagazineListApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideMagazineListApi(retrofit));
	}
}
