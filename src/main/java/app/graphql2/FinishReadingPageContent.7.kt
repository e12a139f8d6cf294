package app.graphql2


import com.apollographql.apollo.api.Query
import api.Query2
import app.viewmodel.Premium
import app.viewmodel.SeriesCore
import app.viewmodel.Timeline
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

/**
 * Query definition whose result type is Data2; the class itself holds no state.
 */
class FinishReadingPageContent : Query2<FinishReadingPageContent.Data2> {

    /**
     * Both fields default to null, so Data2() with no arguments is valid. Two such instances are
     * equal, and their hashCode is 0.
     */
    class Data2(
        val content: Content? = null,
        val items: List<MagazineBanner?>? = null,
    ) : Query2.QueryData {
        fun getContent() = content

        fun getItems() = items

        override fun toString(): String =
            "Data2(" +
                "content=$content, " +
                "items=$items" +
                ")"

        /**
         * Content does not override equals, so this check passes only when both sides hold the
         * same Content instance or both are null. The items lists are compared element by element
         * in order, and a null entry matches only another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (content != other.content) return false
            if (items != other.items) return false
            return true
        }

        override fun hashCode(): Int {
            // A null field contributes 0. For example, content = null and items = null gives 0.
            // With content = null and items = emptyList(), the result is 31 * 0 + 1 = 1, because
            // an empty List hashes to 1.
            var result = content?.hashCode() ?: 0
            result = 31 * result + (items?.hashCode() ?: 0)
            return result
        }

        /**
         * All seven members are non-null. Without equals or hashCode overrides, Content uses
         * identity semantics. That identity carries into Data2's equals and hashCode.
         */
        class Content(
            val banner: Friday,
            val latestEpisode: Episode,
            val pastEpisode: Saturday,
            val sunday: Magazine,
            val ranking: Ranking,
            val tuesday: Featured,
            val extra: Schedule,
        ) {

            fun getTuesday() = tuesday

            fun getExtra() = extra

            /**
             * Lists all seven fields, including the five that have no getter.
             */
            override fun toString(): String =
                "Content(" +
                    "banner=$banner, " +
                    "latestEpisode=$latestEpisode, " +
                    "pastEpisode=$pastEpisode, " +
                    "sunday=$sunday, " +
                    "ranking=$ranking, " +
                    "tuesday=$tuesday, " +
                    "extra=$extra" +
                    ")"

            /**
             * Implements Timeline. A null publishedMagazines and an empty one are different
             * values: equals tells them apart, and hashCode contributes 0 for null and 1 for
             * empty.
             */
            class Featured(
                val typeName: String,
                val name: String,
                val serialUpdatedDate: ZonedDateTime,
                val latestEpisodes: List<LatestEpisode?>,
                val pastEpisodes: List<PastEpisode?>,
                val publishedMagazines: List<PublishedMagazine?>?,
            ) : Timeline {
                fun getTypeName() = typeName

                fun getName() = name

                override fun getSerialUpdatedDate() = serialUpdatedDate

                override fun getLatestEpisodes() = latestEpisodes

                override fun getPastEpisodes() = pastEpisodes

                override fun getPublishedMagazines() = publishedMagazines

                /**
                 * The type name is printed under the key "__typename", not under the property name
                 * typeName.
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
                 * ZonedDateTime equality also compares the zone. Two dates at the same instant in
                 * different zones make the objects unequal. List order matters too.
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
                 * Fields are folded in the same order equals checks them, using result = 31 *
                 * result + h. The Int arithmetic wraps silently on overflow. Reordering the lines
                 * changes the hash values but keeps them consistent with equals.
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
                 * Every field is required, so each one goes into hashCode without a null fallback.
                 */
                class PublishedMagazine(
                    val typeName: String,
                    val openAt: ZonedDateTime,
                    val title: String,
                    val magazineLabel: MagazineLabel,
                ) : Timeline.Featured {
                    fun getTypeName() = typeName

                    override fun getOpenAt() = openAt

                    fun getTitle() = title

                    override val magazineLabel: MagazineLabel get() = magazineLabel

                    override fun toString(): String =
                        "PublishedMagazine(" +
                            "__typename=$typeName, " +
                            "openAt=$openAt, " +
                            "title=$title, " +
                            "magazineLabel=$magazineLabel" +
                            ")"

                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is PublishedMagazine) return false
                        if (typeName != other.typeName) return false
                        if (openAt != other.openAt) return false
                        if (title != other.title) return false
                        if (magazineLabel != other.magazineLabel) return false
                        return true
                    }

                    override fun hashCode(): Int {
                        var result = typeName.hashCode()
                        result = 31 * result + openAt.hashCode()
                        result = 31 * result + title.hashCode()
                        result = 31 * result + magazineLabel.hashCode()
                        return result
                    }

                    /**
                     * databaseId and publisherId are plain Strings here, while Series uses
                     * SeriesId. latestFreeBackIssue is the only optional field, and null counts as
                     * 0 in hashCode.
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

                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is MagazineLabel) return false
                            if (title != other.title) return false
                            if (databaseId != other.databaseId) return false
                            if (publisherId != other.publisherId) return false
                            if (latestFreeBackIssue != other.latestFreeBackIssue) return false
                            return true
                        }

                        override fun hashCode(): Int {
                            var result = title.hashCode()
                            result = 31 * result + databaseId.hashCode()
                            result = 31 * result + publisherId.hashCode()
                            result = 31 * result + (latestFreeBackIssue?.hashCode() ?: 0)
                            return result
                        }

                        /**
                         * The hash equals the list's own hash. An empty freeEpisodes gives 1. A
                         * one-element list [e] gives 31 + e.hashCode().
                         */
                        class LatestFreeBackIssue(
                            val freeEpisodes: List<FreeEpisode>,
                        ) : Timeline.Featured.FeaturedSeries.FeaturedChapters {
                            /**
                             * Elements are non-null, unlike the episode lists on Featured and
                             * Schedule.
                             */
                            override fun getFreeEpisodes() = freeEpisodes

                            override fun toString(): String =
                                "LatestFreeBackIssue(" +
                                    "freeEpisodes=$freeEpisodes" +
                                    ")"

                            override fun equals(other: Any?): Boolean {
                                if (this === other) return true
                                if (other !is LatestFreeBackIssue) return false
                                if (freeEpisodes != other.freeEpisodes) return false
                                return true
                            }

                            override fun hashCode(): Int {
                                var result = freeEpisodes.hashCode()
                                return result
                            }

                            /**
                             * One object serves as both Premium and FeaturedChapter. getTypeName,
                             * getDatabaseId and getTitle carry no override, so they are not part
                             * of either interface.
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

                                override fun hashCode(): Int {
                                    var result = typeName.hashCode()
                                    result = 31 * result + databaseId.hashCode()
                                    result = 31 * result + title.hashCode()
                                    // On the JVM, Boolean hashes to 1231 for true and 1237 for
                                    // false. Flipping isNewOngoing therefore always changes the
                                    // hash.
                                    result = 31 * result + isNewOngoing.hashCode()
                                    result = 31 * result + series.hashCode()
                                    return result
                                }

                                /**
                                 * Implements three interfaces at once, so changing the type of a
                                 * getter here affects SeriesCore, PremiumSeries and FeaturedPlan
                                 * callers together. Only typeName, databaseId and title are
                                 * required.
                                 */
                                class Series(
                                    val typeName: String,
                                    val databaseId: SeriesId,
                                    val title: String,
                                    val shortDescription: String?,
                                    val supportsTicket: Boolean?,
                                    val likeCount: Int?,
                                    val thumbnailUriTemplate: String?,
                                    val subThumbnailHorizontalWithLogo: String?,
                                ) : SeriesCore,
                                    Premium.PremiumSeries,
                                    Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter.FeaturedPlan {
                                    fun getTypeName() = typeName

                                    override fun getDatabaseId() = databaseId

                                    override fun getTitle() = title

                                    override val shortDescription: String? get() = shortDescription

                                    override val supportsTicket: Boolean? get() = supportsTicket

                                    override val likeCount: Int? get() = likeCount

                                    override fun getThumbnailUriTemplate(): String? =
                                        thumbnailUriTemplate

                                    override fun getSubThumbnailHorizontalWithLogo(): String? =
                                        subThumbnailHorizontalWithLogo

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
                                     * Each nullable field adds 0 when absent. For example, if
                                     * every optional field is null, the last five steps only
                                     * multiply: result = h * 31^5, where h is the value after
                                     * title.
                                     */
                                    override fun hashCode(): Int {
                                        var result = typeName.hashCode()
                                        result = 31 * result + databaseId.hashCode()
                                        result = 31 * result + title.hashCode()
                                        result = 31 * result + (shortDescription?.hashCode() ?: 0)
                                        result = 31 * result + (supportsTicket?.hashCode() ?: 0)
                                        result = 31 * result + (likeCount?.hashCode() ?: 0)
                                        result = 31 * result + (thumbnailUriTemplate?.hashCode() ?: 0)
                                        // The line break here does not change the arithmetic; it
                                        // is the same step as the lines above.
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
             * Field for field this matches Featured but is a separate class. Because equals tests
             * other !is Schedule, a Featured and a Schedule with identical values are never equal,
             * even though their hashCodes can coincide.
             */
            class Schedule(
                val typeName: String,
                val name: String,
                val serialUpdatedDate: ZonedDateTime,
                val latestEpisodes: List<LatestEpisode?>,
                val pastEpisodes: List<PastEpisode?>,
                val publishedMagazines: List<PublishedMagazine?>?,
            ) : Timeline {
                fun getTypeName() = typeName

                fun getName() = name

                override fun getSerialUpdatedDate() = serialUpdatedDate

                override fun getLatestEpisodes() = latestEpisodes

                override fun getPastEpisodes() = pastEpisodes

                override fun getPublishedMagazines() = publishedMagazines

                override fun toString(): String =
                    "Wednesday(" +
                        "__typename=$typeName, " +
                        "name=$name, " +
                        "serialUpdatedDate=$serialUpdatedDate, " +
                        "latestEpisodes=$latestEpisodes, " +
                        "pastEpisodes=$pastEpisodes, " +
                        "publishedMagazines=$publishedMagazines" +
                        ")"

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Schedule) return false
                    if (typeName != other.typeName) return false
                    if (name != other.name) return false
                    if (serialUpdatedDate != other.serialUpdatedDate) return false
                    if (latestEpisodes != other.latestEpisodes) return false
                    if (pastEpisodes != other.pastEpisodes) return false
                    if (publishedMagazines != other.publishedMagazines) return false
                    return true
                }

                override fun hashCode(): Int {
                    var result = typeName.hashCode()
                    result = 31 * result + name.hashCode()
                    result = 31 * result + serialUpdatedDate.hashCode()
                    result = 31 * result + (latestEpisodes.hashCode())
                    result = 31 * result + (pastEpisodes.hashCode())
                    result = 31 * result + (publishedMagazines?.hashCode() ?: 0)
                    return result
                }

                companion object
            }
        }
    }

    companion object
}
