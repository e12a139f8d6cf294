/*
 * Tabs in display order; the ordinal doubles as the TabRow index.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

internal enum class InvitationTab(val label: String) {
    INVITE("友達招待"),
    CODE_INPUT("コード入力"),
}
