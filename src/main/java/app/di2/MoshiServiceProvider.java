/*
 * Creates the BonusMissionApi from an OkHttpClient and Moshi via AppModule.provideApolloRetrofit,
 * throwing NullPointerException if it returns null.
 */
package app.di2;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import api.BonusMissionApi;

import dagger.internal.Preconditions;

public final class MoshiServiceProvider {
	public static BonusMissionApi provide(AppModule instance, OkHttpClient okHttpClient,
			Moshi moshi) {
		return Preconditions.checkNotNullFromProvides(instance.provideApolloRetrofit(okHttpClient, moshi));
	}
}
