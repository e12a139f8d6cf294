/*
 * Holds the compiled selection tree Apollo uses to read a referralCampaignInfo query that also
 * carries reward-claim data. As in ReferralCampaignQuery, campaignName is bound to the
 * friendInvitationCampaignName variable. This query adds the claimReferralRewardCloseAt timestamp
 * and fills referralProfile from ReferralRewardFields instead of ReferralFields.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.graphql.ReferralRewardFields
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.ReferralCampaignInfo
import app.cyvezo.schema.ReferralCampaignStatus
import app.cyvezo.schema.ReferralProfileType
import app.cyvezo.schema.StringScalar

object ReferralCampaignWithClaimQuery {
    /**
     * Only the root field is nullable. id, the three timestamps, status and referralProfile are
     * all non-null, so the response parse fails if any of them arrives as null. __typename travels
     * with the ReferralProfile fragment so that the reward fields apply only to objects of that
     * type.
     */
    val selections: List<CompiledSelection> = listOf(
            CompiledField.Builder("referralCampaignInfo", ReferralCampaignInfo.type)
                    .arguments(listOf(CompiledArgument.Builder(QueryType.campaignName).value(CompiledVariable("friendInvitationCampaignName")).build()))
                    .selections(listOf(
                            CompiledField.Builder("id", IdScalar.type.notNull()).build(),
                            CompiledField.Builder("openAt", DateTimeType.dateTimeType.notNull()).build(),
                            CompiledField.Builder("applyReferralCodeCloseAt", DateTimeType.dateTimeType.notNull()).build(),
                            CompiledField.Builder("claimReferralRewardCloseAt", DateTimeType.dateTimeType.notNull()).build(),
                            CompiledField.Builder("status", ReferralCampaignStatus.type.notNull()).build(),
                            CompiledField.Builder("referralProfile", ReferralProfileType.type.notNull())
                                    .selections(listOf(
                                            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                                            CompiledFragment.Builder("ReferralProfile", listOf("ReferralProfile"))
                                                    .selections(ReferralRewardFields.fields)
                                                    .build()
                                    ))
                                    .build()
                    ))
                    .build()
    )
}
