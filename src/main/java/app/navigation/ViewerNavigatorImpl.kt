/*
 * Sends the viewer to its table-of-contents screens, one ViewerNavDirections action per override,
 * each passed to navigateSafe. The three targets are episodes by series, magazine contents with a
 * reading position, and volume contents with a reading position.
 */
package app.navigation

import androidx.compose.runtime.internal.StabilityInferred
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import com.torritor.cyvezo.domain.model.tableofcontents.magazine.RelatedMagazineContent
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerNavDirections
import app.viewer5.ViewerNavigator

@StabilityInferred(parameters = 0)
internal class ViewerNavigatorImpl : ViewerNavigator() {
    override fun openEpisode(episodeId: EpisodeId, seriesId: SeriesId) =
        navigateSafe(ViewerNavDirections.actionViewerToTableOfEpisodes(seriesId))

    /**
     * The related magazine contents list is converted with toTypedArray because the generated
     * action takes an array argument; an empty list becomes an empty array.
     */
    override fun openMagazine(
        magazineId: MagazineId,
        readingPosition: ReadingPosition,
        relatedMagazineContents: List<RelatedMagazineContent>
    ) = navigateSafe(
        ViewerNavDirections.actionViewerToTableOfMagazineContents(
            magazineId,
            readingPosition,
            relatedMagazineContents.toTypedArray()
        )
    )

    override fun openVolume(volumeId: VolumeId, readingPosition: ReadingPosition) = navigateSafe(
        ViewerNavDirections.actionViewerToTableOfVolumeContents(volumeId, readingPosition)
    )
}
