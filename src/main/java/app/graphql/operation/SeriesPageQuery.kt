/*
 * Gathers the data for one series page in a single request. This covers the series with its
 * author, ticket, reward episode, label, genre and three recommendation lists, plus a fixed banner
 * group, the current account with its mission state, and referral campaign info. Two operation
 * variables drive it: seriesId for the series and friendInvitationCampaignName for the campaign;
 * every other argument is a literal. Each private list is a sub-selection built before the list
 * that embeds it, because object properties initialize top to bottom, and selections at the end
 * joins the four root fields.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.graphql.BannerSeriesFields
import app.graphql.SeriesListItemFields
import app.cyvezo.schema.AuthorType
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.CompleteReadingEpisodeInfoType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.GenreType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MagazineLabelType
import app.cyvezo.schema.MylistMissionInfoType
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.ReferralCampaignInfo
import app.cyvezo.schema.ReferralProfileType
import app.cyvezo.schema.SerialInfoType
import app.cyvezo.schema.SeriesBannerType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.Ticket
import app.cyvezo.schema.UserAccountType

object SeriesPageQuery {

    /**
     * author is non-null on the series, and both of its fields are too, so whenever series is
     * returned, the author's databaseId and name are present.
     */
    private val authorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("name", StringScalar.type.notNull()).build(),
    )

    /**
     * The ticket itself is nullable. Inside it the two flags are non-null but unlimitedChargeEndAt
     * may be null, so code reading the end time must allow for a missing value even when a ticket
     * is present.
     */
    private val ticketFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("isCharged", BooleanType.type.notNull()).build(),
        CompiledField.Builder("availableUnlimitedCharge", BooleanType.type.notNull()).build(),
        CompiledField.Builder("unlimitedChargeEndAt", DateTimeType.dateTimeType).build(),
    )

    /**
     * completeReadingInfo is nullable, so these two values exist only when the server returns that
     * object for the episode.
     */
    private val episodeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("isVisitorGotPoint", BooleanType.type.notNull()).build(),
        CompiledField.Builder("gettablePoint", IntScalar.type.notNull()).build(),
    )

    /**
     * Selected under pointGettableEpisodeWhenCompleteReading, which is nullable, so this whole
     * episode block may be absent for a series while the rest of the series still loads.
     */
    private val pointGettableEpisodeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder(
                "completeReadingInfo",
                CompleteReadingEpisodeInfoType.completeReadingEpisodeInfoType,
            )
            .selections(episodeFields)
            .build(),
    )

    /**
     * hasCyvezoZenvelix is read on the magazine label, not on the series. Every series under
     * the same label reports the same value.
     */
    private val magazineLabelFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("hasCyvezoZenvelix", BooleanType.type.notNull()).build(),
    )

    /**
     * serialInfo and mainGenre are both nullable on the series. isCyvezoOriginal and the genre
     * name can therefore be missing, although each is non-null whenever its parent is present.
     */
    private val serialInfoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("isCyvezoOriginal", BooleanType.type.notNull()).build(),
    )

    private val mainGenreFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", StringScalar.type.notNull()).build(),
    )

    /**
     * The three recommendation lists select identical fields: __typename, id, databaseId and the
     * shared SeriesListItemFields through a Series fragment. They are kept as separate values, so
     * a change meant for every list must be made in all three.
     */
    private val recommendedSeriesByAuthorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledFragment.Builder("Series", listOf("Series"))
            .selections(SeriesListItemFields.fields)
            .build(),
    )

    private val recommendedSeriesByMagazineLabelFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledFragment.Builder("Series", listOf("Series"))
            .selections(SeriesListItemFields.fields)
            .build(),
    )

    private val recommendedSeriesByGenreFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledFragment.Builder("Series", listOf("Series"))
            .selections(SeriesListItemFields.fields)
            .build(),
    )

    /**
     * recommendedSeriesByType is selected three times, each with a different fixed argument. The
     * aliases give every call its own response key; for example, the
     * RECENTLY_PUBLISHED_EPISODE_BY_GENRE call returns under recommendedSeriesByGenre. Each list
     * is a non-null list of non-null series, so no recommendations arrive as an empty list.
     * ticket, the reward episode, magazineLabel, serialInfo and mainGenre are nullable, and their
     * sub-selections apply only when that parent is present.
     */
    private val seriesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder(
                "author",
                AuthorType.type.notNull(),
            )
            .selections(authorFields)
            .build(),
        CompiledField.Builder("ticket", Ticket.type).selections(ticketFields).build(),
        CompiledField.Builder(
                "pointGettableEpisodeWhenCompleteReading",
                EpisodeFields.episodeType,
            )
            .selections(pointGettableEpisodeFields)
            .build(),
        CompiledField.Builder(
                "isReadEpisodeVideoRewardAvailable",
                BooleanType.type.notNull(),
            )
            .build(),
        CompiledField.Builder(
                "magazineLabel",
                MagazineLabelType.magazineLabelType,
            )
            .selections(magazineLabelFields)
            .build(),
        CompiledField.Builder(
                "serialInfo",
                SerialInfoType.serialInfoType,
            )
            .selections(serialInfoFields)
            .build(),
        CompiledField.Builder(
                "mainGenre",
                GenreType.genreType,
            )
            .selections(mainGenreFields)
            .build(),
        CompiledField.Builder(
                "recommendedSeriesByType",
                SeriesType.seriesType.notNull().list().notNull(),
            )
            .alias("recommendedSeriesByAuthor")
            .arguments(
                listOf(
                    CompiledArgument.Builder(SeriesType.type1)
                        .value("RECENTLY_PUBLISHED_EPISODE_BY_AUTHOR")
                        .build()
                )
            )
            .selections(recommendedSeriesByAuthorFields)
            .build(),
        CompiledField.Builder(
                "recommendedSeriesByType",
                SeriesType.seriesType.notNull().list().notNull(),
            )
            .alias("recommendedSeriesByMagazineLabel")
            .arguments(
                listOf(
                    CompiledArgument.Builder(SeriesType.type1)
                        .value("RECENTLY_PUBLISHED_EPISODE_BY_MAGAZINE_LABEL")
                        .build()
                )
            )
            .selections(recommendedSeriesByMagazineLabelFields)
            .build(),
        CompiledField.Builder(
                "recommendedSeriesByType",
                SeriesType.seriesType.notNull().list().notNull(),
            )
            .alias("recommendedSeriesByGenre")
            .arguments(
                listOf(
                    CompiledArgument.Builder(SeriesType.type1)
                        .value("RECENTLY_PUBLISHED_EPISODE_BY_GENRE")
                        .build()
                )
            )
            .selections(recommendedSeriesByGenreFields)
            .build(),
    )

    /**
     * __typename is paired with a SeriesBanner fragment, so the BannerSeriesFields selections are
     * read only for entries whose type matches SeriesBanner.
     */
    private val seriesBannerGroupFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("SeriesBanner", listOf("SeriesBanner"))
            .selections(BannerSeriesFields.fields)
            .build(),
    )

    /**
     * These fields are read under the nullable mylistMissionInfo, so the mission id and
     * visitorCanChallengeMission exist only when the account returns mission info.
     */
    private val mylistMissionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder(
                "visitorCanChallengeMission",
                BooleanType.type.notNull(),
            )
            .build(),
    )

    /**
     * userAccount is non-null, and databaseId, eventTicketCount and signUpBonusPointForApp are all
     * non-null, so these three values are present in every successful response. Only the mission
     * block can be missing.
     */
    private val userAccountFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("eventTicketCount", IntScalar.type.notNull()).build(),
        CompiledField.Builder("signUpBonusPointForApp", IntScalar.type.notNull()).build(),
        CompiledField.Builder(
                "mylistMissionInfo",
                MylistMissionInfoType.type,
            )
            .selections(mylistMissionFields)
            .build(),
    )

    private val referralProfileFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("showLink", BooleanType.type.notNull()).build(),
    )

    /**
     * referralProfile is non-null inside referralCampaignInfo, but the campaign info itself is
     * nullable. showLink is therefore read only when the campaign named by
     * friendInvitationCampaignName is returned.
     */
    private val referralCampaignFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "referralProfile",
                ReferralProfileType.type.notNull(),
            )
            .selections(referralProfileFields)
            .build(),
    )

    /**
     * seriesBannerGroup uses the fixed group name topic_series_bargain rather than a variable. Its
     * type is a nullable list of non-null banners: the list may be null, but no entry in it may
     * be. series and referralCampaignInfo are nullable too, so under GraphQL null handling a
     * missing series or campaign leaves the other root fields intact.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "series",
                SeriesType.seriesType,
            )
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryType.databaseId1)
                        .value(CompiledVariable("seriesId"))
                        .build()
                )
            )
            .selections(seriesFields)
            .build(),
        CompiledField.Builder(
                "seriesBannerGroup",
                SeriesBannerType.type.notNull().list(),
            )
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryType.groupName1)
                        .value("topic_series_bargain")
                        .build()
                )
            )
            .selections(seriesBannerGroupFields)
            .build(),
        CompiledField.Builder(
                "userAccount",
                UserAccountType.type.notNull(),
            )
            .selections(userAccountFields)
            .build(),
        CompiledField.Builder(
                "referralCampaignInfo",
                ReferralCampaignInfo.type,
            )
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryType.campaignName)
                        .value(CompiledVariable("friendInvitationCampaignName"))
                        .build()
                )
            )
            .selections(referralCampaignFields)
            .build(),
    )
}
