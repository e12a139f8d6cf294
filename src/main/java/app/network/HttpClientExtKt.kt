package app.network

import okhttp3.Headers
import okhttp3.OkHttpClient
import s1.f

/**
 * Kotlin's default lazy is synchronized, so there is exactly one builder per process.
 */
private val sharedBuilderLazy = lazy {
    createBuilder()
}

private fun createBuilder(): OkHttpClient.Builder {
    return okhttp3.OkHttpClient.Builder()
}

/**
 * Every caller gets the same builder, so changes made through it are visible to all later callers.
 */
fun getSharedBuilder() = sharedBuilderLazy.value

fun q1.b_2.a_2.applyClient(
    okHttpClient: OkHttpClient
): q1.b_2.a_2 {
    this.W(g2.a_2.b(okHttpClient))
    this.m0(h2.d_2(okHttpClient))
    // The same receiver is returned so calls can be chained. Both setters are given the same
    // client.
    return this
}

fun List<f>.toHeaders(): Headers = Headers.Builder().apply {
    this@toHeaders.forEach {
        // add keeps entries with duplicate names and throws on invalid header characters.
        add(it.a(), it.b())
    }
}.build()
