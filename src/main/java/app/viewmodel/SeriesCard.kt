/*
 * Read-only series card contract; databaseId and title are required and all other fields are
 * nullable. Collection2's CollectionSeries extends it.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface SeriesCard {
  val databaseId: SeriesId
  val title: String
  val shortDescription: String?
  val thumbnailUriTemplate: String?
  val ticketAvailableEpisodeCount: Int?
  val supportsTicket: Boolean?
  val subThumbnailHorizontalWithLogo: String?
}
