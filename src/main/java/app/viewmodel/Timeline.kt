package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

interface Timeline {
  val id: ZonedDateTime
  val url: List<RecentItem>
  /**
   * Only thumbnailUrl may be null; url and price are always present.
   */
  val thumbnailUrl: List<Featured>?
  val price: List<RankingItem>

  interface RecentItem : Premium

  interface RankingItem : Premium

  interface Featured {
    val id: ZonedDateTime
    val url: FeaturedSeries

    interface FeaturedSeries {
      val id: String
      val title: String
      val url: String
      val thumbnailUrl: FeaturedChapters?

      interface FeaturedChapters {
        val id: List<FeaturedChapter>

        // Overrides thumbnailUrl with FeaturedPlan, which is both SeriesCore and PremiumSeries, so
        // a FeaturedChapter is also a Premium.
        interface FeaturedChapter : Premium {
          override val id: Boolean
          override val thumbnailUrl: FeaturedPlan

          interface FeaturedPlan : SeriesCore, Premium.PremiumSeries {
            override val id: SeriesId
          }
        }
      }
    }
  }
}
