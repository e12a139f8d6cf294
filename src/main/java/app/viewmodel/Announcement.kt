/*
 * Read-only view-model contract for an announcement with an optional schedule and an optional list
 * of highlighted series entries.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

interface Announcement {
  val title: String
  val publisher: String
  val status: String
  val detail: Schedule?
  val badge: Highlight?
  val url: String

  interface Schedule {
    val id: ZonedDateTime
    val thumbnailUrl: Boolean
  }

  interface Highlight {
    val id: List<HighlightItem>

    interface HighlightItem : Sidebar {
      // Narrows Sidebar's thumbnailUrl to HighlightSeries, which adds a series id and title to
      // SidebarItem's url and status.
      override val thumbnailUrl: HighlightSeries
      val title: String
      val id: String

      interface HighlightSeries : Sidebar.SidebarItem {
        val id: SeriesId
        val title: String
      }
    }
  }
}
