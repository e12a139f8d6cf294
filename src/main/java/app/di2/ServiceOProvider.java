/*
 * Creates the VolumeDetailApi from a Retrofit through AppModule, throwing NullPointerException if
 * the module returns null.
 */
package app.di2;

import retrofit2.Retrofit;

import app.network.api.VolumeDetailApi;

import dagger.internal.Preconditions;

public final class ServiceOProvider {
	public static VolumeDetailApi provide(AppModule instance, Retrofit retrofit) {
		return Preconditions.checkNotNullFromProvides(instance.provideVolumeDetailApi(retrofit));
	}
}
