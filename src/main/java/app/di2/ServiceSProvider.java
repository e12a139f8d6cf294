package app.di2;

import retrofit2.Retrofit;

import app.network.api.RensaBexApi;

import dagger.internal.Preconditions;

public final class ServiceSProvider {
	/**
	 * Builds RensaBexApi via the module from the supplied Retrofit, then wraps it.
	 */
	public static RensaBexApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideRensaBexApi(retrofit));
	}
}
