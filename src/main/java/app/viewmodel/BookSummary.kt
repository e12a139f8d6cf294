package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * id here is an Int, while the nested Book id is a String.
 */
interface BookSummary {
  val id: Int
  val url: Book

  interface Book {
    val id: String
    val title: String
    val thumbnailUrl: BookSeries
    val price: Long?
    val url: String?

    /** The book's series, as the home view model names it. */
    val series: BookSeries get() = thumbnailUrl

    interface BookSeries {
      val id: SeriesId
      val title: String
    }
  }
}
