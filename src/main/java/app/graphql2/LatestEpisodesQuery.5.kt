package app.graphql2


import com.apollographql.apollo.api.Query
import app.viewmodel.Premium
import app.viewmodel.SeriesCore
import app.viewmodel.Timeline
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
class LatestEpisodesQuery() : Query<LatestEpisodesQuery.Data2> {
  /**
   * Content and items can each be null on their own, so callers must handle both cases.
   */
  data class Data2(
    val content: Content?,
    val items: List<MagazineBanner>?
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
       * Member types must match Timeline's overrides. The episode lists are never null but may be
       * empty. Recommendations may be null.
       */
      data class Featured(
        override val __typename: String,
        override val id: String,
        override val publishedAt: ZonedDateTime,
        override val latestEpisodes: List<LatestEpisode>,
        override val pastEpisodes: List<PastEpisode>,
        override val recommendations: List<PublishedMagazine>?
      ) : Timeline {
        data class LatestEpisode(
          val __typename: String,
          val databaseId: String,
          val title: String,
          override val isNewOngoing: Boolean,
          override val series: Series
        ) : Premium, Timeline.RecentItem {
          /**
           * Kept separate from PastEpisode.Series even though the fields match. The two are
           * unrelated types, so shared code should accept SeriesCore or Premium.PremiumSeries. A
           * null supportsTicket or likeCount stays distinct from false or zero.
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
          ) : SeriesCore, Premium.PremiumSeries {
            /**
             * The empty companion lets extension functions be declared on Series.Companion.
             */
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
        ) : Premium, Timeline.RankingItem {
          data class Series(
            val __typename: String,
            override val databaseId: SeriesId,
            override val title: String,
            override val shortDescription: String?,
            override val supportsTicket: Boolean?,
            override val likeCount: Int?,
            override val thumbnailUriTemplate: String?,
            override val subThumbnailHorizontalWithLogo: String?
          ) : SeriesCore, Premium.PremiumSeries {
            companion object
          }

          companion object
        }

        companion object
      }
    }
  }

  companion object
}
