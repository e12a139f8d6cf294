package app.di2;

import okhttp3.OkHttpClient;

import app.network.interceptor.AuthenticationInterceptor;

import injection.Provider;
import injection.ProviderHelper;

public final class HttpClientProvider implements Provider {
	public static OkHttpClient provide(AppModule instance, OkHttpClient.Builder builder,
			AuthenticationInterceptor authInterceptor) {
		// The client is whatever provideAuthClient builds from this builder and authentication
		// interceptor.
		return ProviderHelper.wrap(instance.provideAuthClient(builder, authInterceptor));
	}
}
