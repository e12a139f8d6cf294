/*
 * Sealed base for the app's concrete error types. toDisplayMessage turns each subtype into
 * user-facing text plus an optional action label, both read from string resources. Apollo and REST
 * errors instead show the messages the server sent.
 */
package jp.co.jalvozo.cyvezo.domain.model.exception

import android.content.res.Resources
import common.R
import error.ErrorAction
import error.ErrorMessageData

sealed class BasicGigaException : GigaException {
  constructor() : super()
  constructor(message: String) : super(message)
  constructor(cause: Throwable) : super(cause)

  override fun toDisplayMessage(resources: Resources): ErrorMessageData {
    // The when is exhaustive over the sealed subtypes, so adding a subclass means updating both
    // this and the action mapping below. Apollo messages are joined with the default ", "
    // separator. The HTTP status code is passed as a format argument.
    val message = when (this) {
      is HttpException -> resources.getString(R.string.error_http, statusCode)
      is NetworkException,
      is NetworkNotAvailableException,
        ->
        resources.getString(R.string.error_network)

      is UnhandledGigaException ->
        resources.getString(R.string.error_unhandled)

      is ApolloGigaException ->
        errors.joinToString { it.message }

      is RestApiException ->
        error.message

      is NotFoundException ->
        resources.getString(R.string.error_not_found)

      is MaintenanceException ->
        resources.getString(R.string.error_maintenance)

      is NeedsUpdateException ->
        resources.getString(R.string.error_needs_update)
    }
    // Transient or unknown failures get a retry label and not-found gets its own label.
    // Server-described, maintenance and update errors offer no action.
    val action: ErrorAction? = when (this) {
      is HttpException,
      is NetworkException,
      is NetworkNotAvailableException,
      is UnhandledGigaException,
        ->
        resources.getString(R.string.error_action_retry)
        .let { ErrorAction(it) }

      is NotFoundException ->
        resources.getString(R.string.error_action_not_found)
        .let { ErrorAction(it) }

      is ApolloGigaException,
      is RestApiException,
      is MaintenanceException,
      is NeedsUpdateException ->
        null
    }
    return ErrorMessageData(
      message = message,
      action = action,
    )
  }
}
