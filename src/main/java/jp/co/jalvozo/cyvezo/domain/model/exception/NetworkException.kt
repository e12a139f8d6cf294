/*
 * Wraps I/O and Apollo network failures and offers a retry action.
 */
package jp.co.jalvozo.cyvezo.domain.model.exception

class NetworkException(cause: Throwable) : BasicGigaException(cause)
