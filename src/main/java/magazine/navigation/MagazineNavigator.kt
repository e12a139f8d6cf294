package magazine.navigation

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import ui.navigation.NavigatorBase

/**
 * Navigation from the magazine screens (app.navigation.MagazineNavigationHandler implements it).
 * The magazine label issues view model knows it as its premium navigator and calls it by the
 * names below the abstract ones.
 */
abstract class MagazineNavigator : NavigatorBase() {
    abstract fun openMagazineList()

    abstract fun openMagazineArchive()

    abstract fun openMagazineLabel(magazineLabelId: MagazineLabelId, title: String)

    abstract fun openMagazineDetail(magazineId: MagazineId)

    /** Navigates only while [lifecycleOwner] is resumed, through [navController]. */
    fun setUp(lifecycleOwner: LifecycleOwner, navController: NavController) = bind(lifecycleOwner, navController)

    /** A magazine that needs premium leads to the premium magazine list (the Premium tab's top). */
    fun navigateToPremium() = openMagazineList()

    fun openMagazine(magazineId: MagazineId) = openMagazineDetail(magazineId)
}
