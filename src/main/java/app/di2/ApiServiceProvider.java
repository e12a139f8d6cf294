package app.di2;

import retrofit2.Retrofit;

import app.network.api.GalreNexApi;

import dagger.internal.Preconditions;

public final class ApiServiceProvider {
	/**
	 * Delegates to the module with the given Retrofit and passes the result through
	 * Preconditions.checkNotNullFromProvides.
	 */
	public static GalreNexApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideGalreNexApi(retrofit));
	}
}
