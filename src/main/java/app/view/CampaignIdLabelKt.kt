/*
 * Turns a campaign id into its localized filter label by looking up the matching string resource
 * through the given context.
 */
package app.view

import android.content.Context
import com.torritor.cyvezo.domain.model.discover.CampaignId

fun CampaignId.toLabel(context: Context): String {
    // Ids match only as exact strings, and any unlisted id gives an empty label rather than an
    // error.
    return when (id) {
        "boy" -> context.getString(app.R.string.discover_campaign_filter_custom_boy)
        "man" -> context.getString(app.R.string.discover_campaign_filter_custom_men)
        "woman" -> context.getString(app.R.string.discover_campaign_filter_custom_woman)
        "young_man" -> context.getString(app.R.string.discover_campaign_filter_custom_young_men)
        else -> ""
    }
}
