/*
 * View side of the email and password form: exposes the current field text and shows per-field
 * errors, field visibility and the submit button state.
 */
package account

import app.mvp.BaseView
import com.torritor.cyvezo.domain.model.exception.IllegalEmailAddressException
import com.torritor.cyvezo.domain.model.exception.IllegalPasswordException

interface EmailPasswordView: BaseView {
    val email: String
    val password: String

    fun showEmailError(error: IllegalEmailAddressException)
    fun showPasswordError(error: IllegalPasswordException)
    fun setSubmitEnabled(active: Boolean)
    fun showEmailField()
    fun showPasswordField()
}
