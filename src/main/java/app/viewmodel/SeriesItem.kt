/*
 * Read-only series list item with a required author name and mylisted flag; its thumbnails,
 * episode count, ticket support and description are nullable.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface SeriesItem {
  val databaseId: SeriesId
  val title: String
  val thumbnailUriTemplate: String?
  val subThumbnailSquareWithLogo: String?
  val freeEpisodeOr0ptEpisodeCount: Int?
  val supportsTicket: Boolean?
  val author: Maker
  val mylisted: Boolean
  val shortDescription: String?

  interface Maker {
    val name: String
  }
}
