/*
 * Creates the MagazineListApi from a Retrofit through AppModule, throwing NullPointerException if
 * the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.MagazineListApi;

import dagger.internal.Preconditions;

public final class ServiceXProvider {
	public static MagazineListApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideMagazineListApi(retrofit));
	}
}
