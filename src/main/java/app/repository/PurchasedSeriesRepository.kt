/*
 * Fetches pages of purchased series from the API, sorted by the chosen key, and translates each
 * response with ListingPageMapper.
 */
package app.repository

import app.catalog.SeriesListModel
import app.mapper4.ListingPageMapper
import app.mypage.MyPageSortKey
import app.network.api.PurchasedApi
import app.repository3.VolumePageRepository
import io.reactivex.Single

class PurchasedSeriesRepository(
  private val purchasedSeriesListApi: PurchasedApi
) : VolumePageRepository {
  override fun fetchPage(
    nextTo: Long,
    sortOption: MyPageSortKey
  ): Single<SeriesListModel> {
    return purchasedSeriesListApi.fetchPurchased(
      countPerPage = null,
      nextTo = nextTo,
      sort = sortOption.toSortKey()
    ).map(ListingPageMapper::translate)
  }

  /**
   * Same request as fetchPage but with nextTo set to null, which asks for the start of the list;
   * countPerPage is null in both.
   */
  override fun fetchFirstPage(
    sortOption: MyPageSortKey
  ): Single<SeriesListModel> {
    return purchasedSeriesListApi.fetchPurchased(
      countPerPage = null,
      nextTo = null,
      sort = sortOption.toSortKey()
    ).map(ListingPageMapper::translate)
  }

  /**
   * There is no else branch, so every MyPageSortKey case must map to an API sort string here.
   */
  private fun MyPageSortKey.toSortKey() =
    when (this) {
      MyPageSortKey.PurchasedAt -> "purchased_at"
      MyPageSortKey.SeriesTitle -> "series_title"
      MyPageSortKey.AuthorName -> "author_name"
    }
}
