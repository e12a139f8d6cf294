/*
 * Events of three kinds: the trial follow-up is ready, re-agreement is needed for a version, or a
 * login bonus was received.
 */
package app.cyroza

import app.cyvezo.schema.LoginBonusType

sealed interface TopEvent {
    data object TrialFollowUpReady : TopEvent

    data class RequireReAgreement(val version: String): TopEvent

    data class LoginBonusReceived(val shouldShowDialog: Boolean, val title: String, val number: Int, val type: LoginBonusType, val amount: Int, val endAtString: String) : TopEvent
}
