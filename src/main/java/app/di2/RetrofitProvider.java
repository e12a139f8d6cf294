/*
 * Builds a Retrofit from a finished OkHttpClient and Gson via AppModule; a null Retrofit throws
 * NullPointerException.
 */
package app.di2;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class RetrofitProvider {
	public static Retrofit provide(AppModule instance, OkHttpClient okHttpClient, Gson gson) {
		return Preconditions.checkNotNullFromProvides(instance.provideGsonRetrofit(okHttpClient, gson));
	}
}
