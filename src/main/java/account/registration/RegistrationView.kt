package account.registration

import account.EmailPasswordView

/**
 * Registration screen callbacks; failures arrive through onError as a Throwable.
 */
interface RegistrationView : EmailPasswordView {
    fun onTermsClick()
    fun onCloseClick()
    fun onBackClick()
    fun onLoginClick()
    fun onPrivacyPolicyClick()
    fun onActiveChanged(active: Boolean)
    fun onError(throwable: Throwable)
    /** The registration finished: the user is sent on to the mail app. */
    fun onSignUpClick()
    /** Enables (true) or disables the input fields. */
    fun setLoading(active: Boolean)
    /** Shows a failed registration. */
    fun showError(throwable: Throwable)
}
