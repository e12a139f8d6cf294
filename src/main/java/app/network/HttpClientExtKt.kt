/*
 * Helpers that share one OkHttpClient.Builder, plug an OkHttpClient into an Apollo builder and
 * turn Apollo headers into OkHttp Headers.
 */
package app.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.network.http.DefaultHttpEngine
import com.apollographql.apollo.network.ws.DefaultWebSocketEngine
import okhttp3.Headers
import okhttp3.OkHttpClient

/**
 * Built on the first getSharedBuilder call; later calls get the same mutable builder, so settings
 * one caller adds are seen by all.
 */
private val sharedBuilderLazy = lazy {
    createBuilder()
}

private fun createBuilder(): OkHttpClient.Builder {
    return okhttp3.OkHttpClient.Builder()
}

fun getSharedBuilder() = sharedBuilderLazy.value

fun ApolloClient.Builder.applyClient(
    okHttpClient: OkHttpClient
): ApolloClient.Builder {
    // HTTP and WebSocket traffic both go through the given client.
    this.httpEngine(DefaultHttpEngine(okHttpClient))
    this.webSocketEngine(DefaultWebSocketEngine(okHttpClient))
    return this
}

/**
 * Headers.Builder.add keeps repeated names, so duplicate headers all survive.
 */
fun List<HttpHeader>.toHeaders(): Headers = Headers.Builder().apply {
    this@toHeaders.forEach {
        add(it.name, it.value)
    }
}.build()
