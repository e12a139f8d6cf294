/*
 * Produces the authenticated OkHttpClient by passing a client builder and an
 * AuthenticationInterceptor to AppModule; a null client throws NullPointerException.
 */
package app.di2;

import okhttp3.OkHttpClient;

import app.network.interceptor.AuthenticationInterceptor;

import dagger.internal.Preconditions;

public final class HttpClientProvider {
	public static OkHttpClient provide(AppModule instance, OkHttpClient.Builder builder,
			AuthenticationInterceptor authInterceptor) {
		return Preconditions.checkNotNullFromProvides(instance.provideAuthClient(builder, authInterceptor));
	}
}
