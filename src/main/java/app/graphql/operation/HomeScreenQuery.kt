package app.graphql.operation

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ImageBanner
import app.cyvezo.schema.PremiumTrialPromotionInfoType
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.ReferralCampaignInfo
import app.cyvezo.schema.ReferralProfileType
import app.cyvezo.schema.SeriesSlice
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
import app.graphql.ImageBannerSelection
import app.graphql.PremiumPlanFields
import app.graphql.ReadingPageSelections
import app.graphql.SeriesSummarySelections2
import app.graphql.UserAccountSelections

/**
 * Root query for the home screen. It combines the account state, recommendations, rewarded-ad
 * banners and the friend-referral profile into one request.
 */
object HomeScreenQuery {
    /**
     * The root __typename is needed because UserAccountSelections is applied under the "Query"
     * type condition at the root. userAccount is also selected directly further down. GraphQL
     * merges identical fields, so both parts must keep compatible arguments on it.
     * recommendedSeriesSlice is capped with first 18; SeriesBannerQuery requests the same field
     * without that argument. The banner group is filtered by the literal group name
     * "rewarded_ad_app", with requiresLinkUrl set to true. The string "rewardedAdBanners" attached
     * to that entry is tied to how its result is read. referralCampaignInfo takes its campaign
     * name from "friendInvitationCampaignName".
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2(
            "pointGettableEpisodesWhenCompleteReading",
            r1.o.b(r1.o.a(r1.o.b(EpisodeFields.episodeType)))
        )
            .e(listOf(
                r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                r1.n.a_2(
                    "Episode",
                    listOf("Episode")
                )
                    .b(ReadingPageSelections.readingPageSelections)
                    .a()
            ))
            .c(),
        r1.n.a_2(
            "Query",
            listOf("Query")
        )
            .b(UserAccountSelections.selections)
            .a(),
        r1.m.a_2(
            "recommendedSeriesSlice",
            SeriesSlice.type
        )
            .b(listOf(
                r1.i.a_2(QueryType.first2).b(18).a()
            ))
            .e(listOf(
                r1.m.a_2(
                    "seriesList",
                    r1.o.b(r1.o.a(r1.o.b(SeriesType.seriesType)))
                )
                    .e(listOf(
                        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                        r1.n.a_2(
                            "Series",
                            listOf("Series")
                        )
                            .b(SeriesSummarySelections2.selections)
                            .a()
                    ))
                    .c()
            ))
            .c(),
        r1.m.a_2(
            "rewardBannerGroup",
            r1.o.a(r1.o.b(ImageBanner.type))
        )
            .a("rewardedAdBanners")
            .b(listOf(
                r1.i.a_2(QueryType.groupName2).b("rewarded_ad_app").a(),
                r1.i.a_2(QueryType.requiresLinkUrl2).b(true).a()
            ))
            .e(listOf(
                r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                r1.n.a_2(
                    "ImageBanner",
                    listOf("ImageBanner")
                )
                    .b(ImageBannerSelection.fields)
                    .a()
            ))
            .c(),
        r1.m.a_2(
            "userAccount",
            r1.o.b(UserAccountType.userAccountType)
        )
            .e(listOf(
                r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),
                r1.m.a_2(
                    "isDailyTicketRewardAvailable",
                    r1.o.b(BooleanType.type)
                ).c(),
                r1.m.a_2(
                    "isFirstBenefitAvailable",
                    BooleanType.type
                ).c(),
                r1.n.a_2(
                    "UserAccount",
                    listOf("UserAccount")
                )
                    .b(PremiumPlanFields.fields)
                    .a(),
                r1.m.a_2(
                    "premiumTrialPromotionInfo",
                    PremiumTrialPromotionInfoType.premiumTrialPromotionInfoType
                )
                    .e(listOf(
                        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
                        r1.m.a_2(
                            "status",
                            r1.o.b(PremiumTrialPromotionStatus.rawValue)
                        ).c()
                    ))
                    .c()
            ))
            .c(),
        r1.m.a_2(
            "referralCampaignInfo",
            ReferralCampaignInfo.type
        )
            .b(listOf(
                r1.i.a_2(QueryType.campaignName).b(r1.u_2("friendInvitationCampaignName")).a()
            ))
            .e(listOf(
                r1.m.a_2(
                    "referralProfile",
                    r1.o.b(ReferralProfileType.type)
                )
                    .e(listOf(
                        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
                        r1.m.a_2(
                            "showLink",
                            r1.o.b(BooleanType.type)
                        ).c()
                    ))
                    .c()
            ))
            .c()
    )
}
