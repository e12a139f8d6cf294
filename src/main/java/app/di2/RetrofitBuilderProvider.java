package app.di2;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import injection.Provider;
import injection.ProviderHelper;

public final class RetrofitBuilderProvider implements Provider {
	/**
	 * Moshi-based Retrofit made from a client builder, not from a finished client.
	 */
	public static Retrofit provide(AppModule instance, OkHttpClient.Builder builder, Moshi moshi) {
		return ProviderHelper.wrap(instance.provideMoshiRetrofit(builder, moshi));
	}
}
