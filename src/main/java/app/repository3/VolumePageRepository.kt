/*
 * Pages through SeriesListModel under a MyPageSortKey; the first page needs only the sort key,
 * later pages also a Long nextTo.
 */
package app.repository3

import app.catalog.SeriesListModel
import app.mypage.MyPageSortKey
import io.reactivex.Single

interface VolumePageRepository {
    fun fetchPage(nextTo: Long, sortOption: MyPageSortKey): Single<SeriesListModel>
    fun fetchFirstPage(sortOption: MyPageSortKey): Single<SeriesListModel>
}
