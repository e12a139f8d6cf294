/*
 * Sealed events for my page; its only case carries a version string.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

sealed interface MyPageEvent {
    /** 再同意が必要 */
    data class RequireReAgreement(
        val version: String,
    ) : MyPageEvent
}
