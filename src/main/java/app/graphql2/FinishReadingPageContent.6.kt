package app.graphql2


import com.apollographql.apollo.api.Query
import app.viewmodel.Premium
import app.viewmodel.SeriesCore
import app.viewmodel.Timeline
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
class FinishReadingPageContent(
) : Query<FinishReadingPageContent.Data2> {

  /**
   * Both fields are nullable and independent, so a response may carry content without items, items
   * without content, or neither.
   */
  data class Data2(
    val content: Content?,
    val items: List<MagazineBanner>?,
  ) : Query.Data {
    data class Content(
      val banner: Friday,
      val latestEpisode: Episode,
      val pastEpisode: Saturday,
      val sunday: Magazine,
      val ranking: Ranking,
      val tuesday: Featured,
      val extra: Schedule,
    ) {
      /**
       * latestEpisodes and pastEpisodes are never null but can be empty. publishedMagazines can be
       * null.
       */
      data class Ranking(
        val typeName: String,
        val databaseKey: String,
        val publishedAt: ZonedDateTime,
        val latestEpisodes: List<LatestEpisode>,
        val pastEpisodes: List<PastEpisode>,
        val publishedMagazines: List<PublishedMagazine>?,
      ) : Timeline {
        /**
         * The episode id is a plain String, while the series id is typed as SeriesId.
         */
        data class LatestEpisode(
          val __typename: String,
          val databaseId: String,
          val title: String,
          override val isNewOngoing: Boolean,
          override val series: Series,
        ) : Premium, Timeline.RecentItem {
          /**
           * These fields match PastEpisode.Series but form a separate type. Code shared between
           * the two must go through SeriesCore or Premium.PremiumSeries.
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
          ) : SeriesCore, Premium.PremiumSeries {
            companion object
          }

          companion object
        }

        data class PastEpisode(
          val __typename: String,
          val databaseId: String,
          val title: String,
          override val isNewOngoing: Boolean,
          override val series: Series,
        ) : Premium, Timeline.RankingItem {
          data class Series(
            val __typename: String,
            override val databaseId: SeriesId,
            override val title: String,
            override val shortDescription: String?,
            override val supportsTicket: Boolean?,
            override val likeCount: Int?,
            override val thumbnailUriTemplate: String?,
            override val subThumbnailHorizontalWithLogo: String?,
          ) : SeriesCore, Premium.PremiumSeries {
            companion object
          }

          companion object
        }

        companion object
      }
    }
  }

  /**
   * The empty companion objects give extension functions a receiver on each type.
   */
  companion object
}
