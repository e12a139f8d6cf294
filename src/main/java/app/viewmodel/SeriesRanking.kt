/*
 * Read-only ranking entry: one ranked series with a nullable badge, price and thumbnailUrl, plus a
 * banner URL.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface SeriesRanking {
  interface RankedSeries {
    val id: SeriesId
    val title: String
    val badge: Int?
    val price: String?
    val thumbnailUrl: Boolean?
  }

  interface RankBanner {
    val url: String
  }

  val detail: RankedSeries
  val banner: RankBanner
}
