package app.downloads

import com.torritor.cyvezo.domain.model.id.MagazineId
import ui.navigation.NavigatorBase

/**
 * Subclasses decide how a magazine opens. bind and navigateUp come from NavigatorBase.
 */
abstract class DownloadNavigator : NavigatorBase() {

    /**
     * Navigates to the screen showing the magazine for the supplied identifier.
     *
     * @param magazineId Identifier of the magazine to open.
     */
    abstract fun openMagazine(magazineId: MagazineId)
}
