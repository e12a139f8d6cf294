package testing

import app.graphql2.ApolloServiceImpl
import app.graphql2.OperationNameInterceptor
import app.graphql2.withCustomScalarAdapters
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.store
import okhttp3.mockwebserver.MockWebServer

/** The app's ApolloService as its providers build it (scalars, operation-name header, store), sent to [server]. */
fun testApolloService(server: MockWebServer, store: ApolloStore) = ApolloServiceImpl(
    ApolloClient.Builder()
        .serverUrl(server.url("/api/v1/graphql").toString())
        .withCustomScalarAdapters()
        .addInterceptor(OperationNameInterceptor())
        .store(store)
        .build(),
    store,
)
