package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import app.graphql.BannerSeriesFields
import app.graphql.SeriesListItemFields
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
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

    private val authorFields: List<s> = listOf(
        m.a_2("databaseId", o.b(StringScalar.type)).c(),
        m.a_2("name", o.b(StringScalar.type)).c(),
    )

    private val ticketFields: List<s> = listOf(
        m.a_2("isCharged", o.b(BooleanType.type)).c(),
        m.a_2("availableUnlimitedCharge", o.b(BooleanType.type)).c(),
        m.a_2("unlimitedChargeEndAt", DateTimeType.dateTimeType).c(),
    )

    /**
     * These fields sit under completeReadingInfo of the episode returned by
     * pointGettableEpisodeWhenCompleteReading, not directly under the series. isVisitorGotPoint
     * and gettablePoint are read together there.
     */
    private val episodeFields: List<s> = listOf(
        m.a_2("isVisitorGotPoint", o.b(BooleanType.type)).c(),
        m.a_2("gettablePoint", o.b(IntScalar.type)).c(),
    )

    private val pointGettableEpisodeFields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("databaseId", o.b(StringScalar.type)).c(),
        m.a_2("title", o.b(StringScalar.type)).c(),
        m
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
    private val magazineLabelFields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("databaseId", o.b(StringScalar.type)).c(),
        m.a_2("title", o.b(StringScalar.type)).c(),
        m.a_2("hasCyvezoZenvelix", o.b(BooleanType.type)).c(),
    )

    private val serialInfoFields: List<s> = listOf(
        m.a_2("isCyvezoOriginal", o.b(BooleanType.type)).c(),
    )

    private val mainGenreFields: List<s> = listOf(
        m.a_2("name", o.b(StringScalar.type)).c(),
    )

    /**
     * The three recommendation field lists are identical: __typename plus a Series-conditioned
     * block of SeriesListItemFields. They are separate values, so editing one leaves the other two
     * unchanged.
     */
    private val recommendedSeriesByAuthorFields: List<s> = listOf(
        m.a_2("__typename", o.b(StringScalar.type)).c(),
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
        n.a_2("Series", listOf("Series"))
            .b(SeriesListItemFields.fields)
            .a(),
    )

    /**
     * Same fields as the author list. This one is used for the magazine-label recommendations.
     */
    private val recommendedSeriesByMagazineLabelFields: List<s> = listOf(
        m.a_2("__typename", o.b(StringScalar.type)).c(),
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
        n.a_2("Series", listOf("Series"))
            .b(SeriesListItemFields.fields)
            .a(),
    )

    /**
     * Same fields as the author list. This one is used for the genre recommendations.
     */
    private val recommendedSeriesByGenreFields: List<s> = listOf(
        m.a_2("__typename", o.b(StringScalar.type)).c(),
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
        n.a_2("Series", listOf("Series"))
            .b(SeriesListItemFields.fields)
            .a(),
    )

    /**
     * recommendedSeriesByType is selected three times, with the arguments
     * RECENTLY_PUBLISHED_EPISODE_BY_AUTHOR, _BY_MAGAZINE_LABEL and _BY_GENRE. Each selection
     * carries its own name (recommendedSeriesByAuthor and so on). GraphQL rejects two selections
     * of one field under the same response key when their arguments differ.
     */
    private val seriesFields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
        m.a_2("title", o.b(StringScalar.type)).c(),
        m
            .a_2(
                "author",
                o.b(AuthorType.type),
            )
            .e(authorFields)
            .c(),
        m.a_2("ticket", Ticket.type).e(ticketFields).c(),
        m
            .a_2(
                "pointGettableEpisodeWhenCompleteReading",
                EpisodeFields.episodeType,
            )
            .e(pointGettableEpisodeFields)
            .c(),
        m
            .a_2(
                "isReadEpisodeVideoRewardAvailable",
                o.b(BooleanType.type),
            )
            .c(),
        m
            .a_2(
                "magazineLabel",
                MagazineLabelType.magazineLabelType,
            )
            .e(magazineLabelFields)
            .c(),
        m
            .a_2(
                "serialInfo",
                SerialInfoType.serialInfoType,
            )
            .e(serialInfoFields)
            .c(),
        m
            .a_2(
                "mainGenre",
                GenreType.genreType,
            )
            .e(mainGenreFields)
            .c(),
        m
            .a_2(
                "recommendedSeriesByType",
                o.b(o.a(o.b(SeriesType.seriesType))),
            )
            .a("recommendedSeriesByAuthor")
            .b(
                listOf(
                    i.a_2(SeriesType.recommendedSeriesByTypeTypeArgument)
                        .b("RECENTLY_PUBLISHED_EPISODE_BY_AUTHOR")
                        .a()
                )
            )
            .e(recommendedSeriesByAuthorFields)
            .c(),
        m
            .a_2(
                "recommendedSeriesByType",
                o.b(o.a(o.b(SeriesType.seriesType))),
            )
            .a("recommendedSeriesByMagazineLabel")
            .b(
                listOf(
                    i.a_2(SeriesType.recommendedSeriesByTypeTypeArgument)
                        .b("RECENTLY_PUBLISHED_EPISODE_BY_MAGAZINE_LABEL")
                        .a()
                )
            )
            .e(recommendedSeriesByMagazineLabelFields)
            .c(),
        m
            .a_2(
                "recommendedSeriesByType",
                o.b(o.a(o.b(SeriesType.seriesType))),
            )
            .a("recommendedSeriesByGenre")
            .b(
                listOf(
                    i.a_2(SeriesType.recommendedSeriesByTypeTypeArgument)
                        .b("RECENTLY_PUBLISHED_EPISODE_BY_GENRE")
                        .a()
                )
            )
            .e(recommendedSeriesByGenreFields)
            .c(),
    )

    /**
     * Each banner is read through a SeriesBanner-conditioned block of BannerSeriesFields.
     * __typename is selected beside it so the concrete type of each entry is in the response.
     */
    private val seriesBannerGroupFields: List<s> = listOf(
        m.a_2("__typename", o.b(StringScalar.type)).c(),
        n.a_2("SeriesBanner", listOf("SeriesBanner"))
            .b(BannerSeriesFields.fields)
            .a(),
    )

    private val mylistMissionFields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m
            .a_2(
                "visitorCanChallengeMission",
                o.b(BooleanType.type),
            )
            .c(),
    )

    /**
     * eventTicketCount and signUpBonusPointForApp are also selected by UserAccountStatusQuery and
     * SignUpBonusQuery. Those lists are independent, so a change here does not reach them.
     */
    private val userAccountFields: List<s> = listOf(
        m.a_2("databaseId", o.b(StringScalar.type)).c(),
        m.a_2("eventTicketCount", o.b(IntScalar.type)).c(),
        m.a_2("signUpBonusPointForApp", o.b(IntScalar.type)).c(),
        m
            .a_2(
                "mylistMissionInfo",
                MylistMissionInfoType.type,
            )
            .e(mylistMissionFields)
            .c(),
    )

    private val referralProfileFields: List<s> = listOf(
        m.a_2("showLink", o.b(BooleanType.type)).c(),
    )

    /**
     * referralProfile is reachable only through referralCampaignInfo, and only showLink is read
     * from it.
     */
    private val referralCampaignFields: List<s> = listOf(
        m
            .a_2(
                "referralProfile",
                o.b(ReferralProfileType.type),
            )
            .e(referralProfileFields)
            .c(),
    )

    /**
     * series is looked up by the seriesId variable as its database id. seriesBannerGroup always
     * uses the fixed group name topic_series_bargain, so another group needs another selection
     * rather than a variable. referralCampaignInfo takes friendInvitationCampaignName.
     */
    val selections: List<s> = listOf(
        m
            .a_2(
                "series",
                SeriesType.seriesType,
            )
            .b(
                listOf(
                    i.a_2(QueryType.seriesDatabaseIdArgument)
                        .b(CompiledVariable("seriesId"))
                        .a()
                )
            )
            .e(seriesFields)
            .c(),
        m
            .a_2(
                "seriesBannerGroup",
                o.a(o.b(SeriesBannerType.type)),
            )
            .b(
                listOf(
                    i.a_2(QueryType.seriesBannerGroupGroupNameArgument)
                        .b("topic_series_bargain")
                        .a()
                )
            )
            .e(seriesBannerGroupFields)
            .c(),
        m
            .a_2(
                "userAccount",
                o.b(UserAccountType.userAccountType),
            )
            .e(userAccountFields)
            .c(),
        m
            .a_2(
                "referralCampaignInfo",
                ReferralCampaignInfo.type,
            )
            .b(
                listOf(
                    i.a_2(QueryType.campaignName)
                        .b(CompiledVariable("friendInvitationCampaignName"))
                        .a()
                )
            )
            .e(referralCampaignFields)
            .c(),
    )
}
