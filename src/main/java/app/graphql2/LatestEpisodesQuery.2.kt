package app.graphql2


import com.apollographql.apollo.api.Query
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import app.viewmodel.Premium
import app.viewmodel.SeriesCore
import app.viewmodel.Timeline

/**
 * Data is the result type passed through s0_2. Both content and items are nullable, so callers
 * must handle a missing schedule or banner list.
 */
class LatestEpisodesQuery : Query<LatestEpisodesQuery.Data2> {
  /**
   * Content's constructor takes the weekdays alphabetically, friday first and wednesday last, so
   * positional construction must follow that order, not calendar order.
   */
  data class Data(
    val content: Content?,
    val items: List<MagazineBanner>?,
  ) : Query.Data {
    // One entry per weekday of the schedule.
    data class Content(
      val friday: Friday,
      val monday: Monday,
      val saturday: Saturday,
      val sunday: Sunday,
      val thursday: Thursday,
      val tuesday: Tuesday,
      val wednesday: Wednesday,
    ) {
      /**
       * The episode lists are never null, but publishedMagazines is, so callers must handle null
       * as well as an empty list.
       */
      data class Monday(
        val __typename: String,
        val name: String,
        override val serialUpdatedDate: ZonedDateTime,
        override val latestEpisodes: List<LatestEpisode>,
        override val pastEpisodes: List<PastEpisode>,
        override val publishedMagazines: List<PublishedMagazine>?,
      ) : Timeline {
        data class PublishedMagazine(
          val __typename: String,
          override val openAt: ZonedDateTime,
          val title: String,
          override val magazineLabel: MagazineLabel,
        ) : Timeline.Featured {
          data class MagazineLabel(
            override val title: String,
            override val databaseId: String,
            override val publisherId: String,
            override val latestFreeBackIssue: LatestFreeBackIssue?,
          ) : Timeline.Featured.FeaturedSeries {
            /**
             * latestFreeBackIssue is nullable, so a label may carry no free chapters to feature.
             */
            data class LatestFreeBackIssue(
              override val freeEpisodes: List<FreeEpisode>,
            ) : Timeline.Featured.FeaturedSeries.FeaturedChapters {
              /**
               * One episode object implements both Premium and the featured-chapter view, so a
               * field type change here affects both.
               */
              data class FreeEpisode(
                val __typename: String,
                val databaseId: String,
                val title: String,
                override val isNewOngoing: Boolean,
                override val series: Series,
              ) : Premium, Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter {
                /**
                 * Only databaseId and title are required; every other series field may be null.
                 */
                data class Series(
                  val __typename: String,
                  override val databaseId: SeriesId,
                  override val title: String,
                  override val shortDescription: String?,
                  override val supportsTicket: Boolean?,
                  override val likeCount: Int?,
                  override val thumbnailUriTemplate: String?,
                  override val subThumbnailHorizontalWithLogo: String?,
                ) : SeriesCore,
                  Premium.PremiumSeries,
                  Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter.FeaturedPlan {
                  /**
                   * Empty companions let extension functions be declared on each type's Companion.
                   */
                  companion object
                }

                companion object
              }
            }
          }

          companion object
        }

        companion object
      }

      data class Saturday(
        val __typename: String,
        val name: String,
        override val serialUpdatedDate: ZonedDateTime,
        override val latestEpisodes: List<LatestEpisode>,
        override val pastEpisodes: List<PastEpisode>,
        override val publishedMagazines: List<PublishedMagazine>?,
      ) : Timeline {
        companion object
      }
    }
  }

  companion object
}
