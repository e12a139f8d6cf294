/*
 * Read-only contract pairing a banner image, which has an optional link, with the series it
 * promotes.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface Promotion {
  val banner: PromotionBanner
  val series: PromotionSeries

  interface PromotionSeries {
    val databaseId: SeriesId
    val title: String
  }

  interface PromotionBanner {
    val imageUrl: String
    val linkUrl: String?
  }
}
