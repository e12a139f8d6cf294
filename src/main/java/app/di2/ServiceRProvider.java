/*
 * Creates the FreeSeriesCampaignApi from a Retrofit through AppModule, and throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.FreeSeriesCampaignApi;

import dagger.internal.Preconditions;

public final class ServiceRProvider {
	public static FreeSeriesCampaignApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideFreeSeriesCampaignApi(retrofit));
	}
}
