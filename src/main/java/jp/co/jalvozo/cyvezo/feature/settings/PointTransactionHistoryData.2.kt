package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.runtime.Stable
import pointhistory.PointTransactionHistory

/**
 * Marked stable so Compose can skip recomposition despite the List field.
 */
@Stable
data class PointTransactionHistoryData(
    val pointTransactionHistoryList: List<PointTransactionHistory>,
    val hasMore: Boolean
)
