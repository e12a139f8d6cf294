package app.graphql2


import com.apollographql.apollo.api.Query
import app.viewmodel.Premium
import app.viewmodel.RecommendTab
import app.viewmodel.SeriesCore
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
class FinishReadingPageContent : Query<FinishReadingPageContent.Data2> {

    class Data2(
        val content: Content?,
        val items: List<Item?>?,
    ) : Query.Data {

        class Content(
            val banner: Friday,
            val episode: Episode,
            val pastEpisode: Saturday,
            val sunday: Magazine,
            val ranking: Ranking,
            val tuesday: Featured,
            val extra: Schedule,
        ) {

            /**
             * Equality includes serialUpdatedDate, and ZonedDateTime.equals compares zone as well
             * as instant, so the same moment in two zones makes unequal values. banners may be
             * null, while both episode lists are always present, though possibly empty.
             */
            data class Saturday(
                val typename: String,
                val heading: String,
                val serialUpdatedDate: ZonedDateTime,
                val latestEpisodes: List<LatestEpisode>,
                val pastEpisodes: List<PastEpisode>,
                val banners: List<PublishedMagazine>?,
            ) : RecommendTab {

                /**
                 * A LatestEpisode never equals a PastEpisode with the same fields, because data
                 * class equality checks the class. Each keeps its own Series type.
                 */
                data class LatestEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, RecommendTab.RecentItem {

                    /**
                     * The series id is typed as SeriesId, while the episode databaseId stays a
                     * plain String. The nullable fields must be handled by every SeriesCore
                     * reader.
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

                    /**
                     * The empty companion lets extension functions be declared on the type itself.
                     */
                    companion object
                }

                data class PastEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, RecommendTab.RankingItem {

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

}
