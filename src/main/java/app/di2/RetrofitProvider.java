package app.di2;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import injection.Provider;
import injection.ProviderHelper;

public final class RetrofitProvider implements Provider {
	/**
	 * Gson-based Retrofit. RetrofitBuilderProvider yields a separate Moshi-based one.
	 */
	public static Retrofit provide(AppModule instance, OkHttpClient okHttpClient, Gson gson) {
		return ProviderHelper.wrap(instance.provideGsonRetrofit(okHttpClient, gson));
	}
}
