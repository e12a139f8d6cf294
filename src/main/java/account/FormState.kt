/*
 * Immutable form snapshot; handlers replace it through copy with new values.
 */
package account

data class FormState(
    val email: String = "",
    val password: String = "",
    val focusedField: FocusedField = FocusedField.NONE,
    val isTermsOfUseConfirmed: Boolean = false,
    val isPrivacyPolicyConfirmed: Boolean = false
)
