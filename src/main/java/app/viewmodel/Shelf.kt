/*
 * Read-only shelf of series entries, each with a required author name and an optional owner whose
 * url may itself be null.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId

interface Shelf {
  val entries: List<ShelfEntry>

  interface ShelfEntry {
    val title: String
    val id: SeriesId
    val subtitle: String?
    val author: EntryAuthor
    val owner: EntryOwner?
    val caption: String?
    val url: String?

    interface EntryAuthor {
      val name: String
    }

    interface EntryOwner {
      val url: String?
    }
  }
}
