/*
 * Passes each request on unchanged, then posts an app mode status derived from the response's HTTP
 * status code to RxBus before returning the response.
 */
package app.network.interceptor

import app.analytics3.RxBus
import app.di.AppModeStatus
import okhttp3.Interceptor
import okhttp3.Response

/**
 *  APIレスポンスのステータスコードをモニタする
 */
class ResponseLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        RxBus.post(AppModeStatus.fromStatusCode(response.code))
        return response
    }
}
