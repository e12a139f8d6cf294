package app.viewer5

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import com.torritor.cyvezo.domain.model.tableofcontents.magazine.RelatedMagazineContent
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import ui.navigation.NavigatorBase

/**
 * Opens another book from the viewer, with one entry point per content type.
 */
abstract class ViewerNavigator : NavigatorBase(){
    /**
     * An episode opens without a reading position.
     */
    abstract fun openEpisode(episodeId: EpisodeId, seriesId: SeriesId)

    /**
     * A magazine also carries its related contents.
     */
    abstract fun openMagazine(magazineId: MagazineId, readingPosition: ReadingPosition, relatedMagazineContents: List<RelatedMagazineContent>)

    abstract fun openVolume(volumeId: VolumeId, readingPosition: ReadingPosition)
}
