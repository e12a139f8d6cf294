/*
 * Holds the purchase dialog's display values and derives whether the sign-up bonus applies.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import java.time.ZonedDateTime
import kotlin.math.abs

data class PurchaseDialogState(
    val title: String,
    val mylisted: Boolean,
    val isLoggedIn: Boolean,
    val purchasable: Boolean,
    val signUpBonusPoint: Int,
    val shortagePoints: Long,
    val isSignUpPromotionHidden: Boolean,
    val unlimitedChargeEndAt: ZonedDateTime?
) {
    /**
     * For example, with shortagePoints -300 and signUpBonusPoint 500, abs gives 300 ≤ 500, so the
     * result is true for a logged-out user when the product is purchasable and the promotion is
     * not hidden; -600 gives false.
     */
    val isSignUpBonusEligible: Boolean
        get() = !isLoggedIn
            && purchasable
            && signUpBonusPoint > 0
            && shortagePoints < 0
            && abs(shortagePoints) <= signUpBonusPoint
            && !isSignUpPromotionHidden
}
