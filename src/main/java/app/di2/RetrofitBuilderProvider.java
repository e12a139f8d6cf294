/*
 * Builds a Retrofit from an OkHttpClient.Builder and Moshi through AppModule, throwing
 * NullPointerException when the module returns null.
 */
package app.di2;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class RetrofitBuilderProvider {
	public static Retrofit provide(AppModule instance, OkHttpClient.Builder builder, Moshi moshi) {
		return Preconditions.checkNotNullFromProvides(instance.provideMoshiRetrofit(builder, moshi));
	}
}
