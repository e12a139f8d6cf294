/*
 * Lists the campaign kinds, and gives each one a string resource for its display label and a flag
 * that marks the free-serial kind.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import androidx.annotation.StringRes

enum class CampaignType(
    @StringRes
    val label: Int,
    val isFreeSerial: Boolean,
) {
    END_TODAY(
        label = R.string.campaign_type_end_today,
        isFreeSerial = false,
    ),
    FREE_AND_CONTINUATION_BARGAIN(
        label = R.string.campaign_type_free_and_continuation_bargain,
        isFreeSerial = false,
    ),
    /**
     * This is the only entry whose isFreeSerial is true.
     */
    EVERY_DAY_FREE_SERIAL(
        label = R.string.campaign_type_every_day_free_serial,
        isFreeSerial = true,
    ),
    TOPIC_SERIES_BARGAIN(
        label = R.string.campaign_type_topic_series_bargain,
        isFreeSerial = false,
    ),
}
