/*
 * Maps the raw payment status strings from the server to enum cases; any string outside the four
 * known values becomes Unknown instead of failing.
 */
package app.billing.model

enum class PaymentStatus {
    /** 支払い待ち */
    PaymentPending,

    /** 支払い完了 */
    PaymentReceived,

    /** フリートライアル中 */
    FreeTrial,

    /** アップグレード又はダウングレードの保留中 */
    PendingDeferredUpgradeDowngrade,

    /** 不明ステート */
    Unknown;

    companion object {
        /** RawValue から初期化 */
        fun fromRawValue(rawValue: String): PaymentStatus {
            // Matching is exact and case-sensitive, so "PAYMENT_PENDING" returns Unknown.
            return when (rawValue) {
                "payment_pending" -> PaymentPending
                "payment_received" -> PaymentReceived
                "free_trial" -> FreeTrial
                "pending_deferred_upgrade_downgrade" -> PendingDeferredUpgradeDowngrade
                else -> Unknown
            }
        }
    }
}
