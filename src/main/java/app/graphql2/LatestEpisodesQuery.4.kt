package app.graphql2

import api.Query2
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import model.Episode
import app.viewmodel.SeriesCore
import app.viewmodel.Timeline

class LatestEpisodesQuery : Query2<LatestEpisodesQuery.Data2> {
  companion object

  /**
   * Both content and items may be null, so callers must handle either being absent.
   */
  data class Data2(
    val content: Content?,
    val items: List<MagazineBanner>?,
  ) : Query2.QueryData {
    // One schedule entry per weekday.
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
       * Both episode lists are non-null but may be empty, while publishedMagazines may be null.
       */
      data class Thursday(
        val __typename: String,
        val name: String,
        override val serialUpdatedDate: ZonedDateTime,
        override val latestEpisodes: List<LatestEpisode>,
        override val pastEpisodes: List<PastEpisode>,
        override val publishedMagazines: List<PublishedMagazine>?,
      ) : Timeline {
        /**
         * An empty companion object lets extension functions be declared on it, as
         * Thursday.Companion.name.
         */
        companion object

        data class PublishedMagazine(
          val __typename: String,
          override val openAt: ZonedDateTime,
          val title: String,
          override val magazineLabel: MagazineLabel,
        ) : Timeline.PublishedMagazine {
          companion object

          data class MagazineLabel(
            override val title: String,
            override val databaseId: String,
            override val publisherId: String,
            override val latestFreeBackIssue: LatestFreeBackIssue?,
          ) : Timeline.PublishedMagazine.MagazineLabel {
            /**
             * May be null on MagazineLabel, which differs from a present issue whose freeEpisodes
             * list is empty.
             */
            data class LatestFreeBackIssue(
              override val freeEpisodes: List<FreeEpisode>,
            ) : Timeline.PublishedMagazine.MagazineLabel.LatestFreeBackIssue {
              /**
               * Implements both Episode and the Timeline free-episode type, so one instance serves
               * either consumer. Its databaseId is a plain String, unlike the SeriesId on its
               * Series.
               */
              data class FreeEpisode(
                val __typename: String,
                val databaseId: String,
                val title: String,
                override val isNewOngoing: Boolean,
                override val series: Series,
              ) : Episode,
                  Timeline.PublishedMagazine.MagazineLabel.LatestFreeBackIssue.FreeEpisode {
                companion object

                /**
                 * Satisfies SeriesCore, Episode.Series and the Timeline series type at once. Only
                 * databaseId and title are guaranteed non-null.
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
                    Episode.Series,
                    Timeline.PublishedMagazine.MagazineLabel.LatestFreeBackIssue.FreeEpisode.Series {
                  companion object
                }
              }
            }
          }
        }
      }

      /**
       * Same Timeline fields as Thursday, declared as its own type.
       */
      data class Tuesday(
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
}
