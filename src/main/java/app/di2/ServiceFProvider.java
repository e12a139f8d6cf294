/*
 * Creates the SeriesDetailApi from a Retrofit through AppModule, throwing NullPointerException if
 * the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.SeriesDetailApi;

import dagger.internal.Preconditions;

public final class ServiceFProvider {
	public static SeriesDetailApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideSeriesDetailApi(retrofit));
	}
}
