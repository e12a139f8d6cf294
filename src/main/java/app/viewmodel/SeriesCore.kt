/*
 * Base series contract with a required databaseId and title; PremiumSeries and FeaturedPlan extend
 * it and re-declare databaseId.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface SeriesCore {
  val databaseId: SeriesId
  val title: String
  val thumbnailUriTemplate: String?
  val supportsTicket: Boolean?
  val shortDescription: String?
  val subThumbnailHorizontalWithLogo: String?
  val likeCount: Int?
}
