/*
 * Defines one Apollo GraphQL query that fetches a series, a banner group, the user account and
 * referral campaign state in a single request, keyed by a series id and a campaign name. The query
 * class supplies the operation text, name and fixed id. It hands variable writing to
 * CampaignInvitationWriter and response parsing to SeriesDetailDataAdapter, and it takes its
 * compiled root field from SeriesPageQuery. The parsed reply is a tree of immutable nested classes
 * under Data whose hand-written equals and hashCode compare every field, so two replies are equal
 * only when the whole tree matches. Four series-shaped classes in that tree implement SeriesBrief.
 */
package app.graphql2



import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.CampaignInvitationWriter
import app.graphql.adapter.SeriesDetailDataAdapter
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql.operation.SeriesPageQuery
import app.cyvezo.schema.QueryType
import app.viewmodel.SeriesBrief
import java.io.IOException
import java.time.ZonedDateTime

/**
 * Both constructor values are non-null strings, matching the two required String! variables
 * declared in DOCUMENT, and the Query type argument ties adapter() to the nested Data class.
 */
class SeriesDetailQuery(
    val seriesId: String,
    val friendInvitationCampaignName: String,
) : Query<SeriesDetailQuery.Data> {
    /**
     * This is a fixed literal, and nothing here derives it from DOCUMENT, so changing the query
     * text leaves this value as it is.
     */
    override fun id(): String = "f9c9d131e5ce260ffe676f77ca884f5ca73d8a2b2bba6a4b40d086d58ca7c9ea"

    /**
     * Matches the operation name that follows the query keyword in DOCUMENT.
     */
    override fun name(): String = "SeriesDetail"

    /**
     * Reads the companion getter, which returns the same string literal on each call.
     */
    override fun document(): String = DOCUMENT

    /**
     * These response fields come from SeriesPageQuery.selections, not from DOCUMENT. Editing
     * the selection in DOCUMENT does not change this list.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(SeriesPageQuery.selections).build()

    /**
     * Data values for this operation come from SeriesDetailDataAdapter.
     */
    override fun adapter(): Adapter<Data> = SeriesDetailDataAdapter.obj()

    /**
     * The annotation declares the checked IOException that JsonWriter can raise, for Java callers;
     * Kotlin itself does not require it.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // All variable output is delegated: the whole query object is passed as the value and this
        // method writes no JSON itself, so what reaches the request for seriesId and
        // friendInvitationCampaignName depends on CampaignInvitationWriter.
        CampaignInvitationWriter.write(writer = writer, value = this, customScalarAdapters = customScalarAdapters, withDefaultValues = withDefaultValues)
    }

    /**
     * DOCUMENT is a getter-backed property rather than a const, but it returns the same literal on
     * every read, so callers can read it freely.
     */
    companion object {
        /**
         * Each recommendedSeriesByType selection carries an alias because GraphQL rejects one
         * response key with different arguments. Each alias becomes its own list on Data.Series.
         * The three lists and the banner series all spread SeriesDetailRecommendedSeries, so the
         * four Kotlin classes built from them carry the same eight fields. The backslash before
         * each dollar sign stops Kotlin from reading the variable names as string templates. The
         * banner group name is a literal, not a variable.
         */
        val DOCUMENT: String
            get() = "query SeriesDetail(\$seriesId: String!, \$friendInvitationCampaignName: String!) { series(databaseId: \$seriesId) { id databaseId title author { databaseId name } ticket { isCharged availableUnlimitedCharge unlimitedChargeEndAt } pointGettableEpisodeWhenCompleteReading { id databaseId title completeReadingInfo { isVisitorGotPoint gettablePoint } } isReadEpisodeVideoRewardAvailable magazineLabel { id databaseId title hasCyvezoZenvelix } serialInfo { isCyvezoOriginal } mainGenre { name } recommendedSeriesByAuthor: recommendedSeriesByType(type: RECENTLY_PUBLISHED_EPISODE_BY_AUTHOR) { __typename id databaseId ...SeriesDetailRecommendedSeries } recommendedSeriesByMagazineLabel: recommendedSeriesByType(type: RECENTLY_PUBLISHED_EPISODE_BY_MAGAZINE_LABEL) { __typename id databaseId ...SeriesDetailRecommendedSeries } recommendedSeriesByGenre: recommendedSeriesByType(type: RECENTLY_PUBLISHED_EPISODE_BY_GENRE) { __typename id databaseId ...SeriesDetailRecommendedSeries } } seriesBannerGroup(groupName: \"topic_series_bargain\") { __typename ...DaysRecommendedBanner } userAccount { databaseId eventTicketCount signUpBonusPointForApp mylistMissionInfo { id visitorCanChallengeMission } } referralCampaignInfo(campaignName: \$friendInvitationCampaignName) { referralProfile { showLink } } }  fragment SeriesDetailRecommendedSeries on Series { id databaseId title thumbnailUriTemplate subThumbnailHorizontalWithLogo: subThumbnailUriTemplate(type: HORIZONTAL_WITH_LOGO) freeEpisodeOr0ptEpisodeCount supportsTicket }  fragment DaysRecommendedBanner on SeriesBanner { series { __typename id databaseId ...SeriesDetailRecommendedSeries } banner { databaseId } }"
    }

    /**
     * Only userAccount is non-null at this level. Code reading Data has to handle series,
     * seriesBannerGroup and referralCampaignInfo being null.
     */
    class Data(
        val series: Series?,
        val seriesBannerGroup: List<SeriesBannerGroup>?,
        val userAccount: UserAccount,
        val referralCampaignInfo: ReferralCampaignInfo?,
    ) : Query.Data {
        /**
         * A non-null author and three non-null recommendation lists sit beside five nullable
         * children; a list may still be empty, so readers test its size rather than null.
         */
        class Series(
            val id: Id,
            val databaseId: SeriesId,
            val title: String,
            val author: Author,
            val ticket: Ticket?,
            val pointGettableEpisodeWhenCompleteReading: PointGettableEpisodeWhenCompleteReading?,
            val isReadEpisodeVideoRewardAvailable: Boolean,
            val magazineLabel: MagazineLabel?,
            val serialInfo: SerialInfo?,
            val mainGenre: MainGenre?,
            val recommendedSeriesByAuthor: List<RecommendedSeriesByAuthor>,
            val recommendedSeriesByMagazineLabel: List<RecommendedSeriesByMagazineLabel>,
            val recommendedSeriesByGenre: List<RecommendedSeriesByGenre>,
        ) {
            /**
             * Author.databaseId is a plain String, unlike the SeriesId used by Series.databaseId,
             * so the two cannot be compared or passed interchangeably without a conversion.
             */
            class Author(
                val databaseId: String,
                val name: String,
            ) {
                /**
                 * Identity is checked first as a shortcut; after that any other type returns
                 * false, including a different nested class that has the same fields.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Author) return false

                    if (databaseId != other.databaseId) return false
                    if (name != other.name) return false

                    return true
                }

                /**
                 * This is the usual 31-multiplier hash. With databaseId "a" (hash 97) and name "b"
                 * (hash 98) the result is 31 * 97 + 98 = 3105, and Int arithmetic wraps on
                 * overflow without error.
                 */
                override fun hashCode(): Int {
                    var result = databaseId.hashCode()
                    result = 31 * result + name.hashCode()
                    return result
                }

                override fun toString() = "Author(databaseId=$databaseId, name=$name)"
            }

            /**
             * Only unlimitedChargeEndAt may be null; the two flags are always present once a
             * Ticket exists, though Series.ticket itself may be null.
             */
            class Ticket(
                val isCharged: Boolean,
                val availableUnlimitedCharge: Boolean,
                val unlimitedChargeEndAt: ZonedDateTime?,
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Ticket) return false

                    if (isCharged != other.isCharged) return false
                    if (availableUnlimitedCharge != other.availableUnlimitedCharge) return false
                    // ZonedDateTime equality compares the local date-time, the offset and the
                    // zone, so the same instant expressed in two zones counts as different here.
                    if (unlimitedChargeEndAt != other.unlimitedChargeEndAt) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = isCharged.hashCode()
                    result = 31 * result + availableUnlimitedCharge.hashCode()
                    // A null end time adds 0 instead of calling hashCode, the same null rule used
                    // for every nullable field in this file.
                    result = 31 * result + (unlimitedChargeEndAt?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "Ticket(isCharged=$isCharged, availableUnlimitedCharge=$availableUnlimitedCharge, unlimitedChargeEndAt=$unlimitedChargeEndAt)"
                }
            }

            /**
             * completeReadingInfo is the only nullable member, and id holds the GraphQL Id while
             * databaseId is a separate plain String.
             */
            class PointGettableEpisodeWhenCompleteReading(
                val id: Id,
                val databaseId: String,
                val title: String,
                val completeReadingInfo: CompleteReadingInfo?,
            ) {
                class CompleteReadingInfo(
                    val isVisitorGotPoint: Boolean,
                    val gettablePoint: Int,
                ) {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is CompleteReadingInfo) return false

                        if (isVisitorGotPoint != other.isVisitorGotPoint) return false
                        if (gettablePoint != other.gettablePoint) return false

                        return true
                    }

                    /**
                     * Boolean hashes are 1231 for true and 1237 for false, and an Int hashes to
                     * itself, so false with 50 points gives 31 * 1237 + 50 = 38397.
                     */
                    override fun hashCode(): Int {
                        var result = isVisitorGotPoint.hashCode()
                        result = 31 * result + gettablePoint.hashCode()
                        return result
                    }

                    override fun toString() =
                        "CompleteReadingInfo(isVisitorGotPoint=$isVisitorGotPoint, gettablePoint=$gettablePoint)"
                }

                /**
                 * The nested info is compared through CompleteReadingInfo.equals, and two null
                 * infos compare equal.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is PointGettableEpisodeWhenCompleteReading) return false

                    if (id != other.id) return false
                    if (databaseId != other.databaseId) return false
                    if (title != other.title) return false
                    if (completeReadingInfo != other.completeReadingInfo) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = id.hashCode()
                    result = 31 * result + databaseId.hashCode()
                    result = 31 * result + title.hashCode()
                    result = 31 * result + (completeReadingInfo?.hashCode() ?: 0)
                    return result
                }

                override fun toString() =
                    "PointGettableEpisodeWhenCompleteReading(id=$id, databaseId=$databaseId, title=$title, completeReadingInfo=$completeReadingInfo)"
            }

            /**
             * All four members are non-null, and the boolean flag takes part in equals and
             * hashCode like the text fields.
             */
            class MagazineLabel(
                val id: Id,
                val databaseId: String,
                val title: String,
                val hasCyvezoZenvelix: Boolean,
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is MagazineLabel) return false

                    if (id != other.id) return false
                    if (databaseId != other.databaseId) return false
                    if (title != other.title) return false
                    if (hasCyvezoZenvelix != other.hasCyvezoZenvelix) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = id.hashCode()
                    result = 31 * result + databaseId.hashCode()
                    result = 31 * result + title.hashCode()
                    result = 31 * result + hasCyvezoZenvelix.hashCode()
                    return result
                }

                override fun toString() =
                    "MagazineLabel(id=$id, databaseId=$databaseId, title=$title, hasCyvezoZenvelix=$hasCyvezoZenvelix)"
            }

            class SerialInfo(
                val isCyvezoOriginal: Boolean,
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is SerialInfo) return false

                    if (isCyvezoOriginal != other.isCyvezoOriginal) return false

                    return true
                }

                /**
                 * A single-field class hashes to that field's hash, so every SerialInfo hashes to
                 * either 1231 or 1237.
                 */
                override fun hashCode(): Int {
                    return isCyvezoOriginal.hashCode()
                }

                override fun toString() = "SerialInfo(isCyvezoOriginal=$isCyvezoOriginal)"
            }

            class MainGenre(
                val name: String,
            ) {
                /**
                 * Two genres are equal exactly when their names match, case included, because
                 * String equality is exact.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is MainGenre) return false

                    if (name != other.name) return false

                    return true
                }

                override fun hashCode(): Int {
                    return name.hashCode()
                }

                override fun toString() = "MainGenre(name=$name)"
            }

            /**
             * Each instance is built from the SeriesDetailRecommendedSeries fragment plus the
             * __typename, id and databaseId selected beside it. The response id lives in idValue
             * because the property name id is taken by the SeriesBrief override below.
             */
            class RecommendedSeriesByAuthor(
                val typename: String,
                val idValue: Id,
                val databaseId: SeriesId,
                override val title: String,
                val thumbnailUriTemplate: String?,
                val subThumbnailHorizontalWithLogo: String?,
                val freeEpisodeOr0ptEpisodeCount: Int?,
                val supportsTicket: Boolean?,
            ) : SeriesBrief {
                /**
                 * SeriesBrief's id is served from databaseId, not from idValue, so code that works
                 * through the interface sees the database id.
                 */
                override val id: SeriesId
                    get() = databaseId
                override val subtitle: String?
                    get() = thumbnailUriTemplate
                override val isFinished: Boolean?
                    get() = supportsTicket
                override val volume: Int?
                    get() = freeEpisodeOr0ptEpisodeCount
                override val cover: String?
                    get() = subThumbnailHorizontalWithLogo

                /**
                 * Compares all eight constructor values in order, including typename; the
                 * interface getters add nothing because they only read these fields.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    // The check is against this exact class, so the same series appearing in both
                    // the author list and the genre list produces two objects that are never
                    // equal.
                    if (other !is RecommendedSeriesByAuthor) return false

                    if (typename != other.typename) return false
                    if (idValue != other.idValue) return false
                    if (databaseId != other.databaseId) return false
                    if (title != other.title) return false
                    if (thumbnailUriTemplate != other.thumbnailUriTemplate) return false
                    if (subThumbnailHorizontalWithLogo != other.subThumbnailHorizontalWithLogo) return false
                    if (freeEpisodeOr0ptEpisodeCount != other.freeEpisodeOr0ptEpisodeCount) return false
                    if (supportsTicket != other.supportsTicket) return false

                    return true
                }

                /**
                 * This is an eight-field 31-multiplier hash in which each of the four nullable
                 * fields adds 0 when it is null.
                 */
                override fun hashCode(): Int {
                    var result = typename.hashCode()
                    result = 31 * result + idValue.hashCode()
                    result = 31 * result + databaseId.hashCode()
                    result = 31 * result + title.hashCode()
                    result = 31 * result + (thumbnailUriTemplate?.hashCode() ?: 0)
                    result = 31 * result + (subThumbnailHorizontalWithLogo?.hashCode() ?: 0)
                    result = 31 * result + (freeEpisodeOr0ptEpisodeCount?.hashCode() ?: 0)
                    result = 31 * result + (supportsTicket?.hashCode() ?: 0)
                    return result
                }

                /**
                 * The labels __typename and id name the response keys, while the values printed
                 * come from typename and idValue.
                 */
                override fun toString(): String {
                    return "RecommendedSeriesByAuthor(__typename=$typename, id=$idValue, databaseId=$databaseId, title=$title, thumbnailUriTemplate=$thumbnailUriTemplate, subThumbnailHorizontalWithLogo=$subThumbnailHorizontalWithLogo, freeEpisodeOr0ptEpisodeCount=$freeEpisodeOr0ptEpisodeCount, supportsTicket=$supportsTicket)"
                }

                /**
                 * An empty companion lets extension functions be declared on the class name
                 * itself.
                 */
                companion object
            }

            /**
             * Has the same eight fields and SeriesBrief getters as RecommendedSeriesByAuthor and
             * is filled from the magazine label alias. As a separate class, its list type is not
             * assignable to or from the author list type, though all three lists can be read as
             * List<SeriesBrief>.
             */
            class RecommendedSeriesByMagazineLabel(
                val typename: String,
                val idValue: Id,
                val databaseId: SeriesId,
                override val title: String,
                val thumbnailUriTemplate: String?,
                val subThumbnailHorizontalWithLogo: String?,
                val freeEpisodeOr0ptEpisodeCount: Int?,
                val supportsTicket: Boolean?,
            ) : SeriesBrief {
                override val id: SeriesId
                    get() = databaseId
                override val subtitle: String?
                    get() = thumbnailUriTemplate
                override val isFinished: Boolean?
                    get() = supportsTicket
                override val volume: Int?
                    get() = freeEpisodeOr0ptEpisodeCount
                override val cover: String?
                    get() = subThumbnailHorizontalWithLogo

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    // Only another RecommendedSeriesByMagazineLabel can be equal, even against an
                    // author-list item holding identical values.
                    if (other !is RecommendedSeriesByMagazineLabel) return false

                    if (typename != other.typename) return false
                    if (idValue != other.idValue) return false
                    if (databaseId != other.databaseId) return false
                    if (title != other.title) return false
                    if (thumbnailUriTemplate != other.thumbnailUriTemplate) return false
                    if (subThumbnailHorizontalWithLogo != other.subThumbnailHorizontalWithLogo) return false
                    if (freeEpisodeOr0ptEpisodeCount != other.freeEpisodeOr0ptEpisodeCount) return false
                    if (supportsTicket != other.supportsTicket) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = typename.hashCode()
                    result = 31 * result + idValue.hashCode()
                    result = 31 * result + databaseId.hashCode()
                    result = 31 * result + title.hashCode()
                    result = 31 * result + (thumbnailUriTemplate?.hashCode() ?: 0)
                    result = 31 * result + (subThumbnailHorizontalWithLogo?.hashCode() ?: 0)
                    result = 31 * result + (freeEpisodeOr0ptEpisodeCount?.hashCode() ?: 0)
                    result = 31 * result + (supportsTicket?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "RecommendedSeriesByMagazineLabel(__typename=$typename, id=$idValue, databaseId=$databaseId, title=$title, thumbnailUriTemplate=$thumbnailUriTemplate, subThumbnailHorizontalWithLogo=$subThumbnailHorizontalWithLogo, freeEpisodeOr0ptEpisodeCount=$freeEpisodeOr0ptEpisodeCount, supportsTicket=$supportsTicket)"
                }

                companion object
            }

            /**
             * This is the genre-alias counterpart of the two classes above. None of the four
             * series-shaped classes shares code with the others, so a change to the fragment
             * fields has to be made in each of them.
             */
            class RecommendedSeriesByGenre(
                val typename: String,
                val idValue: Id,
                val databaseId: SeriesId,
                override val title: String,
                val thumbnailUriTemplate: String?,
                val subThumbnailHorizontalWithLogo: String?,
                val freeEpisodeOr0ptEpisodeCount: Int?,
                val supportsTicket: Boolean?,
            ) : SeriesBrief {
                override val id: SeriesId
                    get() = databaseId
                override val subtitle: String?
                    get() = thumbnailUriTemplate
                override val isFinished: Boolean?
                    get() = supportsTicket
                override val volume: Int?
                    get() = freeEpisodeOr0ptEpisodeCount
                override val cover: String?
                    get() = subThumbnailHorizontalWithLogo

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is RecommendedSeriesByGenre) return false

                    if (typename != other.typename) return false
                    if (idValue != other.idValue) return false
                    if (databaseId != other.databaseId) return false
                    if (title != other.title) return false
                    if (thumbnailUriTemplate != other.thumbnailUriTemplate) return false
                    if (subThumbnailHorizontalWithLogo != other.subThumbnailHorizontalWithLogo) return false
                    if (freeEpisodeOr0ptEpisodeCount != other.freeEpisodeOr0ptEpisodeCount) return false
                    if (supportsTicket != other.supportsTicket) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = typename.hashCode()
                    result = 31 * result + idValue.hashCode()
                    result = 31 * result + databaseId.hashCode()
                    result = 31 * result + title.hashCode()
                    result = 31 * result + (thumbnailUriTemplate?.hashCode() ?: 0)
                    result = 31 * result + (subThumbnailHorizontalWithLogo?.hashCode() ?: 0)
                    result = 31 * result + (freeEpisodeOr0ptEpisodeCount?.hashCode() ?: 0)
                    result = 31 * result + (supportsTicket?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "RecommendedSeriesByGenre(__typename=$typename, id=$idValue, databaseId=$databaseId, title=$title, thumbnailUriTemplate=$thumbnailUriTemplate, subThumbnailHorizontalWithLogo=$subThumbnailHorizontalWithLogo, freeEpisodeOr0ptEpisodeCount=$freeEpisodeOr0ptEpisodeCount, supportsTicket=$supportsTicket)"
                }

                companion object
            }

            /**
             * Compares thirteen properties; nested objects use their own equals, and the three
             * lists compare element by element in order.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Series) return false

                if (id != other.id) return false
                if (databaseId != other.databaseId) return false
                if (title != other.title) return false
                if (author != other.author) return false
                if (ticket != other.ticket) return false
                if (pointGettableEpisodeWhenCompleteReading != other.pointGettableEpisodeWhenCompleteReading) return false
                if (isReadEpisodeVideoRewardAvailable != other.isReadEpisodeVideoRewardAvailable) return false
                if (magazineLabel != other.magazineLabel) return false
                if (serialInfo != other.serialInfo) return false
                if (mainGenre != other.mainGenre) return false
                // List equality is ordered, so the same recommendations returned in a different
                // order make two Series unequal.
                if (recommendedSeriesByAuthor != other.recommendedSeriesByAuthor) return false
                if (recommendedSeriesByMagazineLabel != other.recommendedSeriesByMagazineLabel) return false
                if (recommendedSeriesByGenre != other.recommendedSeriesByGenre) return false

                return true
            }

            /**
             * The hash follows the same thirteen properties in the same order as equals, which
             * keeps equal objects at equal hashes.
             */
            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + databaseId.hashCode()
                result = 31 * result + title.hashCode()
                result = 31 * result + author.hashCode()
                result = 31 * result + (ticket?.hashCode() ?: 0)
                result = 31 * result + (pointGettableEpisodeWhenCompleteReading?.hashCode() ?: 0)
                result = 31 * result + isReadEpisodeVideoRewardAvailable.hashCode()
                result = 31 * result + (magazineLabel?.hashCode() ?: 0)
                result = 31 * result + (serialInfo?.hashCode() ?: 0)
                result = 31 * result + (mainGenre?.hashCode() ?: 0)
                // A list's hash folds its elements' hashes in order, so an empty list contributes
                // 1 here, not 0.
                result = 31 * result + recommendedSeriesByAuthor.hashCode()
                result = 31 * result + recommendedSeriesByMagazineLabel.hashCode()
                result = 31 * result + recommendedSeriesByGenre.hashCode()
                return result
            }

            /**
             * Nested values print through their own toString, so one Series line grows long when
             * the lists are full.
             */
            override fun toString(): String {
                return "Series(id=$id, databaseId=$databaseId, title=$title, author=$author, ticket=$ticket, pointGettableEpisodeWhenCompleteReading=$pointGettableEpisodeWhenCompleteReading, isReadEpisodeVideoRewardAvailable=$isReadEpisodeVideoRewardAvailable, magazineLabel=$magazineLabel, serialInfo=$serialInfo, mainGenre=$mainGenre, recommendedSeriesByAuthor=$recommendedSeriesByAuthor, recommendedSeriesByMagazineLabel=$recommendedSeriesByMagazineLabel, recommendedSeriesByGenre=$recommendedSeriesByGenre)"
            }

        }

        /**
         * Inside this class the name Series refers to the nested SeriesBannerGroup.Series, not
         * Data.Series. The series property therefore has the fragment shape, not the full series
         * shape.
         */
        class SeriesBannerGroup(
            val typename: String,
            val series: Series,
            val banner: Banner,
        ) {
            /**
             * This class shadows Data.Series within SeriesBannerGroup and implements SeriesBrief
             * like the recommended classes.
             */
            class Series(
                val typename: String,
                val idValue: Id,
                val databaseId: SeriesId,
                override val title: String,
                val thumbnailUriTemplate: String?,
                val subThumbnailHorizontalWithLogo: String?,
                val freeEpisodeOr0ptEpisodeCount: Int?,
                val supportsTicket: Boolean?,
            ) : SeriesBrief {
                override val id: SeriesId
                    get() = databaseId
                override val subtitle: String?
                    get() = thumbnailUriTemplate
                override val isFinished: Boolean?
                    get() = supportsTicket
                override val volume: Int?
                    get() = freeEpisodeOr0ptEpisodeCount
                override val cover: String?
                    get() = subThumbnailHorizontalWithLogo

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    // Here Series resolves to SeriesBannerGroup.Series, so a Data.Series is never
                    // equal to it.
                    if (other !is Series) return false

                    if (typename != other.typename) return false
                    if (idValue != other.idValue) return false
                    if (databaseId != other.databaseId) return false
                    if (title != other.title) return false
                    if (thumbnailUriTemplate != other.thumbnailUriTemplate) return false
                    if (subThumbnailHorizontalWithLogo != other.subThumbnailHorizontalWithLogo) return false
                    if (freeEpisodeOr0ptEpisodeCount != other.freeEpisodeOr0ptEpisodeCount) return false
                    if (supportsTicket != other.supportsTicket) return false

                    return true
                }

                /**
                 * Uses the same eight-field formula as the recommended classes, so an instance
                 * here and one there with equal values share a hash while still being unequal.
                 */
                override fun hashCode(): Int {
                    var result = typename.hashCode()
                    result = 31 * result + idValue.hashCode()
                    result = 31 * result + databaseId.hashCode()
                    result = 31 * result + title.hashCode()
                    result = 31 * result + (thumbnailUriTemplate?.hashCode() ?: 0)
                    result = 31 * result + (subThumbnailHorizontalWithLogo?.hashCode() ?: 0)
                    result = 31 * result + (freeEpisodeOr0ptEpisodeCount?.hashCode() ?: 0)
                    result = 31 * result + (supportsTicket?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    // Prints with the same Series( prefix as Data.Series.toString, and only the
                    // leading __typename field tells the two apart in logs.
                    return "Series(__typename=$typename, id=$idValue, databaseId=$databaseId, title=$title, thumbnailUriTemplate=$thumbnailUriTemplate, subThumbnailHorizontalWithLogo=$subThumbnailHorizontalWithLogo, freeEpisodeOr0ptEpisodeCount=$freeEpisodeOr0ptEpisodeCount, supportsTicket=$supportsTicket)"
                }

                companion object
            }

            /**
             * Carries only the banner's databaseId string, and equality and hash both use that
             * single value.
             */
            class Banner(val databaseId: String) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Banner) return false

                    if (databaseId != other.databaseId) return false

                    return true
                }

                override fun hashCode(): Int {
                    return databaseId.hashCode()
                }

                override fun toString(): String = "Banner(databaseId=$databaseId)"
            }

            /**
             * Two groups are equal only when they have the same typename, an equal nested Series
             * and an equal Banner.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SeriesBannerGroup) return false

                if (typename != other.typename) return false
                if (series != other.series) return false
                if (banner != other.banner) return false

                return true
            }

            override fun hashCode(): Int {
                var result = typename.hashCode()
                result = 31 * result + series.hashCode()
                result = 31 * result + banner.hashCode()
                return result
            }

            override fun toString(): String {
                return "SeriesBannerGroup(__typename=$typename, series=$series, banner=$banner)"
            }

            companion object
        }

        /**
         * Always present in Data. The two counters are plain Int values with no null state, while
         * mylistMissionInfo may be null.
         */
        class UserAccount(
            val databaseId: String,
            val eventTicketCount: Int,
            val signUpBonusPointForApp: Int,
            val mylistMissionInfo: MylistMissionInfo?,
        ) {
            class MylistMissionInfo(
                val id: Id,
                val visitorCanChallengeMission: Boolean,
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is MylistMissionInfo) return false

                    if (id != other.id) return false
                    if (visitorCanChallengeMission != other.visitorCanChallengeMission) return false

                    return true
                }

                /**
                 * With visitorCanChallengeMission true, the second step adds 1231 to 31 times the
                 * id hash.
                 */
                override fun hashCode(): Int {
                    var result = id.hashCode()
                    result = 31 * result + visitorCanChallengeMission.hashCode()
                    return result
                }

                override fun toString() =
                    "MylistMissionInfo(id=$id, visitorCanChallengeMission=$visitorCanChallengeMission)"

            }

            /**
             * The nested mission info is compared through its own equals, and null on both sides
             * counts as equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UserAccount) return false

                if (databaseId != other.databaseId) return false
                if (eventTicketCount != other.eventTicketCount) return false
                if (signUpBonusPointForApp != other.signUpBonusPointForApp) return false
                if (mylistMissionInfo != other.mylistMissionInfo) return false

                return true
            }

            override fun hashCode(): Int {
                var result = databaseId.hashCode()
                result = 31 * result + eventTicketCount.hashCode()
                result = 31 * result + signUpBonusPointForApp.hashCode()
                result = 31 * result + (mylistMissionInfo?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "UserAccount(databaseId=$databaseId, eventTicketCount=$eventTicketCount, signUpBonusPointForApp=$signUpBonusPointForApp, mylistMissionInfo=$mylistMissionInfo)"
            }
        }

        /**
         * referralProfile is non-null, so once this object exists the showLink flag is always
         * available; the object itself may be null on Data.
         */
        class ReferralCampaignInfo(
            val referralProfile: ReferralProfile,
        ) {
            class ReferralProfile(
                val showLink: Boolean,
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is ReferralProfile) return false

                    if (showLink != other.showLink) return false

                    return true
                }

                /**
                 * Hashes to 1231 when showLink is true and 1237 when it is false.
                 */
                override fun hashCode(): Int {
                    return showLink.hashCode()
                }

                override fun toString(): String {
                    return "ReferralProfile(showLink=$showLink)"
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ReferralCampaignInfo) return false

                if (referralProfile != other.referralProfile) return false

                return true
            }

            /**
             * With one non-null field the hash is just that field's hash, for example 1231 when
             * showLink is true.
             */
            override fun hashCode(): Int {
                return referralProfile.hashCode()
            }

            override fun toString(): String {
                return "ReferralCampaignInfo(referralProfile=$referralProfile)"
            }
        }

        /**
         * This check compares the whole tree through the nested equals methods. Any difference
         * deep in a list or a nested object makes two Data values unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (series != other.series) return false
            // A null banner list and an empty one are unequal: below, null hashes to 0 and an
            // empty List hashes to 1.
            if (seriesBannerGroup != other.seriesBannerGroup) return false
            if (userAccount != other.userAccount) return false
            if (referralCampaignInfo != other.referralCampaignInfo) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from the series hash, or 0 when series is null, then folds in the other three
            // values in the same order as equals.
            var result = series?.hashCode() ?: 0
            result = 31 * result + (seriesBannerGroup?.hashCode() ?: 0)
            result = 31 * result + userAccount.hashCode()
            result = 31 * result + (referralCampaignInfo?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints the full tree, every nested value and account count included.
         */
        override fun toString(): String {
            return "Data(series=$series, seriesBannerGroup=$seriesBannerGroup, userAccount=$userAccount, referralCampaignInfo=$referralCampaignInfo)"
        }

    }

    /**
     * Queries compare by their two variable values only; the operation text is constant and plays
     * no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesDetailQuery) return false

        if (seriesId != other.seriesId) return false
        if (friendInvitationCampaignName != other.friendInvitationCampaignName) return false

        return true
    }

    /**
     * Example: with both values "a" the hash is 31 * 97 + 97 = 3104.
     */
    override fun hashCode(): Int {
        var result = seriesId.hashCode()
        result = 31 * result + friendInvitationCampaignName.hashCode()
        return result
    }

    /**
     * Shows both variable values as plain text.
     */
    override fun toString(): String {
        return "SeriesDetailQuery(seriesId=$seriesId, friendInvitationCampaignName=$friendInvitationCampaignName)"
    }
}
