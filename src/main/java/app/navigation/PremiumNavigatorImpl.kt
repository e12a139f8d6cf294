package app.navigation

import androidx.navigation.ActionOnlyNavDirections
import app.navigation3.NavActionIds
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.presentation.premium.view.MagazineLabel
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType

/**
 * Navigation leaving the premium top, through the premium screen's actions (MagazineLabel).
 */
class PremiumNavigatorImpl : Navigator2() {
    // The premium start page presents the plans and what membership gives; both requests land
    // there.
    override fun navigateToSubscriptionPlans() = navigateSafe(MagazineLabel.toStart())

    override fun navigateToPremiumInfo() = navigateSafe(MagazineLabel.toStart())

    override fun navigateToMagazineLabel(magazineLabelId: MagazineLabelId, title: String) =
        navigateSafe(MagazineLabel.toMagazineIssue(magazineLabelId, title))

    override fun navigateToMagazine(magazineId: MagazineId) =
        navigateSafe(MagazineLabel.toViewer(bookId = magazineId, bookType = NavViewerBookType.magazine))

    override fun navigateToDownloads() = navigateSafe(ActionOnlyNavDirections(NavActionIds.actionPremiumToDownloads))
}
