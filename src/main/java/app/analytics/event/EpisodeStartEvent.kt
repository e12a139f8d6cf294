/*
 * Describes the viewer's episode-start analytics event, with category viewer, label episode_start,
 * a path built from the two titles, and a parameter map.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * An episode was opened in the viewer; the counterpart of [EpisodeFinishEvent], with the same keys.
 */
data class EpisodeStartEvent(
  val seriesId: SeriesId,
  val seriesTitle: String,
  val episodeId: EpisodeId,
  val episodeTitle: String,
  val magazineLabelId: MagazineLabelId?,
  val magazineLabelTitle: String?,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
  override val category: String = "viewer"
  override val label: String = "episode_start"
  /**
   * Titles are joined as they are, so series "A" and episode "Ep 1" give "episode/A/Ep 1".
   */
  override val path: String
    get() = "episode/$seriesTitle/$episodeTitle"

  override val params: Map<String, String>
    get() =
      buildMap {
        put("series_id", seriesId.code)
        put("series_title", seriesTitle)
        put("episode_id", episodeId.code)
        put("episode_title", episodeTitle)
        // The magazine keys are added only when their values are non-null, so the map holds four
        // to six entries, in insertion order.
        magazineLabelId?.let { put("magazine_label_id", it.code) }
        magazineLabelTitle?.let { put("magazine_label_title", it) }
      }
}
