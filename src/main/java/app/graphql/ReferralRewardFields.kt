package app.graphql

import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.ReferralCompleteRewardProgressType
import app.cyvezo.schema.ReferralRewardDetailType
import app.cyvezo.schema.ReferralRewardProgressType
import app.cyvezo.schema.ReferralRewardStatus
import app.cyvezo.schema.ReferrerProfileType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * GraphQL field selections for the referrer side of a referral and its rewards.
 */
internal object ReferralRewardFields {
    /**
     * rewardDetail under completeReward reads only pointAmount.
     */
    private val pointAmountFields: List<s> = listOf(
        m.a_2("pointAmount", o.b(IntScalar.type)).c(),
    )
    /**
     * Shows completeReward progress as currentReceivedRewards against requiredReceivedRewards, for
     * example 2 of 3 received.
     */
    private val rewardFields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("requiredReceivedRewards", o.b(IntScalar.type)).c(),
        m.a_2("currentReceivedRewards", o.b(IntScalar.type)).c(),
        m.a_2(
            "rewardDetail",
            o.b(ReferralRewardDetailType.type)
        )
            .e(pointAmountFields).c(),
        m.a_2("status", o.b(ReferralRewardStatus.type)).c(),
    )
    /**
     * rewardDetail under rewards also reads ticketCount, so the two rewardDetail selections differ
     * and must not be merged.
     */
    private val ticketFields: List<s> = listOf(
        m.a_2("pointAmount", o.b(IntScalar.type)).c(),
        m.a_2("ticketCount", o.b(IntScalar.type)).c(),
    )
    /**
     * Applies to each rewards entry: progress is currentSuccessfulInvites against
     * requiredSuccessfulInvites, for example 1 of 5 invites.
     */
    private val inviteRewardFields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("currentSuccessfulInvites", o.b(IntScalar.type)).c(),
        m.a_2("requiredSuccessfulInvites", o.b(IntScalar.type)).c(),
        m.a_2(
            "rewardDetail",
            o.b(ReferralRewardDetailType.type)
        )
            .e(ticketFields).c(),
        m.a_2("status", o.b(ReferralRewardStatus.type)).c(),
    )
    /**
     * rewards is built from ReferralRewardProgressType through nested o calls, and every entry
     * uses inviteRewardFields.
     */
    private val referrerFields: List<s> = listOf(
        m.a_2("code", o.b(StringScalar.type)).c(),
        m.a_2(
            "completeReward",
            o.b(ReferralCompleteRewardProgressType.type)
        )
            .e(rewardFields).c(),
        m.a_2(
            "rewards",
            o.b(o.a(o.b(ReferralRewardProgressType.type)))
        )
            .e(inviteRewardFields).c(),
    )
    /**
     * Reads the referral id plus the referrer side; the four private lists above must initialize
     * first.
     */
    val fields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("referrer", o.b(ReferrerProfileType.referrerProfileType))
            .e(referrerFields).c(),
    )
}
