/*
 * Creates the LikeSeriesApi from a Retrofit through AppModule, throwing NullPointerException if
 * the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.LikeSeriesApi;

import dagger.internal.Preconditions;

public final class ServiceUProvider {
	public static LikeSeriesApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideLikeSeriesApi(retrofit));
	}
}
