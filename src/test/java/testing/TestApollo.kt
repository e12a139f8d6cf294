package testing

import app.graphql2.ApolloServiceImpl
import app.graphql2.OperationNameInterceptor
import app.graphql2.withCustomScalarAdapters
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.store
import okhttp3.mockwebserver.MockWebServer

/** The app's ApolloService as its providers build it (scalars, operation-name header, store), sent to [server]. */
fun testApolloService(server: MockWebServer, store: ApolloStore) =
    testApolloService(server.url("/api/v1/graphql").toString(), store)

/** The same, sent to the GraphQL endpoint at [serverUrl] (e.g. the stand-in server's). */
fun testApolloService(serverUrl: String, store: ApolloStore) = ApolloServiceImpl(
    ApolloClient.Builder()
        .serverUrl(serverUrl)
        .withCustomScalarAdapters()
        .addInterceptor(OperationNameInterceptor())
        .store(store)
        .build(),
    store,
)
