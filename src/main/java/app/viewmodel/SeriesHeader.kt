/*
 * Read-only series header: id, title and an optional subtitle.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface SeriesHeader {
  val id: SeriesId
  val title: String
  val subtitle: String?
}
