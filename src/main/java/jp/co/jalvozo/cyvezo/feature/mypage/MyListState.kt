/*
 * Snapshot of a series list, whether more can load, and filter status.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.mypage.MyPageSeries

data class MyListState(
    val list: List<MyPageSeries>,
    val hasNext: Boolean,
    val isFilterEnabled: Boolean
)
