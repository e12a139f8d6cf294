/*
 * Parameterless singleton event for tapping sign up on the mypage sign-up promotion area; every
 * string is a constant.
 */
package app.analytics.event

/**
 * 会員登録を促す領域の会員登録するボタンタップ
 */
internal object MypageSignUpPromoSignUpEvent : AnalyticsEvent2(), TrackingEvent2 {
    override val path: String get() = "signup_promo"
    override val category: String get() = "mypage"
    override val label: String get() = "tap_signup"
    override val name: String get() = "tap_mypage_signup_promo_signup"
}
