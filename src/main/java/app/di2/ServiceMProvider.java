/*
 * Creates the RegisterApi from a Retrofit through AppModule, throwing NullPointerException if the
 * module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.RegisterApi;

import dagger.internal.Preconditions;

public final class ServiceMProvider {
	public static RegisterApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideRegisterApi(retrofit));
	}
}
