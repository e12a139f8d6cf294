package app.network2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Placed by AppModule before the logging interceptor. The checkout says nothing of what it
 * changed, so it passes each request on unchanged.
 */
internal class SessionTransitionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
