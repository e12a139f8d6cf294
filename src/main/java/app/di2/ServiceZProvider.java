/*
 * Creates the AccountApi from a Retrofit through AppModule, throwing NullPointerException if the
 * module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.AccountApi;

import dagger.internal.Preconditions;

public final class ServiceZProvider {
	public static AccountApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideAccountApi(retrofit));
	}
}
