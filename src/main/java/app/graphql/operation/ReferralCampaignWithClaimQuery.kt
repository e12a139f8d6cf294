package app.graphql.operation

import app.graphql.ReferralRewardFields
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.ReferralCampaignInfo
import app.cyvezo.schema.ReferralCampaignStatus
import app.cyvezo.schema.ReferralProfileType
import app.cyvezo.schema.StringScalar

/**
 * Differs from ReferralCampaignQuery only by also selecting claimReferralRewardCloseAt and by
 * nesting ReferralRewardFields instead of ReferralFields under referralProfile.
 */
object ReferralCampaignWithClaimQuery {
    /**
     * Keep the shared campaign fields in step with ReferralCampaignQuery; only the claim deadline
     * and the profile field set differ.
     */
    val selections: List<r1.s> = listOf(
            r1.m.a_2("referralCampaignInfo", ReferralCampaignInfo.type)
                    .b(listOf(r1.i.a_2(QueryType.campaignName).b(r1.u_2("friendInvitationCampaignName")).a()))
                    .e(listOf(
                            r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
                            r1.m.a_2("openAt", r1.o.b(DateTimeType.dateTimeType)).c(),
                            r1.m.a_2("applyReferralCodeCloseAt", r1.o.b(DateTimeType.dateTimeType)).c(),
                            r1.m.a_2("claimReferralRewardCloseAt", r1.o.b(DateTimeType.dateTimeType)).c(),
                            r1.m.a_2("status", r1.o.b(ReferralCampaignStatus.rawValue)).c(),
                            r1.m.a_2("referralProfile", r1.o.b(ReferralProfileType.type))
                                    .e(listOf(
                                            r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                                            r1.n.a_2("ReferralProfile", listOf("ReferralProfile"))
                                                    .b(ReferralRewardFields.fields)
                                                    .a()
                                    ))
                                    .c()
                    ))
                    .c()
    )
}
