/*
 * Creates the EpisodePurchaseApi from a Retrofit through AppModule, and throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.EpisodePurchaseApi;

import dagger.internal.Preconditions;

public final class ServiceNProvider {
	public static EpisodePurchaseApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideEpisodePurchaseApi(retrofit));
	}
}
