package app.graphql2


import com.apollographql.apollo.api.Query
import com.torritor.cyvezo.domain.model.id.SeriesId
import fragment.EpisodeFragment
import fragment.ScheduleFragment
import fragment.SeriesFragment
import java.time.ZonedDateTime
/**
 * Data is the type argument given to Query, so this query's results are typed as Data.
 */
class LatestEpisodesQuery : Query<LatestEpisodesQuery.Data2> {
    companion object

    /**
     * Both fields are nullable, so a result may carry neither; callers must handle a null content
     * and a null items list separately.
     */
    data class Data(val content: Content?, val items: List<MagazineBanner>?) : Query.Data {
        data class Content(
            val friday: Friday,
            val latestEpisode: Episode,
            val pastEpisode: Saturday,
            val saturday: Magazine,
            val sunday: Ranking,
            val textbox1: Featured,
            val extra: Schedule,
        ) {
            /**
             * labels hold LatestEpisode values and episodes hold PastEpisode values, whatever the
             * names suggest; only articles may be null, while the two episode lists are non-null
             * but may be empty.
             */
            data class Schedule(
                val typename: String,
                val databaseId: String,
                val scheduleStartAt: ZonedDateTime,
                val labels: List<LatestEpisode>,
                val episodes: List<PastEpisode>,
                val articles: List<Magazine>?,
            ) : ScheduleFragment {
                /**
                 * The empty companion objects let companion extension functions be declared on
                 * these types.
                 */
                companion object

                /**
                 * This stays separate from PastEpisode despite identical fields, because each
                 * implements a different ScheduleFragment member interface and nests its own
                 * Series type.
                 */
                data class LatestEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : EpisodeFragment, ScheduleFragment.LatestEpisode {
                    companion object

                    /**
                     * databaseId is a SeriesId here, while the enclosing episode's databaseId is a
                     * plain String.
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
                    ) : SeriesFragment, EpisodeFragment.Series {
                        companion object
                    }
                }

                data class PastEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : EpisodeFragment, ScheduleFragment.PastEpisode {
                    companion object

                    data class Series(
                        val __typename: String,
                        override val databaseId: SeriesId,
                        override val title: String,
                        override val shortDescription: String?,
                        override val supportsTicket: Boolean?,
                        override val likeCount: Int?,
                        override val thumbnailUriTemplate: String?,
                        override val subThumbnailHorizontalWithLogo: String?,
                    ) : SeriesFragment, EpisodeFragment.Series {
                        companion object
                    }
                }
            }
        }
    }
}
