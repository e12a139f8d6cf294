package login

import com.torritor.cyvezo.domain.model.exception.ApiException

/**
 * How a failed login is shown: no connection, an error the server reported, or anything else.
 */
interface ErrorView {
    fun showNetworkError()

    fun showApiError(error: ApiException)

    fun showUnknownError()
}
