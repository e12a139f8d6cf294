/*
 * Describes one limited-campaign banner: its series, image, optional link URL and free-serial
 * flag.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import com.torritor.cyvezo.domain.model.id.SeriesId

data class LimitedCampaignBanner(
    val seriesId: SeriesId,
    val seriesTitle: String,
    val linkUrl: String?,
    val imageUrl: String,
    val isFreeSerial: Boolean
)
