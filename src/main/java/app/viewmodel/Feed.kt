package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

interface Feed {
  val id: ZonedDateTime
  val url: List<FeedItem>

  /** The day the feed's episodes were updated, as the home reads it. */
  val date: ZonedDateTime get() = id

  /**
   * Overrides thumbnailUrl with FeedItemDetail, which adds id and title to SidebarItem.
   */
  interface FeedItem : Sidebar {
    override val thumbnailUrl: FeedItemDetail

    /** The updated episode's series, as the home reads it. */
    val series: FeedItemDetail get() = thumbnailUrl

    interface FeedItemDetail : Sidebar.SidebarItem {
      val id: SeriesId
      val title: String
    }
  }
}
