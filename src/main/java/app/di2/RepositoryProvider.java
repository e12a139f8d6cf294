/*
 * Combines an ApolloClient and an ApolloStore into the ApolloService via AppModule and rejects
 * null with NullPointerException. ServiceHProvider and ComponentProvider return these two input
 * types.
 */
package app.di2;


import com.apollographql.apollo.cache.normalized.ApolloStore;
import com.apollographql.apollo.ApolloClient;


import app.graphql2.ApolloService;

import dagger.internal.Preconditions;

public final class RepositoryProvider {
	public static ApolloService provide(AppModule instance, ApolloClient apolloClient,
			ApolloStore apolloStore) {
		return Preconditions.checkNotNullFromProvides(instance.provideApolloStoreClient(apolloClient, apolloStore));
	}
}
