/*
 * Assembles the selection tree for a home screen query that gathers several things in one request:
 * the episodes that grant points when reading is completed, and the fields of
 * UserAccountSelections through a fragment on the Query root. It also fetches a recommended series
 * slice, the rewarded-ad banner group, the user account's reward and premium trial state, and
 * referral campaign information. Shared field sets are merged through inline fragments, each
 * placed after a __typename selection on the same object. At this level the only argument taken
 * from the caller is the variable "friendInvitationCampaignName"; every other argument here is a
 * literal fixed in the tree.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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
 * The root-level __typename is the first selection, so the Query fragment, whose possible types
 * list only "Query", can be matched on the root object itself. Later selections of userAccount add
 * to whatever UserAccountSelections brings in for the same root.
 */
object HomeScreenQuery {
    /**
     * recommendedSeriesSlice receives the literal 18 through the argument QueryType.first2, so
     * changing that value means editing this tree. rewardBannerGroup is aliased, so its data
     * arrives under the response key rewardedAdBanners rather than the field name. It passes the
     * group name "rewarded_ad_app" and requiresLinkUrl true. In userAccount,
     * isFirstBenefitAvailable and premiumTrialPromotionInfo are nullable while the daily ticket
     * flag is not, so a missing first-benefit value is null, not false. referralCampaignInfo is
     * nullable but its profile is not, so an absent campaign makes the whole object null.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledField.Builder(
            "pointGettableEpisodesWhenCompleteReading",
            EpisodeFields.episodeType.notNull().list().notNull()
        )
            .selections(listOf(
                CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                CompiledFragment.Builder(
                    "Episode",
                    listOf("Episode")
                )
                    .selections(ReadingPageSelections.readingPageSelections)
                    .build()
            ))
            .build(),
        CompiledFragment.Builder(
            "Query",
            listOf("Query")
        )
            .selections(UserAccountSelections.selections)
            .build(),
        CompiledField.Builder(
            "recommendedSeriesSlice",
            SeriesSlice.type
        )
            .arguments(listOf(
                CompiledArgument.Builder(QueryType.first2).value(18).build()
            ))
            .selections(listOf(
                CompiledField.Builder(
                    "seriesList",
                    SeriesType.seriesType.notNull().list().notNull()
                )
                    .selections(listOf(
                        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                        CompiledFragment.Builder(
                            "Series",
                            listOf("Series")
                        )
                            .selections(SeriesSummarySelections2.selections)
                            .build()
                    ))
                    .build()
            ))
            .build(),
        CompiledField.Builder(
            "rewardBannerGroup",
            ImageBanner.type.notNull().list()
        )
            .alias("rewardedAdBanners")
            .arguments(listOf(
                CompiledArgument.Builder(QueryType.groupName2).value("rewarded_ad_app").build(),
                CompiledArgument.Builder(QueryType.requiresLinkUrl2).value(true).build()
            ))
            .selections(listOf(
                CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                CompiledFragment.Builder(
                    "ImageBanner",
                    listOf("ImageBanner")
                )
                    .selections(ImageBannerSelection.fields)
                    .build()
            ))
            .build(),
        CompiledField.Builder(
            "userAccount",
            UserAccountType.type.notNull()
        )
            .selections(listOf(
                CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
                CompiledField.Builder(
                    "isDailyTicketRewardAvailable",
                    BooleanType.type.notNull()
                ).build(),
                CompiledField.Builder(
                    "isFirstBenefitAvailable",
                    BooleanType.type
                ).build(),
                CompiledFragment.Builder(
                    "UserAccount",
                    listOf("UserAccount")
                )
                    .selections(PremiumPlanFields.fields)
                    .build(),
                CompiledField.Builder(
                    "premiumTrialPromotionInfo",
                    PremiumTrialPromotionInfoType.premiumTrialPromotionInfoType
                )
                    .selections(listOf(
                        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
                        CompiledField.Builder(
                            "status",
                            PremiumTrialPromotionStatus.premiumTrialPromotionStatusType.notNull()
                        ).build()
                    ))
                    .build()
            ))
            .build(),
        CompiledField.Builder(
            "referralCampaignInfo",
            ReferralCampaignInfo.type
        )
            .arguments(listOf(
                CompiledArgument.Builder(QueryType.campaignName).value(CompiledVariable("friendInvitationCampaignName")).build()
            ))
            .selections(listOf(
                CompiledField.Builder(
                    "referralProfile",
                    ReferralProfileType.type.notNull()
                )
                    .selections(listOf(
                        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
                        CompiledField.Builder(
                            "showLink",
                            BooleanType.type.notNull()
                        ).build()
                    ))
                    .build()
            ))
            .build()
    )
}
