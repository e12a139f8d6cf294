package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

interface Timeline {
  val serialUpdatedDate: ZonedDateTime
  val latestEpisodes: List<RecentItem>
  /**
   * Only publishedMagazines may be null; latestEpisodes and pastEpisodes are always present.
   */
  val publishedMagazines: List<Featured>?
  val pastEpisodes: List<RankingItem>

  /** The day's update date, as the home's weekday cards name it. */
  val date: ZonedDateTime get() = serialUpdatedDate

  interface RecentItem : Premium

  interface RankingItem : Premium

  interface Featured {
    val openAt: ZonedDateTime
    val magazineLabel: FeaturedSeries

    interface FeaturedSeries {
      val databaseId: String
      val title: String
      val publisherId: String
      val latestFreeBackIssue: FeaturedChapters?

      interface FeaturedChapters {
        val freeEpisodes: List<FeaturedChapter>

        // Overrides series with FeaturedPlan, which is both SeriesCore and PremiumSeries, so
        // a FeaturedChapter is also a Premium.
        interface FeaturedChapter : Premium {
          override val isNewOngoing: Boolean
          override val series: FeaturedPlan

          interface FeaturedPlan : SeriesCore, Premium.PremiumSeries {
            override val databaseId: SeriesId
          }
        }
      }
    }
  }
}
