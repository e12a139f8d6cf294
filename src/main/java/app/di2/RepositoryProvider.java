package app.di2;


import com.apollographql.apollo.cache.normalized.ApolloStore;
import com.apollographql.apollo.ApolloClient;


import app.graphql2.ApolloService;

import injection.Provider;
import injection.ProviderHelper;

public final class RepositoryProvider implements Provider {
	public static ApolloService provide(AppModule instance, ApolloClient apolloClient,
			ApolloStore apolloStore) {
		// Takes the client type from ServiceHProvider and the store type from ComponentProvider.
		return ProviderHelper.wrap(instance.provideApolloStoreClient(apolloClient, apolloStore));
	}
}
