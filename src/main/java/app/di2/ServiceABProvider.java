/*
 * Creates the PointPurchaseApi from a Retrofit through AppModule, and throws NullPointerException
 * if the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.PointPurchaseApi;

import dagger.internal.Preconditions;

public final class ServiceABProvider {
	public static PointPurchaseApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.providePointPurchaseApi(retrofit));
	}
}
