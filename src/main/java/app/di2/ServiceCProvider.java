/*
 * Creates the PurchasedApi from a Retrofit through AppModule, throwing NullPointerException if the
 * module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.PurchasedApi;

import dagger.internal.Preconditions;

public final class ServiceCProvider {
	public static PurchasedApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.providePurchasedApi(retrofit));
	}
}
