/*
 * Sets a User-Agent header, built from the Android Context, on each request it intercepts, then
 * passes the request on down the OkHttp chain.
 */
package app.network.interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import useragent.UserAgent

/**
 *  リクエストのヘッダーに、Contextから生成したUserAgentを付与する
 */
class HeaderInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Created anew for each request.
        val userAgent = UserAgent.create(context)
        // header() replaces any existing value of that name instead of adding a second one.
        val newRequest = request.newBuilder()
            .header(userAgent.headerName, userAgent.userAgentString)
            .build()

        return chain.proceed(newRequest)
    }
}
