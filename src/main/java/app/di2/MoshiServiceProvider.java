package app.di2;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import api.BonusMissionApi;

import injection.Provider;
import injection.ProviderHelper;

public final class MoshiServiceProvider implements Provider {
	public static BonusMissionApi provide(AppModule instance, OkHttpClient okHttpClient,
			Moshi moshi) {
		// Builds BonusMissionApi from a client and Moshi, not from a supplied Retrofit.
		return ProviderHelper.wrap(instance.provideApolloRetrofit(okHttpClient, moshi));
	}
}
