/*
 * Describes viewing an episode as a screen route at the path "viewer". The series, the episode and
 * an optional magazine label are reported through toParams. As a result every episode shares one
 * path and is told apart only by its parameters.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class EpisodeViewerEvent(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String?,
    private val magazineLabelId: MagazineLabelId?,
    private val magazineLabelTitle: String?,
) : ScreenRoute(), EventParameters {
    override val path: String
        get() = "viewer"

    override fun toParams(): Map<String, String> {
        val params = mutableMapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "episode_id" to episodeId.code,
            "ua_screen_name_override" to "viewer/episode/${seriesTitle}/${episodeTitle.orEmpty()}",
        )
        // Nullable fields are added only when present, so consumers must treat these three keys as
        // optional.
        if (episodeTitle != null) {
            params["episode_title"] = episodeTitle
        }
        if (magazineLabelId != null) {
            params["magazine_label_id"] = magazineLabelId.code
        }
        if (magazineLabelTitle != null) {
            params["magazine_label_title"] = magazineLabelTitle
        }
        return params
    }

    override fun toString(): String {
        return "Episode(seriesId=$seriesId, seriesTitle=$seriesTitle, episodeId=$episodeId, episodeTitle=$episodeTitle, magazineLabelId=$magazineLabelId, magazineLabelTitle=$magazineLabelTitle)"
    }
}
