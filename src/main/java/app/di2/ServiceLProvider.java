/*
 * Creates the SeriesVolumesApi from a Retrofit through AppModule, and throws NullPointerException
 * if the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.SeriesVolumesApi;

import dagger.internal.Preconditions;

public final class ServiceLProvider {
	public static SeriesVolumesApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideSeriesVolumesApi(retrofit));
	}
}
