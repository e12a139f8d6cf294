package app.di2;


import com.apollographql.apollo.cache.normalized.ApolloStore;
import okhttp3.OkHttpClient;

import com.apollographql.apollo.ApolloClient;


import injection.Provider;
import injection.ProviderHelper;

public final class ServiceHProvider implements Provider {
	public static ApolloClient provide(AppModule instance, OkHttpClient okHttpClient,
			ApolloStore apolloStore) {
		// The wrapper is built from an OkHttp client and the same ApolloStore type
		// ComponentProvider returns.
		return ProviderHelper.wrap(instance.provideApolloClient(okHttpClient, apolloStore));
	}
}
