package app.viewmodel

import app.cyvezo.schema.ReadableProductAccessibility
import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * firstEpisode is optional; when present, databaseId and accessibility are required but
 * firstPageImageUrl may be null.
 */
interface SeriesCredits {
  val databaseId: SeriesId
  val title: String
  val thumbnailUriTemplate: String?
  val shortDescription: String?
  val firstEpisode: FirstEpisode?

  interface FirstEpisode {
    val title: String
    val accessibility: ReadableProductAccessibility
    val databaseId: String
    val firstPageImageUrl: String?
    val ichioshiPageImages: List<IchioshiPageImage>

    interface IchioshiPageImage {
      val src: String
    }
  }
}
