/*
 * Forwards each magazine request to safeNavigate with a destination built by MagazineLabel,
 * covering the list, the archive, one label page and one magazine's detail.
 */
package app.navigation

import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.presentation.premium.view.MagazineLabel
import magazine.navigation.MagazineNavigator

class MagazineNavigationHandler : MagazineNavigator() {
    override fun openMagazineList() {
        safeNavigate(MagazineLabel.magazineList())
    }

    override fun openMagazineArchive() {
        safeNavigate(MagazineLabel.magazineArchive())
    }

    /**
     * The title is passed on unchanged beside the label id.
     */
    override fun openMagazineLabel(magazineLabelId: MagazineLabelId, title: String) {
        safeNavigate(MagazineLabel.magazineLabel(magazineLabelId, title))
    }

    override fun openMagazineDetail(magazineId: MagazineId) {
        safeNavigate(MagazineLabel.magazineDetail(magazineId))
    }
}
