/*
 * Pairs a campaign target from the schema with its display label.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import app.cyvezo.schema.CyvezoSeriesCampaignTarget

data class VolumeType(
    val target: CyvezoSeriesCampaignTarget,
    val label: String,
)
