/*
 * Creates the SeriesSearchApi from a Retrofit through AppModule, throwing NullPointerException if
 * the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.SeriesSearchApi;

import dagger.internal.Preconditions;

public final class ServiceKProvider {
	public static SeriesSearchApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideSeriesSearchApi(retrofit));
	}
}
