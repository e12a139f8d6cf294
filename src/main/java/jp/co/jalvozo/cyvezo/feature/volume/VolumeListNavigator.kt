/*
 * Declares the volume list's three destinations for subclasses to implement, and ties the
 * navigator to a lifecycle and NavController through NavigatorBase.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import ui.navigation.NavigatorBase

/**
 * Navigation from the volume list (VolumeListViewModel).
 */
abstract class VolumeListNavigator : NavigatorBase() {
    abstract fun openVolume(volumeId: VolumeId)
    abstract fun openAuthor(author: AuthorModel)
    abstract fun openSeries(seriesId: SeriesId)

    /**
     * Forwards to NavigatorBase.bind under the name callers use.
     */
    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) = bind(lifecycle, navController)
}
