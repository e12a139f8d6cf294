/*
 * Read-only contract for a shelf of library entries, each tied to one series. An entry's priority
 * nests a list of chapters, and each chapter holds one page with a url, a title and an optional
 * caption. The subtitle, when present, holds only a nullable ZonedDateTime.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

interface Library {
  val shelf: LibraryShelf

  interface LibraryShelf {
    val items: List<LibraryEntry>

    interface LibraryEntry {
      val id: SeriesId
      val title: String
      val url: String?
      val priority: LibraryAuthor
      val subtitle: LibraryOwner?
      val header: String?

      interface LibraryAuthor {
        val id: List<LibraryChapter>

        interface LibraryChapter {
          val id: LibraryPage

          interface LibraryPage {
            val caption: String?
            val url: String
            val title: String
          }
        }
      }

      interface LibraryOwner {
        val id: ZonedDateTime?
      }
    }
  }
}
