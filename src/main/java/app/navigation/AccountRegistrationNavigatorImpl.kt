package app.navigation

import androidx.compose.runtime.internal.StabilityInferred
import jp.co.jalvozo.cyvezo.feature.account.registration.view.SignUpPromotionEvent
import jp.co.jalvozo.cyvezo.feature.account.registration.view.SignUpPromotionFragmentDirections

/**
 * execute takes no arguments and opens sign-up (AccountRegistrationActivity) from the promotion.
 */
@StabilityInferred(parameters = 0)
internal class AccountRegistrationNavigatorImpl: SignUpPromotionEvent() {
    override fun execute() = navigateSafe(SignUpPromotionFragmentDirections.actionOnly())
}
