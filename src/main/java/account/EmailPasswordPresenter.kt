/*
 * Shared form logic for screens with an email field and a password field, written as interface
 * default methods. The implementer supplies the view and a MutableStateFlow of FormState. Each
 * field change validates both values, shows feedback only for the edited field and stores the raw
 * text in the state. Submit is enabled only when both values pass.
 */
package account

import app.mvp.Presenter
import account2.EmailAddress
import account2.Password
import com.torritor.cyvezo.domain.model.exception.IllegalEmailAddressException
import com.torritor.cyvezo.domain.model.exception.IllegalPasswordException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

interface EmailPasswordPresenter<T : EmailPasswordView> : Presenter<T> {

    val view : T?
    val formStateFlow : MutableStateFlow<FormState>

    fun onEmailChanged(emailAsString: String) {
        val email = EmailAddress(emailAsString)
        // The other field's text is read from the view, with an empty string when no view is
        // attached.
        val password = Password(view?.password ?: "")

        val emailValid = isEmailValid(
            email,
            onValid = {
                view?.showPasswordField()
            },
            onInvalid = { e ->
                view?.showEmailError(e)
            }
        )

        // No callbacks are passed here, so editing the email shows no password error.
        val passwordValid = isPasswordValid(password)

        formStateFlow.update { it.copy(email = emailAsString) }
        // Example: a valid email with a password that throws IllegalPasswordException gives
        // isFormValid(true, false), so submit is disabled.
        view?.setSubmitEnabled(isFormValid(emailValid, passwordValid))
    }

    fun onPasswordChanged(passwordAsString: String) {
        val email = EmailAddress(view?.email ?: "")
        val password = Password(passwordAsString)

        val emailValid = isEmailValid(email)

        val passwordValid = isPasswordValid(
            password,
            onValid = {
                view?.showEmailField()
            },
            onInvalid = { e ->
                view?.showPasswordError(e)
            }
        )

        formStateFlow.update { it.copy(password = passwordAsString) }
        view?.setSubmitEnabled(isFormValid(emailValid, passwordValid))
    }

    fun onFocusChanged(field: FocusedField, hasFocus: Boolean) {
        formStateFlow.update {
            // Losing focus sets NONE whichever field it was, so when focus moves between fields
            // the call that arrives last decides the state.
            it.copy(focusedField = if (hasFocus) field else FocusedField.NONE)
        }
    }

    private fun isEmailValid(
        emailAddress: EmailAddress,
        onValid: (() -> Unit)? = null,
        onInvalid: ((IllegalEmailAddressException) -> Unit)? = null
    ): Boolean {
        return try {
            emailAddress.validate()
            onValid?.invoke()
            true
        } catch (e: IllegalEmailAddressException) {
            onInvalid?.invoke(e)
            false
        }
    }

    private fun isPasswordValid(
        password: Password,
        onValid: (() -> Unit)? = null,
        onInvalid: ((IllegalPasswordException) -> Unit)? = null
    ): Boolean {
        return try {
            password.validate()
            onValid?.invoke()
            true
        } catch (e: IllegalPasswordException) {
            onInvalid?.invoke(e)
            false
        }
    }
    fun isFormValid(emailValid: Boolean, passwordValid: Boolean): Boolean =
        emailValid && passwordValid
}
