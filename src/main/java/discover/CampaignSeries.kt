/*
 * Describes one series shown in a campaign: ID, title, optional author and thumbnail templates.
 * The episode count stays private and is exposed only as text, which CampaignEpisodes formats with
 * the given Context.
 */
package discover

import android.content.Context
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.SeriesId

data class CampaignSeries(
    val id: SeriesId,
    val title: String,
    val author: AuthorModel?,
    val thumbnailUriTemplate: String?,
    val thumbnailVerticalUriTemplate: String?,
    private val campaignEpisodes: CampaignEpisodes
) {
    /**
     * Returns the same value as id.
     */
    val seriesId: SeriesId get() = id

    fun getEpisodesText(context: Context): String = campaignEpisodes.formatEpisodes(context)
}
