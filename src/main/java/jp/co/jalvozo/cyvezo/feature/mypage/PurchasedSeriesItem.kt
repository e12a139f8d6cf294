/*
 * Pairs a listed series with a click callback that accepts series info.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.catalog.ListedSeriesInfo

data class PurchasedSeriesItem(val listedSeriesInfo: ListedSeriesInfo, val onItemClick: (ListedSeriesInfo) -> Unit)
