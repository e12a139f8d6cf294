package app.di2;

import retrofit2.Retrofit;

import app.network.api.MyListApi;

import injection.Provider;
import injection.ProviderHelper;

public final class ServiceAAProvider implements Provider {
	/**
	 * Builds MyListApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static MyListApi provide(AppModule instance, Retrofit retrofit) {
		return ProviderHelper.wrap(instance.provideMyListApi(retrofit));
	}
}
