package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.runtime.Stable
import app.graphql2.PointTransactionHistoryListQuery

/**
 * hasMore reflects the current pager's hasNextPage when this data was emitted. Marked stable so
 * Compose can skip recomposition despite the List field.
 */
@Stable
data class PointTransactionHistoryData(
    val pointTransactions: List<PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node>,
    val hasMore: Boolean,
)
