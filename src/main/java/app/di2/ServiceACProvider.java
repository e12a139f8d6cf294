/*
 * Creates the PremiumTopApi from a Retrofit through AppModule, throwing NullPointerException if
 * the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.PremiumTopApi;

import dagger.internal.Preconditions;

public final class ServiceACProvider {
	public static PremiumTopApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.providePremiumTopApi(retrofit));
	}
}
