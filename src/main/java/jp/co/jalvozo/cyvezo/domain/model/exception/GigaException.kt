/*
 * Abstract root of the app's runtime errors. Its Factory normalises any Throwable from Apollo,
 * Retrofit, the REST layer or I/O into one GigaException, and subclasses supply the display text.
 */
package jp.co.jalvozo.cyvezo.domain.model.exception

import android.content.res.Resources
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.DefaultApolloException
import com.torritor.cyvezo.domain.model.exception.ApiException
import error.ErrorMessageData
import java.io.IOException

abstract class GigaException : RuntimeException {
  constructor() : super()
  constructor(message: String) : super(message)
  constructor(cause: Throwable) : super(cause)

  companion object Factory {
    @Suppress("ktCustomRuleSet")
    fun fromThrowable(
        throwable: Throwable,
        customFactory: (Throwable) -> GigaException? = { null },
    ): GigaException = customFactory(throwable) ?: when (throwable) {
      is GigaException -> throwable
      is ApiException -> RestApiException(throwable.error, throwable)
      is ApolloHttpException -> HttpException(statusCode = throwable.statusCode, cause = throwable)
      is ApolloNetworkException -> NetworkException(throwable)
      is DefaultApolloException -> throwable.let { fromApolloException(it) }
      is retrofit2.HttpException -> HttpException(statusCode = throwable.code(), cause = throwable)
      is IOException -> NetworkException(throwable)
      else -> UnhandledGigaException(throwable)
    }

    // Classifies by the wrapped cause. If the cause is neither network nor HTTP, the outer
    // exception itself is wrapped so its message is kept.
    private fun fromApolloException(e: DefaultApolloException): GigaException =
        when (val cause = e.cause) {
          is ApolloNetworkException -> NetworkException(cause)
          is ApolloHttpException -> HttpException(
              statusCode = cause.statusCode,
              cause = cause,
          )
          else -> UnhandledGigaException(cause = e)
        }
  }

  abstract fun toDisplayMessage(resources: Resources): ErrorMessageData
}
