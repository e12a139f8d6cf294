package app.navigation

import app.navigation3.SeriesDirections
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailFragmentDirections
import jp.co.jalvozo.cyvezo.feature.volume.VolumeListFragmentDirections
import jp.co.jalvozo.cyvezo.feature.volume.VolumeListNavigator

/**
 * Navigation from the volume list: a volume opens in the viewer (also right after its purchase),
 * an author opens the author's works, a series its detail.
 */
class VolumeListNavigatorImpl : VolumeListNavigator() {
    override fun openVolume(volumeId: VolumeId) = navigateSafe(
        VolumeListFragmentDirections.actionVolumeListToViewer(bookId = volumeId, bookType = NavViewerBookType.volume)
    )

    // The author's works screen takes the same action and argument from every screen.
    override fun openAuthor(author: AuthorModel) = navigateSafe(VolumeDetailFragmentDirections.actionVolumeDetailToTorleVia(author))

    override fun openSeries(seriesId: SeriesId) = navigateSafe(SeriesDirections.toSeriesDetail(seriesId))
}
