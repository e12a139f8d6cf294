/*
 * Creates the SeriesEpisodesApi from a Retrofit through AppModule, and throws NullPointerException
 * if the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.SeriesEpisodesApi;

import dagger.internal.Preconditions;

public final class ServiceIProvider {
	public static SeriesEpisodesApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideSeriesEpisodesApi(retrofit));
	}
}
