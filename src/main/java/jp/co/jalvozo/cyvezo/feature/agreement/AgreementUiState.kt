/*
 * Immutable screen state; submitting is allowed only while the terms are confirmed and no
 * submission is in progress.
 */
package jp.co.jalvozo.cyvezo.feature.agreement

data class AgreementUiState(
    val mode: AgreementType = AgreementType.INITIAL,
    val termsConfirmed: Boolean = false,
    val isSubmitting: Boolean = false,
) {
    val isInitial: Boolean get() = mode == AgreementType.INITIAL
    val canSubmit: Boolean get() = termsConfirmed && !isSubmitting
}
