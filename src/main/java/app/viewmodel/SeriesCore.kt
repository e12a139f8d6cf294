package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * Premium.PremiumSeries and Timeline's FeaturedPlan extend this, so changes reach both.
 */
interface SeriesCore {
  val id: SeriesId
  val title: String
  val url: String?
  val thumbnailUrl: Boolean?
  val price: String?
  val cover: String?
  val volume: Int?
}
