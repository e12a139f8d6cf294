/*
 * Declares where the premium top can navigate to. Each call is left to a subclass such as
 * PremiumNavigatorImpl, which routes it through navigateSafe.
 */
package app.navigation

import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import ui.navigation.NavigatorBase

/**
 * Navigation from the premium top (premium.presenter.PremiumCyroZa).
 */
abstract class Navigator2 : NavigatorBase() {
    abstract fun navigateToSubscriptionPlans()
    abstract fun navigateToPremiumInfo()
    abstract fun navigateToMagazineLabel(magazineLabelId: MagazineLabelId, title: String)
    abstract fun navigateToMagazine(magazineId: MagazineId)
    abstract fun navigateToDownloads()
}
