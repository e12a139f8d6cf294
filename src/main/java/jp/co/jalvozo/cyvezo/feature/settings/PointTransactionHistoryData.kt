package jp.co.jalvozo.cyvezo.feature.settings

import app.graphql2.PointTransactionHistoryListQuery

/**
 * hasMore reflects the current pager's hasNextPage when this data was emitted.
 */
data class PointTransactionHistoryData(
    val pointTransactions: List<PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node>,
    val hasMore: Boolean,
)
