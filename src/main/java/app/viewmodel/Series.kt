/*
 * Read-only contract for a series with its genres and an optional detail block that holds tag
 * values and nullable cover text.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface Series {
  val id: SeriesId
  val title: String
  val description: String?
  val thumbnailUrl: String?
  val genres: List<Genre>
  val detail: SeriesDetail?
  val isFinished: Boolean?

  interface Genre {
    val name: String
  }

  interface SeriesDetail {
    val text: List<Tag>
    val coverText: String?

    interface Tag {
      val value: String
    }
  }
}
