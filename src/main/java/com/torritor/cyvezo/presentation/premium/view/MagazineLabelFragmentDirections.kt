package com.torritor.cyvezo.presentation.premium.view

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.navigation3.NavActionIds

/**
 * Navigation actions leaving the premium tab host (PremiumFragment).
 */
class MagazineLabelFragmentDirections private constructor() {
  public companion object {
    /**
     * To the premium trial start page (PremiumTrialStartFragment), which takes no arguments.
     */
    @CheckResult
    public fun toPremiumUp(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionPremiumToTrialStart)
  }
}
