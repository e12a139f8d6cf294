/*
 * Creates the MagazineViewerApi from a Retrofit through AppModule, and throws NullPointerException
 * if the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.MagazineViewerApi;

import dagger.internal.Preconditions;

public final class ServiceYProvider {
	public static MagazineViewerApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideMagazineViewerApi(retrofit));
	}
}
