/*
 * Describes viewing a volume as a screen route at the shared path "viewer", reporting the series
 * and volume ids and titles as parameters.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId

data class RensaBexEvent(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val volumeId: VolumeId,
    private val volumeTitle: String,
): ScreenRoute(), EventParameters {
    override val path: String
        get() = "viewer"

    override fun toParams(): Map<String, String> {
        return mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "volume_id" to volumeId.code,
            "volume_title" to volumeTitle,
            "ua_screen_name_override" to "viewer/volume/$volumeTitle",
        )
    }

    override fun toString(): String {
        return "Volume(seriesId=$seriesId, seriesTitle=$seriesTitle, volumeId=$volumeId, volumeTitle=$volumeTitle)"
    }
}
