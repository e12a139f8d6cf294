/*
 * Read-only contract for a bookmarked series; rating and isFavorite are nullable, while isHidden
 * is not.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface Bookmark {
  val id: SeriesId
  val title: String
  val rating: Int?
  val owner: BookmarkOwner
  val isFavorite: Boolean?
  val isHidden: Boolean

  interface BookmarkOwner {
    val name: String
  }
}
