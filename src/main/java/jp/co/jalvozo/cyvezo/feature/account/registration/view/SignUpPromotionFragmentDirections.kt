/*
 * Builds the sign-up promotion's one navigation action, which takes no arguments. The private
 * constructor leaves the companion's actionOnly as the only way in.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation3.NavActionIds

public class SignUpPromotionFragmentDirections private constructor() {
    public companion object {
        @CheckResult
        public fun actionOnly(): NavDirections =
            ActionOnlyNavDirections(NavActionIds.signUpPromotionAction)
    }
}
