/*
 * Read-only contract for a catalog entry tied to one series, with a nullable note and a stats
 * block whose count may be null.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface Catalog {
  val title: String
  val code: String
  val note: String?
  val series: CatalogSeries
  val stats: Stats

  interface Stats {
    val count: Int?
    val isRead: Boolean
    val isNew: Boolean
  }

  interface CatalogSeries {
    val id: SeriesId
    val title: String
    val subtitle: String?
  }
}
