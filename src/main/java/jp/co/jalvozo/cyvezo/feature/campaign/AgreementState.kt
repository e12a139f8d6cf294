/*
 * Models agreement status; its one case carries the version string that needs re-agreement.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

sealed interface AgreementState {
    data class RequireReAgreement(val version: String) : AgreementState
}
