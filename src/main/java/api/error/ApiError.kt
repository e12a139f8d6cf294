/*
 * Wraps a server error code and message; cause converts the code to an ErrorCode on each read.
 */
package api.error

open class ApiError(val errorCode: String, val message: String) {

  val cause: ErrorCode
    get() = ErrorCode.find(errorCode)
}
