package jp.co.jalvozo.cyvezo.feature.mypage

import java.time.ZonedDateTime

/**
 * State of a series' unlimited ticket (dralaTec): running until endAt, ready to use, or not offered.
 */
sealed interface MembershipState {
    data class Active(val endAt: ZonedDateTime) : MembershipState {
        /** The date the unlimited ticket runs until, as the status label names it. */
        val effectiveUntil: ZonedDateTime get() = endAt
    }
    data object Ready : MembershipState
    data object Unavailable : MembershipState
}
