/*
 * Callbacks an error screen uses to report retry, dismissal or an ApiException.
 */
package errorview

import com.torritor.cyvezo.domain.model.exception.ApiException

interface ErrorView {

    fun onRetry()

    fun onDismiss()

    fun onError(error: ApiException)

}
