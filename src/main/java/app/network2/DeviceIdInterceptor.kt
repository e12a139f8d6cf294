/*
 * Adds the device's Android ID as a header on outgoing OkHttp requests.
 */
package app.network2

import app.util.AndroidIdProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * デバイス識別子を付与するインターセプタ。
 */
internal class DeviceIdInterceptor(
    private val deviceId: AndroidIdProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            // When androidId is null, the header is left off and the request is otherwise
            // unchanged.
            deviceId.androidId?.let { header("X-Giga-Device-Id", it) }
        }.build()
        return chain.proceed(request)
    }
}
