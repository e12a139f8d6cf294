package account.registration

import account.EmailPasswordView

/**
 * Registration screen callbacks; failures arrive through onError as a Throwable.
 */
internal interface RegistrationView : EmailPasswordView {
    fun onTermsClick()
    fun onCloseClick()
    fun onBackClick()
    fun onLoginClick()
    fun onPrivacyPolicyClick()
    fun onActiveChanged(active: Boolean)
    fun onError(throwable: Throwable)
}
