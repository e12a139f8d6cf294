/*
 * Describes the viewer finishing an episode as an analytics event. It supplies a fixed category
 * and label, a path built from the series and episode titles, and a parameter map in which the
 * magazine label fields appear only when they are set.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class EpisodeFinishEvent(
  val seriesId: SeriesId,
  val seriesTitle: String,
  val episodeId: EpisodeId,
  val episodeTitle: String,
  val magazineLabelId: MagazineLabelId?,
  val magazineLabelTitle: String?,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
  override val category: String = "viewer"
  override val label: String = "episode_finish"
  override val path: String
    get() = "episode/$seriesTitle/$episodeTitle"
  override val params: Map<String, String>
    get() =
      buildMap {
        put("series_id", seriesId.code)
        put("series_title", seriesTitle)
        put("episode_id", episodeId.code)
        put("episode_title", episodeTitle)
        // A null label id or title leaves its key out of the map rather than writing an empty
        // value, so an episode with no magazine label yields only four entries.
        magazineLabelId?.let { put("magazine_label_id", it.code) }
        magazineLabelTitle?.let { put("magazine_label_title", it) }
      }

  override fun toString(): String =
    "EpisodeFinish(seriesId=$seriesId, seriesTitle=$seriesTitle, episodeId=$episodeId, " +
      "episodeTitle=$episodeTitle, magazineLabelId=$magazineLabelId, magazineLabelTitle=$magazineLabelTitle)"
}
