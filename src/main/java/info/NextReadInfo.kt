package info

import app.reader.model.ReadingDirection
import app.viewmodel.SeriesGroup
import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * What the back matter recommends after an episode (EpisodeViewer query), with the reading
 * direction of the book it follows and whether it shows as its own page.
 */
data class NextReadInfo(
    val recommend: SeriesGroup,
    val direction: ReadingDirection,
    val isIndependentPage: Boolean,
) {
    /** The series the recommendation was asked for. */
    val seriesId: SeriesId? get() = (recommend as? app.graphql2.EpisodeViewerQuery.Data.Series)?.databaseId
}
