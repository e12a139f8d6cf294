package app.graphql2


import com.apollographql.apollo.api.Query
import app.viewmodel.Premium
import app.viewmodel.SeriesCore
import app.viewmodel.Timeline
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
// Friday, Episode, Ranking, Featured and Schedule (in Content), LatestEpisode and PastEpisode
// (in Saturday and Sunday), Sunday.PublishedMagazine and MagazineBanner are declared with the
// other members of this class.
class FinishReadingPageContent : Query<FinishReadingPageContent.Data2> {

    /**
     * Both fields are nullable, and each entry of items may be null, so readers must handle a
     * missing content block and skip null banners.
     */
    data class Data2(
        val content: Content?,
        val items: List<MagazineBanner?>?
    ) : Query.Data {

        /**
         * Every section here is non-null, so one Content value always carries all seven sections.
         */
        data class Content(
            val banner: Friday,
            val latestEpisode: Episode,
            val pastEpisode: Saturday,
            val sunday: Sunday,
            val ranking: Ranking,
            val tuesday: Featured,
            val extra: Schedule
        ) {
            /**
             * Latest and past episode lists are never null but may be empty, while
             * publishedMagazines may be null as well as empty.
             */
            data class Saturday(
                val typename: String,
                val heading: String,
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
                        override val latestFreeBackIssue: LatestFreeBackIssue?
                    ) : Timeline.Featured.Series {

                        /**
                         * A null latestFreeBackIssue on the label means there is no freeEpisodes
                         * list to show.
                         */
                        data class LatestFreeBackIssue(
                            override val freeEpisodes: List<FreeEpisode>
                        ) : Timeline.Featured.Series.Episodes {

                            data class FreeEpisode(
                                val __typename: String,
                                val databaseId: String,
                                val title: String,
                                override val isNewOngoing: Boolean,
                                override val series: Series
                            ) : Timeline.Featured.Series.Episodes.Episode, Premium {

                                /**
                                 * One record serves Premium, Timeline and SeriesCore at once. Its
                                 * databaseId is a typed SeriesId, while the episode and label ids
                                 * are plain strings.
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
                                ) : Premium.Series, Timeline.Featured.Series.Episodes.Episode.Plan, SeriesCore {

                                    /**
                                     * An empty companion lets extension functions be declared on
                                     * Series.Companion.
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

            /**
             * Inside Sunday, PublishedMagazine resolves to Sunday's own nested class, not to
             * Saturday's.
             */
            data class Sunday(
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

    companion object {

    }
}
