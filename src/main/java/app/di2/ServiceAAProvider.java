/*
 * Creates the MyListApi from a Retrofit through AppModule, throwing NullPointerException if the
 * module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.MyListApi;

import dagger.internal.Preconditions;

public final class ServiceAAProvider {
	public static MyListApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideMyListApi(retrofit));
	}
}
