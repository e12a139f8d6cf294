/*
 * Creates the NoticesApi from a Retrofit through AppModule, throwing NullPointerException if the
 * module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.NoticesApi;

import dagger.internal.Preconditions;

public final class ServiceTProvider {
	public static NoticesApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideNoticesApi(retrofit));
	}
}
