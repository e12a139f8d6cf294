package app.graphql2


import com.apollographql.apollo.api.Query
import app.viewmodel.Premium
import app.viewmodel.SeriesCore
import app.viewmodel.Timeline
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

// This file holds part 3 of 15 of FinishReadingPageContent. It covers the
// Friday and Monday timelines and the published magazine, magazine label,
// free back issue, free episode and series types nested under Friday.
// Members used here that are declared elsewhere:
//   class MagazineBanner
//   class LatestEpisode (in Friday and in Monday)
//   class PastEpisode (in Friday and in Monday)
//   class Monday.PublishedMagazine
//   class Saturday
//   class Magazine
//   class Ranking
//   class Featured
//   class Schedule
//   Timeline.Featured.FeaturedSeries
//   Timeline.Featured.FeaturedSeries.FeaturedChapters
//   Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter
//   Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter.FeaturedPlan
//   Premium.PremiumSeries
//   SeriesCore
class FinishReadingPageContent : Query<FinishReadingPageContent.Data2> {
    /**
     * Both fields are nullable, so a Data2 may carry neither content nor banner items.
     */
    data class Data2(
        val content: Content?,
        val items: List<MagazineBanner>?,
    ) : Query.Data {
        data class Content(
            val banner: Friday,
            val latestEpisode: Monday,
            val pastEpisode: Saturday,
            val sunday: Magazine,
            val ranking: Ranking,
            val tuesday: Featured,
            val extra: Schedule,
        ) {
            /**
             * Friday and Monday share this shape, but each resolves LatestEpisode, PastEpisode and
             * PublishedMagazine to its own nested types, so their lists are not interchangeable.
             * publishedMagazines is nullable, unlike both episode lists, so readers must handle
             * null as well as empty.
             */
            data class Friday(
                val __typename: String,
                val name: String,
                override val serialUpdatedDate: ZonedDateTime,
                override val latestEpisodes: List<LatestEpisode>,
                override val pastEpisodes: List<PastEpisode>,
                override val publishedMagazines: List<PublishedMagazine>?,
            ) : Timeline {
                /**
                 * The empty companion gives a receiver for companion extension functions on this
                 * type.
                 */
                companion object

                /**
                 * Only openAt and magazineLabel implement Timeline.Featured. title is a separate
                 * field.
                 */
                data class PublishedMagazine(
                    val __typename: String,
                    override val openAt: ZonedDateTime,
                    val title: String,
                    override val magazineLabel: MagazineLabel,
                ) : Timeline.Featured {
                    companion object

                    /**
                     * latestFreeBackIssue may be null, so a label can exist with no free episodes.
                     */
                    data class MagazineLabel(
                        override val title: String,
                        override val databaseId: String,
                        override val publisherId: String,
                        override val latestFreeBackIssue: LatestFreeBackIssue?,
                    ) : Timeline.Featured.FeaturedSeries {
                        data class LatestFreeBackIssue(
                            override val freeEpisodes: List<FreeEpisode>,
                        ) : Timeline.Featured.FeaturedSeries.FeaturedChapters {
                            /**
                             * This one object is both Premium and a featured chapter. Its
                             * databaseId is a plain String, while Series.databaseId is typed
                             * SeriesId.
                             */
                            data class FreeEpisode(
                                val __typename: String,
                                val databaseId: String,
                                val title: String,
                                override val isNewOngoing: Boolean,
                                override val series: Series,
                            ) : Premium, Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter {
                                /**
                                 * One set of fields satisfies SeriesCore, Premium.PremiumSeries
                                 * and FeaturedPlan, so each optional field is nullable for all
                                 * three.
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
                                ) : SeriesCore, Premium.PremiumSeries, Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter.FeaturedPlan {
                                    companion object
                                }

                                companion object
                            }
                        }
                    }
                }
            }

            /**
             * Inside Monday, PublishedMagazine names Monday.PublishedMagazine, not the type nested
             * in Friday.
             */
            data class Monday(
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
