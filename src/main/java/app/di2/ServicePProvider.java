/*
 * Creates the EpisodeViewerApi from a Retrofit through AppModule, and throws NullPointerException
 * if the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.EpisodeViewerApi;

import dagger.internal.Preconditions;

public final class ServicePProvider {
	public static EpisodeViewerApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideEpisodeViewerApi(retrofit));
	}
}
