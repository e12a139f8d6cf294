/*
 * Builds the AccessTokenApi from a Retrofit through AppModule, throwing NullPointerException if
 * the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.AccessTokenApi;

import dagger.internal.Preconditions;

public final class AdapterProvider {
	public static AccessTokenApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideAccessTokenApi(retrofit));
	}
}
