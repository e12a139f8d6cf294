/*
 * Read-only contract for an episode entry with an optional badge and a required
 * ImageBannerFileType price. Marker declares no members, so a badge's data is reached by checking
 * whether it is an EpisodeCredit, which holds one credit, or an EpisodeLinks, which holds linked
 * items that each carry a series id and title.
 */
package app.viewmodel

import app.cyvezo.schema.ImageBannerFileType
import com.torritor.cyvezo.domain.model.id.SeriesId

interface Episode {
  val id: String
  val url: String
  val thumbnailUrl: String?
  val badge: Marker?
  val label: String?
  val price: ImageBannerFileType
  val status: String

  interface Marker

  interface EpisodeCredit : Marker {
    val id: Credit

    interface Credit {
      val thumbnailUrl: String

      /** The credited id as the home view model reads it. */
      val value: String get() = thumbnailUrl
    }
  }

  interface EpisodeLinks : Marker {
    val url: List<LinkItem>

    interface LinkItem {
      val id: String
      val title: String
      val thumbnailUrl: LinkSeries

      interface LinkSeries {
        val id: SeriesId
        val title: String
      }
    }
  }
}
