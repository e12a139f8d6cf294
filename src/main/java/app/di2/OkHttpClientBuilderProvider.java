/*
 * Creates the OkHttpClient.Builder from the Android Context, the interceptor set and an
 * AndroidIdProvider through AppModule, and throws NullPointerException on null. HttpClientProvider
 * and RetrofitBuilderProvider both take a builder of this type.
 */
package app.di2;

import android.content.Context;

import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import app.util.AndroidIdProvider;

import dagger.internal.Preconditions;

public final class OkHttpClientBuilderProvider {
	public static OkHttpClient.Builder provide(AppModule instance, Context context, Set<Interceptor> interceptors,
			AndroidIdProvider queryParametersInterceptor) {
		return Preconditions
				.checkNotNullFromProvides(instance.provideOkHttpBuilder(context, interceptors, queryParametersInterceptor));
	}
}
