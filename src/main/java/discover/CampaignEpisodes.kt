/*
 * Wraps an episode count and renders it through a localized string resource, with the count passed
 * as the format argument.
 */
package discover

import android.content.Context
import app.common.strings.StringIds

data class CampaignEpisodes(
    val episodes: Int
) {
    fun formatEpisodes(context: Context): String =
        context.getString(
            StringIds.campaign_episodes,
            episodes
        )
}
