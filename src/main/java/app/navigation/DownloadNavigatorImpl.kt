/*
 * Opens a magazine from the downloads screen by wrapping its MagazineId in the DownloadDirections
 * action and passing that action to navigateSafe.
 */
package app.navigation

import androidx.compose.runtime.internal.StabilityInferred
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.presentation.download.view.DownloadDirections
import app.downloads.DownloadNavigator

@StabilityInferred(parameters = 0)
class DownloadNavigatorImpl: DownloadNavigator() {
    override fun openMagazine(magazineId: MagazineId) =
        navigateSafe(DownloadDirections.actionToMagazine(magazineId))
}
