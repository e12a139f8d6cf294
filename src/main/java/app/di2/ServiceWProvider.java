/*
 * Creates the LogoutApi from a Retrofit through AppModule, throwing NullPointerException if the
 * module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.LogoutApi;

import dagger.internal.Preconditions;

public final class ServiceWProvider {
	public static LogoutApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideLogoutApi(retrofit));
	}
}
