/*
 * Creates the EmailLoginApi from a Retrofit through AppModule, throwing NullPointerException if
 * the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.EmailLoginApi;

import dagger.internal.Preconditions;

public final class ServiceVProvider {
	public static EmailLoginApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideEmailLoginApi(retrofit));
	}
}
