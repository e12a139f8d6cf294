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

/**
 * Selection set for the series page. It fetches the series, a fixed banner group, the account and
 * the referral campaign in one request. Callers supply the seriesId and
 * friendInvitationCampaignName variables.
 */
object SeriesPageQuery {

    private val authorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("name", StringScalar.type.notNull()).build(),
    )

    private val ticketFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("isCharged", BooleanType.type.notNull()).build(),
        CompiledField.Builder("availableUnlimitedCharge", BooleanType.type.notNull()).build(),
        CompiledField.Builder("unlimitedChargeEndAt", DateTimeType.dateTimeType).build(),
    )

    /**
     * These fields sit under completeReadingInfo of the episode returned by
     * pointGettableEpisodeWhenCompleteReading, not directly under the series. isVisitorGotPoint
     * and gettablePoint are read together there.
     */
    private val episodeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("isVisitorGotPoint", BooleanType.type.notNull()).build(),
        CompiledField.Builder("gettablePoint", IntScalar.type.notNull()).build(),
    )

    private val pointGettableEpisodeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField
            .a_2(
                "completeReadingInfo",
                CompleteReadingEpisodeInfoType.completeReadingEpisodeInfoType,
            )
            .e(episodeFields)
            .c(),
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

    private val serialInfoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("isCyvezoOriginal", BooleanType.type.notNull()).build(),
    )

    private val mainGenreFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", StringScalar.type.notNull()).build(),
    )

    /**
     * The three recommendation field lists are identical: __typename plus a Series-conditioned
     * block of SeriesListItemFields. They are separate values, so editing one leaves the other two
     * unchanged.
     */
    private val recommendedSeriesByAuthorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledFragment.Builder("Series", listOf("Series"))
            .selections(SeriesListItemFields.fields)
            .build(),
    )

    /**
     * Same fields as the author list. This one is used for the magazine-label recommendations.
     */
    private val recommendedSeriesByMagazineLabelFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledFragment.Builder("Series", listOf("Series"))
            .selections(SeriesListItemFields.fields)
            .build(),
    )

    /**
     * Same fields as the author list. This one is used for the genre recommendations.
     */
    private val recommendedSeriesByGenreFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledFragment.Builder("Series", listOf("Series"))
            .selections(SeriesListItemFields.fields)
            .build(),
    )

    /**
     * recommendedSeriesByType is selected three times, with the arguments
     * RECENTLY_PUBLISHED_EPISODE_BY_AUTHOR, _BY_MAGAZINE_LABEL and _BY_GENRE. Each selection
     * carries its own name (recommendedSeriesByAuthor and so on). GraphQL rejects two selections
     * of one field under the same response key when their arguments differ.
     */
    private val seriesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField
            .a_2(
                "author",
                AuthorType.type.notNull(),
            )
            .e(authorFields)
            .c(),
        CompiledField.Builder("ticket", Ticket.type).selections(ticketFields).build(),
        CompiledField
            .a_2(
                "pointGettableEpisodeWhenCompleteReading",
                EpisodeFields.episodeType,
            )
            .e(pointGettableEpisodeFields)
            .c(),
        CompiledField
            .a_2(
                "isReadEpisodeVideoRewardAvailable",
                BooleanType.type.notNull(),
            )
            .c(),
        CompiledField
            .a_2(
                "magazineLabel",
                MagazineLabelType.magazineLabelType,
            )
            .e(magazineLabelFields)
            .c(),
        CompiledField
            .a_2(
                "serialInfo",
                SerialInfoType.serialInfoType,
            )
            .e(serialInfoFields)
            .c(),
        CompiledField
            .a_2(
                "mainGenre",
                GenreType.genreType,
            )
            .e(mainGenreFields)
            .c(),
        CompiledField
            .a_2(
                "recommendedSeriesByType",
                SeriesType.seriesType.notNull().list().notNull(),
            )
            .a("recommendedSeriesByAuthor")
            .b(
                listOf(
                    CompiledArgument.Builder(SeriesType.recommendedSeriesByTypeTypeArgument)
                        .value("RECENTLY_PUBLISHED_EPISODE_BY_AUTHOR")
                        .build()
                )
            )
            .e(recommendedSeriesByAuthorFields)
            .c(),
        CompiledField
            .a_2(
                "recommendedSeriesByType",
                SeriesType.seriesType.notNull().list().notNull(),
            )
            .a("recommendedSeriesByMagazineLabel")
            .b(
                listOf(
                    CompiledArgument.Builder(SeriesType.recommendedSeriesByTypeTypeArgument)
                        .value("RECENTLY_PUBLISHED_EPISODE_BY_MAGAZINE_LABEL")
                        .build()
                )
            )
            .e(recommendedSeriesByMagazineLabelFields)
            .c(),
        CompiledField
            .a_2(
                "recommendedSeriesByType",
                SeriesType.seriesType.notNull().list().notNull(),
            )
            .a("recommendedSeriesByGenre")
            .b(
                listOf(
                    CompiledArgument.Builder(SeriesType.recommendedSeriesByTypeTypeArgument)
                        .value("RECENTLY_PUBLISHED_EPISODE_BY_GENRE")
                        .build()
                )
            )
            .e(recommendedSeriesByGenreFields)
            .c(),
    )

    /**
     * Each banner is read through a SeriesBanner-conditioned block of BannerSeriesFields.
     * __typename is selected beside it so the concrete type of each entry is in the response.
     */
    private val seriesBannerGroupFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("SeriesBanner", listOf("SeriesBanner"))
            .selections(BannerSeriesFields.fields)
            .build(),
    )

    private val mylistMissionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField
            .a_2(
                "visitorCanChallengeMission",
                BooleanType.type.notNull(),
            )
            .c(),
    )

    /**
     * eventTicketCount and signUpBonusPointForApp are also selected by UserAccountStatusQuery and
     * SignUpBonusQuery. Those lists are independent, so a change here does not reach them.
     */
    private val userAccountFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("eventTicketCount", IntScalar.type.notNull()).build(),
        CompiledField.Builder("signUpBonusPointForApp", IntScalar.type.notNull()).build(),
        CompiledField
            .a_2(
                "mylistMissionInfo",
                MylistMissionInfoType.type,
            )
            .e(mylistMissionFields)
            .c(),
    )

    private val referralProfileFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("showLink", BooleanType.type.notNull()).build(),
    )

    /**
     * referralProfile is reachable only through referralCampaignInfo, and only showLink is read
     * from it.
     */
    private val referralCampaignFields: List<CompiledSelection> = listOf(
        CompiledField
            .a_2(
                "referralProfile",
                ReferralProfileType.type.notNull(),
            )
            .e(referralProfileFields)
            .c(),
    )

    /**
     * series is looked up by the seriesId variable as its database id. seriesBannerGroup always
     * uses the fixed group name topic_series_bargain, so another group needs another selection
     * rather than a variable. referralCampaignInfo takes friendInvitationCampaignName.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField
            .a_2(
                "series",
                SeriesType.seriesType,
            )
            .b(
                listOf(
                    CompiledArgument.Builder(QueryType.seriesDatabaseIdArgument)
                        .value(CompiledVariable("seriesId"))
                        .build()
                )
            )
            .e(seriesFields)
            .c(),
        CompiledField
            .a_2(
                "seriesBannerGroup",
                SeriesBannerType.type.notNull().list(),
            )
            .b(
                listOf(
                    CompiledArgument.Builder(QueryType.seriesBannerGroupGroupNameArgument)
                        .value("topic_series_bargain")
                        .build()
                )
            )
            .e(seriesBannerGroupFields)
            .c(),
        CompiledField
            .a_2(
                "userAccount",
                UserAccountType.userAccountType.notNull(),
            )
            .e(userAccountFields)
            .c(),
        CompiledField
            .a_2(
                "referralCampaignInfo",
                ReferralCampaignInfo.type,
            )
            .b(
                listOf(
                    CompiledArgument.Builder(QueryType.campaignName)
                        .value(CompiledVariable("friendInvitationCampaignName"))
                        .build()
                )
            )
            .e(referralCampaignFields)
            .c(),
    )
}
