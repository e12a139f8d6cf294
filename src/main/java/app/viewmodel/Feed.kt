/*
 * Read-only contract for a feed whose items implement Sidebar, narrowing thumbnailUrl to a detail
 * that carries a series id and title.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

interface Feed {
  val id: ZonedDateTime
  val url: List<FeedItem>

  interface FeedItem : Sidebar {
    override val thumbnailUrl: FeedItemDetail

    interface FeedItemDetail : Sidebar.SidebarItem {
      val id: SeriesId
      val title: String
    }
  }
}
