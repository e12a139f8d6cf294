/*
 * Read-only contract for a notice that links to a URL and is owned by one series.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface Notice {
  val title: String
  val preview: String?
  val url: String
  val owner: Owner

  interface Owner {
    val id: SeriesId
    val title: String
    val description: String?
  }
}
