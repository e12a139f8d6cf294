/*
 * Holds a list of purchased volumes and whether more entries exist.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.runtime.Stable
import app.viewmodel.Volume

@Stable
data class SeriesPurchaseHistoryData(
    val seriesPurchaseHistoryList: List<Volume>,
    val hasMore: Boolean,
)
