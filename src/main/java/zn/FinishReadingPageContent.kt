package zn

import app.viewmodel.Banner
import app.viewmodel.Premium
import app.viewmodel.SeriesCore
import app.viewmodel.Timeline
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import r1.s0_2

/**
 * The class is typed with its own Data, and Data implements s0_2.a_2. Renaming or moving Data
 * means changing both places.
 */
class FinishReadingPageContent : s0_2<FinishReadingPageContent.Data> {
    /**
     * This empty companion lets extensions be declared on FinishReadingPageContent.Companion.
     */
    companion object

    /**
     * The null and empty cases differ. A null serialsDaily or serialsOthers means no value was
     * present, while an empty serialsOthers list means there were no banners.
     */
    data class Data(
        val serialsDaily: SerialsDaily?,
        val serialsOthers: List<MagazineBanner>?,
    ) : s0_2.a_2 {
        /**
         * Parameters run alphabetically, not in weekday order, so componentN, copy and toString
         * follow that order too. For example, val (a, b) = serialsDaily gives friday and then
         * monday, not monday and tuesday.
         */
        data class SerialsDaily(
            val friday: Friday,
            val monday: Monday,
            val saturday: Saturday,
            val sunday: Sunday,
            val thursday: Thursday,
            val tuesday: Tuesday,
            val wednesday: Wednesday,
        ) {
            /**
             * The seven day classes have the same fields but are separate types, so one day's
             * value never fits another day's parameter. Code that handles all days the same way
             * has to go through Timeline.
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
                 * This empty companion lets code declare extensions on Friday.Companion. Removing
                 * it breaks any such extension. The companions on the other types here serve the
                 * same purpose.
                 */
                companion object

                /**
                 * Each day has its own LatestEpisode and Series types. A Friday.LatestEpisode is
                 * never equal to a Monday.LatestEpisode, even when every field matches, because
                 * data class equals also checks the class.
                 */
                data class LatestEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, Timeline.RecentItem {
                    companion object

                    /**
                     * Only databaseId and title are non-null here. The other SeriesCore and
                     * PremiumSeries fields can be null, so callers must handle a missing
                     * description, ticket flag, like count or thumbnail.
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
                    ) : Premium.PremiumSeries, SeriesCore {
                        companion object
                    }
                }

                /**
                 * PastEpisode has the same fields as LatestEpisode but implements
                 * Timeline.RankingItem instead of Timeline.RecentItem. Moving an item between the
                 * two lists means building the other type, not casting it.
                 */
                data class PastEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, Timeline.RankingItem {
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
                    ) : Premium.PremiumSeries, SeriesCore {
                        companion object
                    }
                }

                /**
                 * publishedDate is a ZonedDateTime, and ZonedDateTime.equals compares the zone as
                 * well as the instant. So the same moment given in two different zones makes two
                 * magazines unequal.
                 */
                data class PublishedMagazine(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    val publishedDate: ZonedDateTime,
                    val cover: Cover?,
                    val nextMagazine: NextMagazine?,
                ) : Timeline.MagazineItem
                {
                    // thumbnailUriTemplate is non-null, but cover itself can be null. A magazine
                    // with no cover has cover set to null, not an empty template.
                    data class Cover(
                        val thumbnailUriTemplate: String,
                    )
                    // nextMagazine is null when there is no next issue to show. Otherwise it
                    // carries only that publishedDate.
                    data class NextMagazine(
                        val publishedDate: ZonedDateTime,
                    )
                }
            }

            /**
             * Same structure as Friday. Its nested types are separate from Friday's, so a change
             * to one day's shape has to be repeated in all seven.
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

                data class LatestEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, Timeline.RecentItem {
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
                    ) : Premium.PremiumSeries, SeriesCore {
                        companion object
                    }
                }

                data class PastEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, Timeline.RankingItem {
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
                    ) : Premium.PremiumSeries, SeriesCore {
                        companion object
                    }
                }

                /**
                 * publishedMagazines is nullable while both episode lists are not. A day with no
                 * magazines can have null here, but its episode lists are always present.
                 */
                data class PublishedMagazine(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    val publishedDate: ZonedDateTime,
                    val cover: Cover?,
                    val nextMagazine: NextMagazine?,
                ) : Timeline.MagazineItem {
                    data class Cover(
                        val thumbnailUriTemplate: String,
                    )
                    data class NextMagazine(
                        val publishedDate: ZonedDateTime,
                    )
                }
            }

            /**
             * Same structure as Friday, with its own nested types. Any change here must be made in
             * every day class.
             */
            data class Saturday(
                val __typename: String,
                val name: String,
                override val serialUpdatedDate: ZonedDateTime,
                override val latestEpisodes: List<LatestEpisode>,
                override val pastEpisodes: List<PastEpisode>,
                override val publishedMagazines: List<PublishedMagazine>?,
            ) : Timeline {
                companion object

                data class LatestEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, Timeline.RecentItem {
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
                    ) : Premium.PremiumSeries, SeriesCore {
                        companion object
                    }
                }

                data class PastEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, Timeline.RankingItem {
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
                    ) : Premium.PremiumSeries, SeriesCore {
                        companion object
                    }
                }

                data class PublishedMagazine(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    val publishedDate: ZonedDateTime,
                    val cover: Cover?,
                    val nextMagazine: NextMagazine?,
                ) : Timeline.MagazineItem {
                    data class Cover(
                        val thumbnailUriTemplate: String,
                    )
                    data class NextMagazine(
                        val publishedDate: ZonedDateTime,
                    )
                }
            }

            /**
             * Same structure as Friday, with its own nested types. Any change here must be made in
             * every day class.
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

                data class LatestEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, Timeline.RecentItem {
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
                    ) : Premium.PremiumSeries, SeriesCore {
                        companion object
                    }
                }

                data class PastEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, Timeline.RankingItem {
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
                    ) : Premium.PremiumSeries, SeriesCore {
                        companion object
                    }
                }

                data class PublishedMagazine(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    val publishedDate: ZonedDateTime,
                    val cover: Cover?,
                    val nextMagazine: NextMagazine?,
                ) : Timeline.MagazineItem {
                    data class Cover(
                        val thumbnailUriTemplate: String,
                    )
                    data class NextMagazine(
                        val publishedDate: ZonedDateTime,
                    )
                }
            }

            /**
             * Same structure as Friday, with its own nested types. Any change here must be made in
             * every day class.
             */
            data class Thursday(
                val __typename: String,
                val name: String,
                override val serialUpdatedDate: ZonedDateTime,
                override val latestEpisodes: List<LatestEpisode>,
                override val pastEpisodes: List<PastEpisode>,
                override val publishedMagazines: List<PublishedMagazine>?,
            ) : Timeline {
                companion object

                data class LatestEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, Timeline.RecentItem {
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
                    ) : Premium.PremiumSeries, SeriesCore {
                        companion object
                    }
                }

                data class PastEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, Timeline.RankingItem {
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
                    ) : Premium.PremiumSeries, SeriesCore {
                        companion object
                    }
                }

                data class PublishedMagazine(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    val publishedDate: ZonedDateTime,
                    val cover: Cover?,
                    val nextMagazine: NextMagazine?,
                ) : Timeline.MagazineItem {
                    data class Cover(
                        val thumbnailUriTemplate: String,
                    )
                    data class NextMagazine(
                        val publishedDate: ZonedDateTime,
                    )
                }
            }

            /**
             * Same structure as Friday, with its own nested types. Any change here must be made in
             * every day class.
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

                data class LatestEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, Timeline.RecentItem {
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
                    ) : Premium.PremiumSeries, SeriesCore {
                        companion object
                    }
                }

                data class PastEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, Timeline.RankingItem {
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
                    ) : Premium.PremiumSeries, SeriesCore {
                        companion object
                    }
                }

                data class PublishedMagazine(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    val publishedDate: ZonedDateTime,
                    val cover: Cover?,
                    val nextMagazine: NextMagazine?,
                ) : Timeline.MagazineItem {
                    data class Cover(
                        val thumbnailUriTemplate: String,
                    )
                    data class NextMagazine(
                        val publishedDate: ZonedDateTime,
                    )
                }
            }

            /**
             * Same structure as Friday, with its own nested types. Any change here must be made in
             * every day class.
             */
            data class Wednesday(
                val __typename: String,
                val name: String,
                override val serialUpdatedDate: ZonedDateTime,
                override val latestEpisodes: List<LatestEpisode>,
                override val pastEpisodes: List<PastEpisode>,
                override val publishedMagazines: List<PublishedMagazine>?,
            ) : Timeline {
                companion object

                data class LatestEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, Timeline.RecentItem {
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
                    ) : Premium.PremiumSeries, SeriesCore {
                        companion object
                    }
                }

                data class PastEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, Timeline.RankingItem {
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
                    ) : Premium.PremiumSeries, SeriesCore {
                        companion object
                    }
                }

                data class PublishedMagazine(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    val publishedDate: ZonedDateTime,
                    val cover: Cover?,
                    val nextMagazine: NextMagazine?,
                ) : Timeline.MagazineItem {
                    data class Cover(
                        val thumbnailUriTemplate: String,
                    )
                    data class NextMagazine(
                        val publishedDate: ZonedDateTime,
                    )
                }
            }
        }

        /**
         * Implements Banner. values is non-null but can be empty, and in that case nothing is
         * shown in the banner.
         */
        data class MagazineBanner(
            val __typename: String,
            val values: List<Value>,
        ) : Banner {
            /**
             * Value implements no interface and has no companion, so extensions on Value.Companion
             * are not possible here. focus and thumbnail are both required.
             */
            data class Value(
                val __typename: String,
                val focus: Boolean,
                val thumbnail: String,
                val title: String,
            )
        }
    }
}
