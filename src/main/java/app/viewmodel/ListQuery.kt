/*
 * Read-only contract for a series list: a required header, an optional filter whose tags each wrap
 * one option id, and optional paging that holds only a page number.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface ListQuery {
  val header: Header
  val url: Filter?
  val id: Paging?

  interface Header {
    val id: SeriesId
    val title: String
    val subtitle: String?
    val url: HeaderSeries
    val priority: Int?

    interface HeaderSeries {
      val url: String?
      val id: String?
    }
  }

  interface Filter {
    val id: List<FilterTag>

    interface FilterTag {
      val id: FilterOption

      interface FilterOption {
        val id: String
      }
    }
  }

  interface Paging {
    val pageNumber: Int
  }
}
