package app.graphql2

import app.viewmodel.Premium
import app.viewmodel.RecommendTab
import app.viewmodel.SeriesCore
import com.torritor.cyvezo.domain.model.id.SeriesId
import operation.Query
import java.time.ZonedDateTime

class FinishReadingPageContent : Query<FinishReadingPageContent.Data> {

    companion object

    /**
     * Both the content and the list may be absent, and the list may also hold null entries, so
     * readers must handle all three cases.
     */
    class Data(
        val content: Content?,
        val items: List<MagazineBanner?>?,
    ) : Query.Data {

        class Content(
            val banner: Friday,
            val latestEpisode: Episode,
            val pastEpisode: Saturday,
            val sunday: Magazine,
            val ranking: Thursday,
            val tuesday: Featured,
            val extra: Schedule,
        ) {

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
                 * Fields are private and reached only through getters. getTitle and get__typename
                 * are not interface overrides, so code holding only the interface type cannot read
                 * them.
                 */
                class PublishedMagazine(
                    val __typename: String,
                    val openAt: ZonedDateTime,
                    val title: String,
                    val magazineLabel: MagazineLabel,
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

                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is PublishedMagazine) return false
                        // __typename takes part in equality, so the same magazine data under
                        // another type name is a different value.
                        if (__typename != other.__typename) return false
                        // The same ZonedDateTime rule applies: an equal instant in a different
                        // zone makes two magazines unequal.
                        if (openAt != other.openAt) return false
                        if (title != other.title) return false
                        if (magazineLabel != other.magazineLabel) return false

                        return true
                    }

                    /**
                     * Every field read by equals must also feed this hash, or equal objects could
                     * hash differently. Each step multiplies by 31 before adding, so for field
                     * hashes 2 then 5 the result is 31 * 2 + 5 = 67. Overflow simply wraps around.
                     */
                    override fun hashCode(): Int {
                        var result = __typename.hashCode()
                        result = 31 * result + openAt.hashCode()
                        result = 31 * result + title.hashCode()
                        result = 31 * result + magazineLabel.hashCode()
                        return result
                    }

                    override fun toString(): String {
                        return "PublishedMagazine(__typename=$__typename, openAt=$openAt, title=$title, magazineLabel=$magazineLabel)"
                    }

                    companion object

                    /**
                     * The label's equality includes its optional back issue, so labels that differ
                     * only in their free episodes are unequal.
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

                        override fun getLatestFreeBackIssue(): LatestFreeBackIssue? {
                            return latestFreeBackIssue
                        }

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

                        override fun hashCode(): Int {
                            var result = title.hashCode()
                            result = 31 * result + databaseId.hashCode()
                            result = 31 * result + publisherId.hashCode()
                            // A missing back issue adds 0, which is consistent with equals, where
                            // a null back issue only matches another null.
                            result = 31 * result + (latestFreeBackIssue?.hashCode() ?: 0)
                            return result
                        }

                        override fun toString(): String {
                            return "MagazineLabel(title=$title, databaseId=$databaseId, publisherId=$publisherId, latestFreeBackIssue=$latestFreeBackIssue)"
                        }

                        class LatestFreeBackIssue(
                            val freeEpisodes: List<FreeEpisode>,
                        ) : RecommendTab.FeaturedPublishedMagazine.FeaturedMagazineLabel.FeaturedLatestFreeBackIssue {

                            override fun getFreeEpisodes(): List<FreeEpisode> {
                                return freeEpisodes
                            }

                            /**
                             * Equality rests entirely on the list, so two issues holding the same
                             * free episodes in the same order are interchangeable.
                             */
                            override fun equals(other: Any?): Boolean {
                                if (this === other) return true
                                if (other !is LatestFreeBackIssue) return false
                                if (freeEpisodes != other.freeEpisodes) return false

                                return true
                            }

                            /**
                             * This delegates to the list hash so it stays consistent with the
                             * list-based equals above.
                             */
                            override fun hashCode(): Int {
                                return freeEpisodes.hashCode()
                            }

                            override fun toString(): String {
                                return "LatestFreeBackIssue(freeEpisodes=$freeEpisodes)"
                            }

                            /**
                             * This implements Premium as well as the featured-episode interface,
                             * so one instance can be handed to code expecting either type.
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

                                override fun hashCode(): Int {
                                    var result = __typename.hashCode()
                                    result = 31 * result + databaseId.hashCode()
                                    result = 31 * result + title.hashCode()
                                    // Boolean hashes follow the JVM values, 1231 for true and 1237
                                    // for false, so flipping isNewOngoing always changes the hash.
                                    result = 31 * result + isNewOngoing.hashCode()
                                    result = 31 * result + series.hashCode()
                                    return result
                                }

                                override fun toString(): String {
                                    return "FreeEpisode(__typename=$__typename, databaseId=$databaseId, title=$title, isNewOngoing=$isNewOngoing, series=$series)"
                                }

                                companion object

                                /**
                                 * Only __typename, databaseId and title are required. The
                                 * description, ticket flag, like count and both image fields may
                                 * each be null independently.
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
                                     * All eight fields must match, nullable ones included, so a
                                     * null shortDescription never equals a non-null one.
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

                                    override fun hashCode(): Int {
                                        var result = __typename.hashCode()
                                        result = 31 * result + databaseId.hashCode()
                                        result = 31 * result + title.hashCode()
                                        // Each nullable field adds 0 when absent, consistent with
                                        // equals, where null only equals null.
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
             * Unlike Magazine, all state here is private and reached only through the RecommendTab
             * overrides plus getName and get__typename.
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

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Thursday) return false
                    if (__typename != other.__typename) return false
                    if (name != other.name) return false
                    // ZonedDateTime equality compares the local date-time, the offset and the
                    // zone. The same instant written in two zones is unequal here.
                    if (serialUpdatedDate != other.serialUpdatedDate) return false
                    // Lists compare element by element in order, so the same episodes in another
                    // order make two values unequal.
                    if (latestEpisodes != other.latestEpisodes) return false
                    if (pastEpisodes != other.pastEpisodes) return false
                    // Null and an empty list are different values here. A caller meaning "none"
                    // must always pick the same form, or lookups by equality will miss.
                    if (publishedMagazines != other.publishedMagazines) return false

                    return true
                }

                fun get__typename(): String {
                    return __typename
                }

                override fun hashCode(): Int {
                    var result = __typename.hashCode()
                    result = 31 * result + name.hashCode()
                    result = 31 * result + serialUpdatedDate.hashCode()
                    result = 31 * result + latestEpisodes.hashCode()
                    result = 31 * result + pastEpisodes.hashCode()
                    // A null list hashes to 0 while an empty list hashes to 1 under the List
                    // contract. Null and empty published magazines therefore hash differently,
                    // which matches equals, where they are also unequal.
                    result = 31 * result + (publishedMagazines?.hashCode() ?: 0)
                    return result
                }

                /**
                 * The list fields print the toString of each element in turn, so the output grows
                 * with the length of every episode and magazine list.
                 */
                override fun toString(): String {
                    return "Thursday(__typename=$__typename, name=$name, serialUpdatedDate=$serialUpdatedDate, latestEpisodes=$latestEpisodes, pastEpisodes=$pastEpisodes, publishedMagazines=$publishedMagazines)"
                }

                companion object
            }
        }
    }
}
