/*
 * Creates the VolumePurchaseApi from a Retrofit through AppModule, and throws NullPointerException
 * if the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.VolumePurchaseApi;

import dagger.internal.Preconditions;

public final class ServiceQProvider {
	public static VolumePurchaseApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideVolumePurchaseApi(retrofit));
	}
}
