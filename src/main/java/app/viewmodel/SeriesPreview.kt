/*
 * Read-only series preview in which only id and title are non-null.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface SeriesPreview {
  val id: SeriesId
  val title: String
  val thumbnailUrl: Boolean?
  val price: String?
  val url: String?
}
