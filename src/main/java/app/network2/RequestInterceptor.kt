package app.network2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Placed by AppModule after the user-agent and status interceptors. The checkout says nothing of
 * what it changed, so it passes each request on unchanged.
 */
internal class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
