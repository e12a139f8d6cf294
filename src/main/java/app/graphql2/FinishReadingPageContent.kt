/*
 * Defines immutable response models for a finish-reading page query. Data2 holds an optional
 * Content and an optional list of banners, and Content holds seven required sections, each typed
 * by its own nested class. All sections but Magazine implement Timeline, which exposes an update
 * time, latest and past episode lists and an optional list of published magazines. Each magazine
 * nests a label, an optional latest free back issue, its free episodes and each episode's series.
 * Data classes take equals, hashCode and toString from their constructor properties, while
 * Magazine's nested types, Thursday, and Featured with its nested types write those three methods
 * by hand over the same fields. Every property is a val, so the constructor sets an instance fully
 * and no call order applies afterwards.
 */
package app.graphql2


import com.apollographql.apollo.api.Query
import app.viewmodel.Premium
import app.viewmodel.RecommendTab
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
// The pieces FinishReadingPageContent.2-.8 are merged here: each added one of the seven day
// sections of Content (or another copy of one). This class repeats the Data of
// LatestEpisodesQuery (FreeSerial) under other names and has no document; nothing calls it.
class FinishReadingPageContent : Query<FinishReadingPageContent.Data2> {
    /**
     * Both properties are nullable and independent of each other. A Data2 may carry content
     * without items, items without content, or neither, so callers have to check each before use.
     */
    data class Data2(
        val content: Content?,
        val items: List<MagazineBanner>?,
    ) : Query.Data {
        /**
         * Every section is non-null, so a Content exists only when all seven are present. Property
         * names do not follow the section types (latestEpisode is a Monday, sunday is a Magazine,
         * tuesday is a Featured), so read a section by its declared type. Content is a data class
         * that includes the Magazine, and Magazine compares by identity, so two Content values
         * built separately from the same data compare unequal.
         */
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
             * Timeline section in which both episode lists are required and only
             * publishedMagazines may be null. __typename and name are not part of the Timeline
             * contract, but data-class equality and hashing include them, so two Fridays that
             * differ only in name are unequal.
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
                 * The empty companion object lets extension functions and factories be declared on
                 * Friday.Companion without needing an instance.
                 */
                companion object

                /**
                 * Magazine entry under Friday. openAt and magazineLabel fulfil Timeline.Featured,
                 * while __typename and title are its own fields that still take part in equality,
                 * hashing and toString.
                 */
                data class PublishedMagazine(
                    val __typename: String,
                    override val openAt: ZonedDateTime,
                    val title: String,
                    override val magazineLabel: MagazineLabel,
                ) : Timeline.Featured {
                    companion object

                    /**
                     * Label of a published magazine. A null latestFreeBackIssue and an issue whose
                     * freeEpisodes list is empty are distinct states and never compare equal.
                     */
                    data class MagazineLabel(
                        override val title: String,
                        override val databaseId: String,
                        override val publisherId: String,
                        override val latestFreeBackIssue: LatestFreeBackIssue?,
                    ) : Timeline.Featured.FeaturedSeries {
                        /**
                         * Wraps the free episodes of the latest back issue. Equality is list
                         * equality, so element order counts and [a, b] is not equal to [b, a].
                         */
                        data class LatestFreeBackIssue(
                            override val freeEpisodes: List<FreeEpisode>,
                        ) : Timeline.Featured.FeaturedSeries.FeaturedChapters {
                            /**
                             * Free episode of the back issue, typed both as Premium and as a
                             * FeaturedChapter. isNewOngoing and series serve those interfaces,
                             * while __typename, databaseId and title are its own fields.
                             */
                            data class FreeEpisode(
                                val __typename: String,
                                val databaseId: String,
                                val title: String,
                                override val isNewOngoing: Boolean,
                                override val series: Series,
                            ) : Premium, Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter {
                                /**
                                 * Series of a free episode, serving SeriesCore,
                                 * Premium.PremiumSeries and FeaturedPlan at once. Only databaseId
                                 * and title are required. The five nullable fields compare with ==
                                 * semantics, so null equals null but never equals a present
                                 * string, false or 0.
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
             * Same fields and Timeline contract as Friday. Data-class equals checks the exact
             * class, so a Monday never equals a Friday even when every field value matches.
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

            /**
             * latestEpisodes and pastEpisodes are always present, while publishedMagazines may
             * itself be null.
             */
            data class Episode(
                val name: String,
                val name2: String,
                override val serialUpdatedDate: ZonedDateTime,
                override val latestEpisodes: List<LatestEpisode>,
                override val pastEpisodes: List<PastEpisode>,
                override val publishedMagazines: List<Data1>?
            ) : Timeline {
                /**
                 * Entry of Episode's latestEpisodes list, implementing Timeline.RecentItem.
                 * PastEpisode below has the same fields but implements Timeline.RankingItem, so
                 * each list satisfies a different item contract.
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
                     * Series of a latest episode. Unlike the free-episode Series, it implements
                     * only SeriesCore and Premium.PremiumSeries and has no FeaturedPlan role.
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

                /**
                 * Entry of Episode's pastEpisodes list. It is a separate class from LatestEpisode,
                 * so it never compares equal to one, even with identical field values.
                 */
                data class PastEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series
                ) : Premium,
                        Timeline.RankingItem {
                    /**
                     * Own Series copy for past episodes. A PastEpisode.Series and a
                     * LatestEpisode.Series holding the same values are still unequal, because
                     * data-class equals checks the class.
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

                companion object
            }

            /**
             * Timeline section whose own fields are named typename and heading rather than
             * __typename and name. Only the four overridden fields belong to Timeline, and
             * data-class equality also covers the two extra strings.
             */
            data class Saturday(
                val typename: String,
                val heading: String,
                override val serialUpdatedDate: ZonedDateTime,
                override val latestEpisodes: List<LatestEpisode>,
                override val pastEpisodes: List<PastEpisode>,
                override val publishedMagazines: List<PublishedMagazine>?,
            ) : Timeline {

                /**
                 * Magazine entry under Saturday. Its label, issue, episode and series types
                 * implement the Timeline.Featured.Series chain (Series, Episodes, Episode, Plan)
                 * instead of the FeaturedSeries chain used under Friday, Featured and Schedule.
                 */
                data class PublishedMagazine(
                    val __typename: String,
                    override val openAt: ZonedDateTime,
                    val title: String,
                    override val magazineLabel: MagazineLabel,
                ) : Timeline.Featured {

                    /**
                     * Label with a nullable latest free back issue. It implements
                     * Timeline.Featured.Series, and all four of its fields are interface
                     * overrides.
                     */
                    data class MagazineLabel(
                        override val title: String,
                        override val databaseId: String,
                        override val publisherId: String,
                        override val latestFreeBackIssue: LatestFreeBackIssue?
                    ) : Timeline.Featured.Series {

                        /**
                         * Holds the free episodes of the latest back issue as
                         * Timeline.Featured.Series.Episodes. An empty list is allowed and differs
                         * from the label having no issue at all.
                         */
                        data class LatestFreeBackIssue(
                            override val freeEpisodes: List<FreeEpisode>
                        ) : Timeline.Featured.Series.Episodes {

                            /**
                             * Free episode under Saturday, typed as Episodes.Episode and as
                             * Premium. Only isNewOngoing and series are overrides; the other three
                             * fields are its own.
                             */
                            data class FreeEpisode(
                                val __typename: String,
                                val databaseId: String,
                                val title: String,
                                override val isNewOngoing: Boolean,
                                override val series: Series
                            ) : Timeline.Featured.Series.Episodes.Episode, Premium {

                                /**
                                 * Series of a Saturday free episode, implementing Premium.Series
                                 * rather than Premium.PremiumSeries, together with Episode.Plan
                                 * and SeriesCore. All eight fields, __typename included, feed
                                 * data-class equality and hashing.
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
             * Timeline section with Friday's field layout but no nested types of its own, so its
             * LatestEpisode, PastEpisode and PublishedMagazine names resolve outside the class.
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

            /**
             * Section implementing RecommendTab instead of Timeline, carrying id and publishedAt
             * where the Timeline sections carry __typename and serialUpdatedDate. As a plain class
             * without equals, it compares by identity: two Magazines with the same fields are
             * equal only if they are the same instance.
             */
            class Magazine(
                val id: String,
                val name: String,
                val publishedAt: ZonedDateTime,
                val latestEpisodes: List<LatestEpisode>,
                val pastEpisodes: List<PastEpisode>,
                val publishedMagazines: List<PublishedMagazine>?,
            ) : RecommendTab {

                companion object

                /**
                 * Magazine entry whose four properties are private and read through getters.
                 * getOpenAt and getMagazineLabel implement RecommendTab.FeaturedPublishedMagazine,
                 * while getTitle and get__typename are extra accessors with no interface behind
                 * them.
                 */
                class PublishedMagazine(
                    private val __typename: String,
                    private val openAt: ZonedDateTime,
                    private val title: String,
                    private val magazineLabel: MagazineLabel,
                ) : RecommendTab.FeaturedPublishedMagazine {

                    override fun getOpenAt(): ZonedDateTime {
                        return openAt
                    }

                    override fun getMagazineLabel(): MagazineLabel {
                        return magazineLabel
                    }

                    fun getTitle(): String {
                        return title
                    }

                    fun get__typename(): String {
                        return __typename
                    }

                    /**
                     * Checks identity first, then type, then __typename, openAt, title and
                     * magazineLabel, returning false at the first mismatch. The magazineLabel step
                     * recurses through MagazineLabel, LatestFreeBackIssue and FreeEpisode equality
                     * down to each Series.
                     */
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is PublishedMagazine) return false
                        if (__typename != other.__typename) return false
                        if (openAt != other.openAt) return false
                        if (title != other.title) return false
                        if (magazineLabel != other.magazineLabel) return false

                        return true
                    }

                    /**
                     * Folds the same four fields that equals compares, so equal objects hash
                     * equally. With field hashes h1 to h4 the result is ((h1*31 + h2)*31 + h3)*31
                     * + h4, that is 29791*h1 + 961*h2 + 31*h3 + h4, wrapping silently on Int
                     * overflow.
                     */
                    override fun hashCode(): Int {
                        var result = __typename.hashCode()
                        result = 31 * result + openAt.hashCode()
                        result = 31 * result + title.hashCode()
                        result = 31 * result + magazineLabel.hashCode()
                        return result
                    }

                    /**
                     * Produces the same text a data class would, so log lines read alike across
                     * data and hand-written classes. The nested label prints through its own
                     * toString.
                     */
                    override fun toString(): String {
                        return "PublishedMagazine(__typename=$__typename, openAt=$openAt, title=$title, magazineLabel=$magazineLabel)"
                    }

                    companion object

                    /**
                     * Label whose four values are public vals and are also returned by the
                     * interface getter overrides below. latestFreeBackIssue may be null.
                     */
                    class MagazineLabel(
                        val title: String,
                        val databaseId: String,
                        val publisherId: String,
                        val latestFreeBackIssue: LatestFreeBackIssue?,
                    ) : RecommendTab.FeaturedPublishedMagazine.FeaturedMagazineLabel {

                        override fun getDatabaseId(): String {
                            return databaseId
                        }

                        override fun getPublisherId(): String {
                            return publisherId
                        }

                        /**
                         * Null means the label has no free back issue.
                         */
                        override fun getLatestFreeBackIssue(): LatestFreeBackIssue? {
                            return latestFreeBackIssue
                        }

                        /**
                         * Compares title, databaseId and publisherId, then latestFreeBackIssue.
                         * For the nullable last field, != treats two nulls as equal and treats
                         * null against a present issue as unequal.
                         */
                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is MagazineLabel) return false
                            if (title != other.title) return false
                            if (databaseId != other.databaseId) return false
                            if (publisherId != other.publisherId) return false
                            if (latestFreeBackIssue != other.latestFreeBackIssue) return false

                            return true
                        }

                        override fun getTitle(): String {
                            return title
                        }

                        /**
                         * Uses the same field order as equals. A null latestFreeBackIssue adds 0,
                         * so with string hashes a, b and c the result is 29791*a + 961*b + 31*c.
                         */
                        override fun hashCode(): Int {
                            var result = title.hashCode()
                            result = 31 * result + databaseId.hashCode()
                            result = 31 * result + publisherId.hashCode()
                            result = 31 * result + (latestFreeBackIssue?.hashCode() ?: 0)
                            return result
                        }

                        override fun toString(): String {
                            return "MagazineLabel(title=$title, databaseId=$databaseId, publisherId=$publisherId, latestFreeBackIssue=$latestFreeBackIssue)"
                        }

                        /**
                         * Equality and hashing delegate to the free-episode list. Under the
                         * java.util.List contract an empty list hashes to 1, and two issues are
                         * equal only when their episodes match pairwise in the same order.
                         */
                        class LatestFreeBackIssue(
                            val freeEpisodes: List<FreeEpisode>,
                        ) : RecommendTab.FeaturedPublishedMagazine.FeaturedMagazineLabel.FeaturedLatestFreeBackIssue {

                            override fun getFreeEpisodes(): List<FreeEpisode> {
                                return freeEpisodes
                            }

                            override fun equals(other: Any?): Boolean {
                                if (this === other) return true
                                if (other !is LatestFreeBackIssue) return false
                                if (freeEpisodes != other.freeEpisodes) return false

                                return true
                            }

                            override fun hashCode(): Int {
                                return freeEpisodes.hashCode()
                            }

                            override fun toString(): String {
                                return "LatestFreeBackIssue(freeEpisodes=$freeEpisodes)"
                            }

                            /**
                             * Free episode under the magazine label. isNewOngoing and getSeries
                             * override interface members, while getDatabaseId, getTitle and
                             * get__typename are additional accessors.
                             */
                            class FreeEpisode(
                                val __typename: String,
                                val databaseId: String,
                                val title: String,
                                val isNewOngoing: Boolean,
                                val series: Series,
                            ) : Premium,
                                RecommendTab.FeaturedPublishedMagazine.FeaturedMagazineLabel.FeaturedLatestFreeBackIssue.FeaturedFreeEpisode {
                                override fun isNewOngoing(): Boolean {
                                    return isNewOngoing
                                }

                                fun getDatabaseId(): String {
                                    return databaseId
                                }

                                override fun getSeries(): Series {
                                    return series
                                }

                                fun getTitle(): String {
                                    return title
                                }

                                /**
                                 * Compares __typename, databaseId, title, isNewOngoing and series
                                 * in that order. The series step is a full field-by-field Series
                                 * comparison.
                                 */
                                override fun equals(other: Any?): Boolean {
                                    if (this === other) return true
                                    if (other !is FreeEpisode) return false
                                    if (__typename != other.__typename) return false
                                    if (databaseId != other.databaseId) return false
                                    if (title != other.title) return false
                                    if (isNewOngoing != other.isNewOngoing) return false
                                    if (series != other.series) return false

                                    return true
                                }

                                fun get__typename(): String {
                                    return __typename
                                }

                                /**
                                 * On the JVM a Boolean hashes to 1231 for true and 1237 for false,
                                 * and one more multiply by 31 follows for series. So flipping only
                                 * isNewOngoing from true to false raises the result by 31 * 6 =
                                 * 186, modulo Int wrap-around.
                                 */
                                override fun hashCode(): Int {
                                    var result = __typename.hashCode()
                                    result = 31 * result + databaseId.hashCode()
                                    result = 31 * result + title.hashCode()
                                    result = 31 * result + isNewOngoing.hashCode()
                                    result = 31 * result + series.hashCode()
                                    return result
                                }

                                override fun toString(): String {
                                    return "FreeEpisode(__typename=$__typename, databaseId=$databaseId, title=$title, isNewOngoing=$isNewOngoing, series=$series)"
                                }

                                companion object

                                /**
                                 * Series of a free episode, readable through SeriesCore,
                                 * Premium.PremiumSeries and the FeaturedSeries interface. The five
                                 * nullable values are returned unchanged by their getters, so a
                                 * null passes through to callers.
                                 */
                                class Series(
                                    val __typename: String,
                                    val databaseId: SeriesId,
                                    val title: String,
                                    val shortDescription: String?,
                                    val supportsTicket: Boolean?,
                                    val likeCount: Int?,
                                    val thumbnailUriTemplate: String?,
                                    val subThumbnailHorizontalWithLogo: String?,
                                ) : SeriesCore, Premium.PremiumSeries,
                                    RecommendTab.FeaturedPublishedMagazine.FeaturedMagazineLabel.FeaturedLatestFreeBackIssue.FeaturedFreeEpisode.FeaturedSeries {
                                    override fun getDatabaseId(): SeriesId {
                                        return databaseId
                                    }

                                    override fun getThumbnailUriTemplate(): String? {
                                        return thumbnailUriTemplate
                                    }

                                    override fun getSupportsTicket(): Boolean? {
                                        return supportsTicket
                                    }

                                    override fun getShortDescription(): String? {
                                        return shortDescription
                                    }

                                    override fun getLikeCount(): Int? {
                                        return likeCount
                                    }

                                    /**
                                     * Compares all eight fields in declaration order, with ==
                                     * semantics on the five nullable ones. A missing likeCount
                                     * (null) therefore never equals a likeCount of 0.
                                     */
                                    override fun equals(other: Any?): Boolean {
                                        if (this === other) return true
                                        if (other !is Series) return false
                                        if (__typename != other.__typename) return false
                                        if (databaseId != other.databaseId) return false
                                        if (title != other.title) return false
                                        if (shortDescription != other.shortDescription) return false
                                        if (supportsTicket != other.supportsTicket) return false
                                        if (likeCount != other.likeCount) return false
                                        if (thumbnailUriTemplate != other.thumbnailUriTemplate) return false
                                        if (subThumbnailHorizontalWithLogo != other.subThumbnailHorizontalWithLogo) return false

                                        return true
                                    }

                                    override fun getSubThumbnailHorizontalWithLogo(): String? {
                                        return subThumbnailHorizontalWithLogo
                                    }

                                    fun get__typename(): String {
                                        return __typename
                                    }

                                    override fun getTitle(): String {
                                        return title
                                    }

                                    /**
                                     * Eight-step fold in the same order as equals. When all five
                                     * nullable fields are null, each of the last five steps only
                                     * multiplies by 31, giving (961*h1 + 31*h2 + h3) * 31^5, where
                                     * 31^5 = 28629151.
                                     */
                                    override fun hashCode(): Int {
                                        var result = __typename.hashCode()
                                        result = 31 * result + databaseId.hashCode()
                                        result = 31 * result + title.hashCode()
                                        result = 31 * result + (shortDescription?.hashCode() ?: 0)
                                        result = 31 * result + (supportsTicket?.hashCode() ?: 0)
                                        result = 31 * result + (likeCount?.hashCode() ?: 0)
                                        result = 31 * result + (thumbnailUriTemplate?.hashCode() ?: 0)
                                        result = 31 * result + (subThumbnailHorizontalWithLogo?.hashCode()
                                            ?: 0)
                                        return result
                                    }

                                    override fun toString(): String {
                                        return "Series(__typename=$__typename, databaseId=$databaseId, title=$title, shortDescription=$shortDescription, supportsTicket=$supportsTicket, likeCount=$likeCount, thumbnailUriTemplate=$thumbnailUriTemplate, subThumbnailHorizontalWithLogo=$subThumbnailHorizontalWithLogo)"
                                    }

                                    companion object
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Section written as a plain class implementing RecommendTab with the Timeline-style
             * field layout. Its public vals are also returned by getter overrides, and equals,
             * hashCode and toString cover all six fields.
             */
            class Thursday(
                val __typename: String,
                val name: String,
                val serialUpdatedDate: ZonedDateTime,
                val latestEpisodes: List<LatestEpisode>,
                val pastEpisodes: List<PastEpisode>,
                val publishedMagazines: List<PublishedMagazine>?,
            ) : RecommendTab {

                override fun getSerialUpdatedDate(): ZonedDateTime {
                    return serialUpdatedDate
                }

                override fun getLatestEpisodes(): List<LatestEpisode> {
                    return latestEpisodes
                }

                override fun getPublishedMagazines(): List<PublishedMagazine>? {
                    return publishedMagazines
                }

                override fun getPastEpisodes(): List<PastEpisode> {
                    return pastEpisodes
                }

                fun getName(): String {
                    return name
                }

                /**
                 * The string and date checks run before the two list checks, which compare element
                 * by element. A mismatch in __typename, name or date therefore returns without
                 * walking any list.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Thursday) return false
                    if (__typename != other.__typename) return false
                    if (name != other.name) return false
                    if (serialUpdatedDate != other.serialUpdatedDate) return false
                    if (latestEpisodes != other.latestEpisodes) return false
                    if (pastEpisodes != other.pastEpisodes) return false
                    if (publishedMagazines != other.publishedMagazines) return false

                    return true
                }

                fun get__typename(): String {
                    return __typename
                }

                /**
                 * A null publishedMagazines adds 0 while an empty list adds 1, the java.util.List
                 * hash of no elements. The two cases therefore usually hash differently, matching
                 * equals, which treats them as unequal.
                 */
                override fun hashCode(): Int {
                    var result = __typename.hashCode()
                    result = 31 * result + name.hashCode()
                    result = 31 * result + serialUpdatedDate.hashCode()
                    result = 31 * result + latestEpisodes.hashCode()
                    result = 31 * result + pastEpisodes.hashCode()
                    result = 31 * result + (publishedMagazines?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "Thursday(__typename=$__typename, name=$name, serialUpdatedDate=$serialUpdatedDate, latestEpisodes=$latestEpisodes, pastEpisodes=$pastEpisodes, publishedMagazines=$publishedMagazines)"
                }

                companion object
            }

            /**
             * Timeline section whose own fields are typeName and databaseKey, with its own nested
             * LatestEpisode and PastEpisode types. publishedMagazines resolves to a type outside
             * Ranking, because Ranking declares none.
             */
            data class Ranking(
                val typeName: String,
                val databaseKey: String,
                override val serialUpdatedDate: ZonedDateTime,
                override val latestEpisodes: List<LatestEpisode>,
                override val pastEpisodes: List<PastEpisode>,
                override val publishedMagazines: List<PublishedMagazine>?,
            ) : Timeline {
                /**
                 * Recent-item entry for the Ranking section. It is equal only to another
                 * Ranking.LatestEpisode with all five fields equal.
                 */
                data class LatestEpisode(
                    val __typename: String,
                    val databaseId: String,
                    val title: String,
                    override val isNewOngoing: Boolean,
                    override val series: Series,
                ) : Premium, Timeline.RecentItem {
                    /**
                     * Series for a Ranking latest episode, limited to SeriesCore and
                     * Premium.PremiumSeries. Each nullable field may be null on its own.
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

                /**
                 * Ranking's past-list entry, implementing Timeline.RankingItem. It has the same
                 * fields as LatestEpisode, but as a distinct class it never compares equal to one.
                 */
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

            /**
             * Section written as a plain class. typeName and name are private and read through
             * getTypeName and getName, while the four Timeline values arrive as plain constructor
             * parameters and are stored in overriding vals. equals, hashCode and toString are
             * written out over all six values.
             */
            class Featured(
                private val typeName: String,
                private val name: String,
                serialUpdatedDate: ZonedDateTime,
                latestEpisodes: List<LatestEpisode>,
                pastEpisodes: List<PastEpisode>,
                publishedMagazines: List<PublishedMagazine>?,
            ) : Timeline {
                fun getTypeName() = typeName

                fun getName() = name

                /**
                 * The initialiser reads the constructor parameter of the same name, because
                 * parameters take precedence inside property initialisers. The stored val is what
                 * the Timeline contract sees.
                 */
                override val serialUpdatedDate: ZonedDateTime = serialUpdatedDate

                override val latestEpisodes: List<LatestEpisode> = latestEpisodes

                override val pastEpisodes: List<PastEpisode> = pastEpisodes

                override val publishedMagazines: List<PublishedMagazine>? = publishedMagazines

                /**
                 * Labels typeName as __typename, so the text has the same shape as the data-class
                 * sections even though the property has another name.
                 */
                override fun toString(): String =
                    "Featured(" +
                        "__typename=$typeName, " +
                        "name=$name, " +
                        "serialUpdatedDate=$serialUpdatedDate, " +
                        "latestEpisodes=$latestEpisodes, " +
                        "pastEpisodes=$pastEpisodes, " +
                        "publishedMagazines=$publishedMagazines" +
                        ")"

                /**
                 * Compares both private strings and then the four Timeline values. The other
                 * object's private fields are readable here because both objects are Featured
                 * instances.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Featured) return false
                    if (typeName != other.typeName) return false
                    if (name != other.name) return false
                    if (serialUpdatedDate != other.serialUpdatedDate) return false
                    if (latestEpisodes != other.latestEpisodes) return false
                    if (pastEpisodes != other.pastEpisodes) return false
                    if (publishedMagazines != other.publishedMagazines) return false
                    return true
                }

                /**
                 * Uses the same six values in equals order. A null publishedMagazines contributes
                 * 0 and an empty one contributes 1.
                 */
                override fun hashCode(): Int {
                    var result = typeName.hashCode()
                    result = 31 * result + name.hashCode()
                    result = 31 * result + serialUpdatedDate.hashCode()
                    result = 31 * result + (latestEpisodes.hashCode())
                    result = 31 * result + (pastEpisodes.hashCode())
                    result = 31 * result + (publishedMagazines?.hashCode() ?: 0)
                    return result
                }

                /**
                 * Magazine entry under Featured. typeName and title are public vals with extra
                 * getters, while openAt and magazineLabel come in as parameters stored in vals
                 * that override Timeline.Featured.
                 */
                class PublishedMagazine(
                    val typeName: String,
                    openAt: ZonedDateTime,
                    val title: String,
                    magazineLabel: MagazineLabel,
                ) : Timeline.Featured {
                    fun getTypeName() = typeName

                    override val openAt: ZonedDateTime = openAt

                    fun getTitle() = title

                    override val magazineLabel: MagazineLabel = magazineLabel

                    override fun toString(): String =
                        "PublishedMagazine(" +
                            "__typename=$typeName, " +
                            "openAt=$openAt, " +
                            "title=$title, " +
                            "magazineLabel=$magazineLabel" +
                            ")"

                    /**
                     * Uses the same check order as the hand-written magazine under Magazine:
                     * identity, type, then typeName, openAt, title and magazineLabel.
                     */
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is PublishedMagazine) return false
                        if (typeName != other.typeName) return false
                        if (openAt != other.openAt) return false
                        if (title != other.title) return false
                        if (magazineLabel != other.magazineLabel) return false
                        return true
                    }

                    /**
                     * Folds the four compared fields. For example, if every field hash were 1, the
                     * result would be 29791 + 961 + 31 + 1 = 30784.
                     */
                    override fun hashCode(): Int {
                        var result = typeName.hashCode()
                        result = 31 * result + openAt.hashCode()
                        result = 31 * result + title.hashCode()
                        result = 31 * result + magazineLabel.hashCode()
                        return result
                    }

                    /**
                     * Label whose four values are public vals, also returned by overriding getter
                     * functions. latestFreeBackIssue may be null.
                     */
                    class MagazineLabel(
                        val title: String,
                        val databaseId: String,
                        val publisherId: String,
                        val latestFreeBackIssue: LatestFreeBackIssue?,
                    ) : Timeline.Featured.FeaturedSeries {
                        override fun getTitle() = title

                        override fun getDatabaseId() = databaseId

                        override fun getPublisherId() = publisherId

                        override fun getLatestFreeBackIssue(): LatestFreeBackIssue? =
                            latestFreeBackIssue

                        override fun toString(): String =
                            "MagazineLabel(" +
                                "title=$title, " +
                                "databaseId=$databaseId, " +
                                "publisherId=$publisherId, " +
                                "latestFreeBackIssue=$latestFreeBackIssue" +
                                ")"

                        /**
                         * Two labels are equal only when title, databaseId, publisherId and the
                         * optional issue all match; two null issues count as a match.
                         */
                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is MagazineLabel) return false
                            if (title != other.title) return false
                            if (databaseId != other.databaseId) return false
                            if (publisherId != other.publisherId) return false
                            if (latestFreeBackIssue != other.latestFreeBackIssue) return false
                            return true
                        }

                        /**
                         * A null issue adds 0 in the last step, so the hash then depends only on
                         * the three strings.
                         */
                        override fun hashCode(): Int {
                            var result = title.hashCode()
                            result = 31 * result + databaseId.hashCode()
                            result = 31 * result + publisherId.hashCode()
                            result = 31 * result + (latestFreeBackIssue?.hashCode() ?: 0)
                            return result
                        }

                        /**
                         * Implements FeaturedChapters by returning the list through
                         * getFreeEpisodes; the list is also a public val.
                         */
                        class LatestFreeBackIssue(
                            val freeEpisodes: List<FreeEpisode>,
                        ) : Timeline.Featured.FeaturedSeries.FeaturedChapters {
                            /**
                             * Elements are non-null, like the episode lists on Featured and
                             * Schedule.
                             */
                            override fun getFreeEpisodes() = freeEpisodes

                            override fun toString(): String =
                                "LatestFreeBackIssue(" +
                                    "freeEpisodes=$freeEpisodes" +
                                    ")"

                            /**
                             * Equal when the episode lists have the same size and pairwise equal
                             * FreeEpisode values in the same order.
                             */
                            override fun equals(other: Any?): Boolean {
                                if (this === other) return true
                                if (other !is LatestFreeBackIssue) return false
                                if (freeEpisodes != other.freeEpisodes) return false
                                return true
                            }

                            /**
                             * The hash is the list hash alone. Under the java.util.List contract,
                             * one episode with hash e gives 31*1 + e = 31 + e.
                             */
                            override fun hashCode(): Int {
                                var result = freeEpisodes.hashCode()
                                return result
                            }

                            /**
                             * Free episode under the Featured magazine label. getIsNewOngoing and
                             * getSeries override FeaturedChapter members, and the other three
                             * getters are extra.
                             */
                            class FreeEpisode(
                                val typeName: String,
                                val databaseId: String,
                                val title: String,
                                val isNewOngoing: Boolean,
                                val series: Series,
                            ) : Premium,
                                Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter {
                                fun getTypeName() = typeName

                                fun getDatabaseId() = databaseId

                                fun getTitle() = title

                                override fun getIsNewOngoing() = isNewOngoing

                                override fun getSeries() = series

                                override fun toString(): String =
                                    "FreeEpisode(" +
                                        "__typename=$typeName, " +
                                        "databaseId=$databaseId, " +
                                        "title=$title, " +
                                        "isNewOngoing=$isNewOngoing, " +
                                        "series=$series" +
                                        ")"

                                /**
                                 * Compares typeName, databaseId, title, isNewOngoing and series,
                                 * stopping at the first difference.
                                 */
                                override fun equals(other: Any?): Boolean {
                                    if (this === other) return true
                                    if (other !is FreeEpisode) return false
                                    if (typeName != other.typeName) return false
                                    if (databaseId != other.databaseId) return false
                                    if (title != other.title) return false
                                    if (isNewOngoing != other.isNewOngoing) return false
                                    if (series != other.series) return false
                                    return true
                                }

                                /**
                                 * Uses the same five fields in equals order, with the Boolean
                                 * contributing 1231 or 1237.
                                 */
                                override fun hashCode(): Int {
                                    var result = typeName.hashCode()
                                    result = 31 * result + databaseId.hashCode()
                                    result = 31 * result + title.hashCode()
                                    result = 31 * result + isNewOngoing.hashCode()
                                    result = 31 * result + series.hashCode()
                                    return result
                                }

                                /**
                                 * Series that mixes three storage styles. typeName, databaseId,
                                 * title and both thumbnail values are public vals;
                                 * shortDescription, supportsTicket and likeCount are plain
                                 * parameters stored in overriding vals; and several values are
                                 * also returned through getter overrides.
                                 */
                                class Series(
                                    val typeName: String,
                                    val databaseId: SeriesId,
                                    val title: String,
                                    shortDescription: String?,
                                    supportsTicket: Boolean?,
                                    likeCount: Int?,
                                    val thumbnailUriTemplate: String?,
                                    val subThumbnailHorizontalWithLogo: String?,
                                ) : SeriesCore,
                                    Premium.PremiumSeries,
                                    Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter.FeaturedPlan {
                                    fun getTypeName() = typeName

                                    override fun getDatabaseId() = databaseId

                                    override fun getTitle() = title

                                    /**
                                     * Stored from the parameter of the same name, like
                                     * supportsTicket and likeCount below, while the other five
                                     * values live in constructor vals.
                                     */
                                    override val shortDescription: String? = shortDescription

                                    override val supportsTicket: Boolean? = supportsTicket

                                    override val likeCount: Int? = likeCount

                                    override fun getThumbnailUriTemplate(): String? =
                                        thumbnailUriTemplate

                                    override fun getSubThumbnailHorizontalWithLogo(): String? =
                                        subThumbnailHorizontalWithLogo

                                    /**
                                     * Labels typeName as __typename and prints absent nullable
                                     * values as null.
                                     */
                                    override fun toString(): String =
                                        "Series(" +
                                            "__typename=$typeName, " +
                                            "databaseId=$databaseId, " +
                                            "title=$title, " +
                                            "shortDescription=$shortDescription, " +
                                            "supportsTicket=$supportsTicket, " +
                                            "likeCount=$likeCount, " +
                                            "thumbnailUriTemplate=$thumbnailUriTemplate, " +
                                            "subThumbnailHorizontalWithLogo=$subThumbnailHorizontalWithLogo" +
                                            ")"

                                    /**
                                     * Compares all eight values in declaration order, using ==
                                     * semantics for the nullable ones.
                                     */
                                    override fun equals(other: Any?): Boolean {
                                        if (this === other) return true
                                        if (other !is Series) return false
                                        if (typeName != other.typeName) return false
                                        if (databaseId != other.databaseId) return false
                                        if (title != other.title) return false
                                        if (shortDescription != other.shortDescription) return false
                                        if (supportsTicket != other.supportsTicket) return false
                                        if (likeCount != other.likeCount) return false
                                        if (thumbnailUriTemplate != other.thumbnailUriTemplate) return false
                                        if (subThumbnailHorizontalWithLogo != other.subThumbnailHorizontalWithLogo) return false
                                        return true
                                    }

                                    /**
                                     * Each null among the five nullable values adds 0 in its step,
                                     * so a null there and a value whose hash is 0 give the same
                                     * result; equals still tells the two apart.
                                     */
                                    override fun hashCode(): Int {
                                        var result = typeName.hashCode()
                                        result = 31 * result + databaseId.hashCode()
                                        result = 31 * result + title.hashCode()
                                        result = 31 * result + (shortDescription?.hashCode() ?: 0)
                                        result = 31 * result + (supportsTicket?.hashCode() ?: 0)
                                        result = 31 * result + (likeCount?.hashCode() ?: 0)
                                        result = 31 * result + (thumbnailUriTemplate?.hashCode() ?: 0)
                                        result = 31 * result +
                                            (subThumbnailHorizontalWithLogo?.hashCode() ?: 0)
                                        return result
                                    }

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
             * Schedule satisfies Timeline through its overridden fields. publishedMagazines is
             * nullable, so a missing list is distinct from an empty one.
             */
            data class Schedule(
                public val __typename: String,
                public val id: String,
                public override val serialUpdatedDate: ZonedDateTime,
                public override val latestEpisodes: List<LatestEpisode>,
                public override val pastEpisodes: List<PastEpisode>,
                public override val publishedMagazines: List<PublishedMagazine>?,
            ) : Timeline{
                companion object

                /**
                 * Schedule's own copy of the Friday magazine chain, with the same interfaces. As
                 * separate data classes, its instances never equal Friday's, even with identical
                 * values.
                 */
                data class PublishedMagazine(
                   public val __typename: String,
                   public override val openAt: ZonedDateTime,
                   public val title: String,
                   public override val magazineLabel: MagazineLabel,
                ) : Timeline.Featured{
                    companion object

                    /**
                     * Every field overrides Timeline.Featured.FeaturedSeries, and a null
                     * latestFreeBackIssue means the label carries no issue.
                     */
                    data class MagazineLabel(
                        public override val title: String,
                        public override val databaseId: String,
                        public override val publisherId: String,
                        public override val latestFreeBackIssue: LatestFreeBackIssue?,
                    ) : Timeline.Featured.FeaturedSeries{
                        /**
                         * Free episodes of the back issue; data-class equality compares the list
                         * element by element, in order.
                         */
                        data class LatestFreeBackIssue(
                            public override val freeEpisodes: List<FreeEpisode>,
                        ) : Timeline.Featured.FeaturedSeries.FeaturedChapters{
                            /**
                             * Free episode typed as Premium and as FeaturedChapter. __typename,
                             * databaseId and title are extra fields that are still covered by
                             * equality and hashing.
                             */
                            data class FreeEpisode(
                                public val __typename: String,
                                public val databaseId: String,
                                public val title: String,
                                public override val isNewOngoing: Boolean,
                                public override val series: Series,
                            ) : Premium, Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter{
                                companion object

                                /**
                                 * Series of a Schedule free episode. All eight fields feed
                                 * data-class equality, hashing and toString, so two series
                                 * differing only in __typename are unequal.
                                 */
                                data class Series(
                                    public val __typename: String,
                                    public override val databaseId: SeriesId,
                                    public override val title: String,
                                    public override val shortDescription: String?,
                                    public override val supportsTicket: Boolean?,
                                    public override val likeCount: Int?,
                                    public override val thumbnailUriTemplate: String?,
                                    public override val subThumbnailHorizontalWithLogo: String?,
                                ) : SeriesCore, Premium.PremiumSeries, Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter.FeaturedPlan{
                                    companion object
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
