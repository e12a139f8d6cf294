/*
 * Carries the status code shown in the error message text.
 */
package jp.co.jalvozo.cyvezo.domain.model.exception

class HttpException(val statusCode: Int, cause: Throwable) : BasicGigaException(cause)
