/*
 * Creates the PremiumReceiptApi from a Retrofit through AppModule, and throws NullPointerException
 * if the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.PremiumReceiptApi;

import dagger.internal.Preconditions;

public final class ServiceADProvider {
	public static PremiumReceiptApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.providePremiumReceiptApi(retrofit));
	}
}
