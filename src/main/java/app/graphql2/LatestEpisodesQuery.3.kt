package app.graphql2


import com.apollographql.apollo.api.Query
import app.viewmodel.Premium
import app.viewmodel.SeriesCore
import app.viewmodel.Timeline
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
// This file shows part of LatestEpisodesQuery: its Data2 and Content types, and the Magazine
// type with its latest and past episodes and their series summaries, with their fields and the
// interface overrides they provide.
// Used here, declared in other parts:
//   class MagazineBanner
//   class Friday
//   class Episode
//   class Saturday
//   class Ranking
//   class Featured
//   class Schedule
//   class PublishedMagazine
//   interface Premium
//   interface SeriesCore
//   interface Premium.PremiumSeries
//   interface Timeline
//   interface Timeline.RecentItem
//   interface Timeline.RankingItem
//   fun hashCode(): Int
class LatestEpisodesQuery() : Query<LatestEpisodesQuery.Data2> {

    companion object

    /**
     * Both content and items are nullable, so callers must handle a response that lacks either
     * one.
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
             * Latest episodes serve as Timeline.RecentItem and past episodes as
             * Timeline.RankingItem. Both lists are non-null and may be empty, while
             * publishedMagazines may be null.
             */
            data class Magazine(
                val id: String,
                val name: String,
                val publishedAt: ZonedDateTime,
                val latestEpisodes: List<LatestEpisode>,
                val pastEpisodes: List<PastEpisode>,
                val publishedMagazines: List<PublishedMagazine>?
            ) : Timeline {

                companion object

                data class LatestEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: SeriesSummary
                ) : Premium, Timeline.RecentItem {

                    companion object

                    /**
                     * Lists every constructor field in declaration order. Update it by hand when a
                     * field is added, since this override replaces the generated one.
                     */
                    override fun toString() =
                        "LatestEpisode(__typename=$__typename, databaseId=$databaseId, title=$title, isNewOngoing=$isNewOngoing, series=$series)"

                    /**
                     * __typename takes part in equals and hashCode, so two summaries that differ
                     * only in __typename are unequal.
                     */
                    data class SeriesSummary(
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

                        /**
                         * Prints the name "Series", not "SeriesSummary", so log lines do not tell
                         * this type apart from PastSeriesSummary. Keep this string in step with
                         * the constructor when fields change.
                         */
                        override fun toString() =
                            "Series(__typename=$__typename, databaseId=$databaseId, title=$title, shortDescription=$shortDescription, supportsTicket=$supportsTicket, likeCount=$likeCount, thumbnailUriTemplate=$thumbnailUriTemplate, subThumbnailHorizontalWithLogo=$subThumbnailHorizontalWithLogo)"
                    }

                }

                data class PastEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: PastSeriesSummary
                ) : Premium, Timeline.RankingItem {

                    companion object

                    override fun toString() =
                        "PastEpisode(__typename=$__typename, databaseId=$databaseId, title=$title, isNewOngoing=$isNewOngoing, series=$series)"

                    /**
                     * Has the same fields as SeriesSummary but is a separate type. Data class
                     * equality also compares the class, so a PastSeriesSummary never equals a
                     * SeriesSummary with the same values.
                     */
                    data class PastSeriesSummary(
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

                        /**
                         * Prints "Series" exactly as SeriesSummary does, so log output alone
                         * cannot show which of the two types produced a line.
                         */
                        override fun toString() =
                            "Series(__typename=$__typename, databaseId=$databaseId, title=$title, shortDescription=$shortDescription, supportsTicket=$supportsTicket, likeCount=$likeCount, thumbnailUriTemplate=$thumbnailUriTemplate, subThumbnailHorizontalWithLogo=$subThumbnailHorizontalWithLogo)"
                    }
                }
            }
        }
    }
}
