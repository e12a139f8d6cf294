package app.graphql2


import com.apollographql.apollo.api.Query
import app.viewmodel.Premium
import app.viewmodel.SeriesCore
import app.viewmodel.Timeline
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
class FinishReadingPageContent : Query<FinishReadingPageContent.Data> {

  companion object

  /**
   * Both fields and every entry of items may be null, so readers must handle a missing content
   * block and gaps in the list.
   */
  data class Data(
    val content: Content?,
    val items: List<MagazineBanner?>?
  ) : Query.Data {
    data class Content(
      val banner: Friday,
      val latestEpisode: Episode,
      val pastEpisode: Saturday,
      val sunday: Magazine,
      val ranking: Ranking,
      val tuesday: Featured,
      val extra: Schedule
    ) {
      /**
       * latestEpisodes and pastEpisodes are always present but may hold null entries, while
       * publishedMagazines may itself be null.
       */
      data class Episode(
        val name: String,
        val name2: String,
        val serialUpdatedDate: ZonedDateTime,
        val latestEpisodes: List<LatestEpisode?>,
        val pastEpisodes: List<PastEpisode?>,
        val publishedMagazines: List<Data1?>?
      ) : Timeline {
        /**
         * Same fields as PastEpisode, but only this type implements Timeline.RecentItem, so the
         * two are not interchangeable.
         */
        data class LatestEpisode(
          val __typename: String,
          val databaseId: String,
          val title: String,
          override val isNewOngoing: Boolean,
          override val series: Series
        ) : Premium,
            Timeline.RecentItem {
          /**
           * This is a separate class from PastEpisode.Series even though the fields match, so
           * instances of the two never compare equal.
           */
          data class Series(
            val __typename: String,
            override val databaseId: SeriesId,
            override val title: String,
            override val shortDescription: String?,
            override val supportsTicket: Boolean?,
            override val likeCount: Int?,
            override val thumbnailUriTemplate: String?,
            override val subThumbnailHorizontalWithLogo: String?
          ) : SeriesCore,
              Premium.PremiumSeries {
            companion object
          }

          companion object
        }

        data class PastEpisode(
          val __typename: String,
          val databaseId: String,
          val title: String,
          override val isNewOngoing: Boolean,
          override val series: Series
        ) : Premium,
            Timeline.RankingItem {
          data class Series(
            val __typename: String,
            override val databaseId: SeriesId,
            override val title: String,
            override val shortDescription: String?,
            override val supportsTicket: Boolean?,
            override val likeCount: Int?,
            override val thumbnailUriTemplate: String?,
            override val subThumbnailHorizontalWithLogo: String?
          ) : SeriesCore,
              Premium.PremiumSeries {
            companion object
          }

          companion object
        }

        companion object
      }
    }
  }
}
