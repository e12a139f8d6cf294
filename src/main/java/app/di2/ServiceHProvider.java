/*
 * Builds the ApolloClient from an OkHttpClient and an ApolloStore through AppModule and throws
 * NullPointerException if the result is null; RepositoryProvider takes an ApolloClient as input.
 */
package app.di2;


import com.apollographql.apollo.cache.normalized.ApolloStore;
import okhttp3.OkHttpClient;

import com.apollographql.apollo.ApolloClient;


import dagger.internal.Preconditions;

public final class ServiceHProvider {
	public static ApolloClient provide(AppModule instance, OkHttpClient okHttpClient,
			ApolloStore apolloStore) {
		return Preconditions.checkNotNullFromProvides(instance.provideApolloClient(okHttpClient, apolloStore));
	}
}
