package app.error

import com.torritor.cyvezo.domain.model.exception.ApiException

/**
 * A view that shows the failures its presenter reports: a network failure, an error the API
 * answered with, or anything else.
 */
interface ErrorView {
    fun showNetworkError()

    fun showApiError(error: ApiException)

    fun showUnknownError()
}
