/*
 * Factory for navigation actions in settings. The private constructor leaves the companion
 * functions as the only way in, and each returns argument-free ActionOnlyNavDirections for one
 * NavActionIds action.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation3.NavActionIds

class SettingsNavDirections private constructor() {
    companion object {
        @CheckResult
        fun actionOne(): NavDirections =
            ActionOnlyNavDirections(NavActionIds.actionOne)

        @CheckResult
        fun actionTwo(): NavDirections =
            ActionOnlyNavDirections(NavActionIds.actionTwo)

        @CheckResult
        fun actionThree(): NavDirections =
            ActionOnlyNavDirections(NavActionIds.actionThree)

        @CheckResult
        fun actionFour(): NavDirections =
            ActionOnlyNavDirections(NavActionIds.actionFour)
    }
}
