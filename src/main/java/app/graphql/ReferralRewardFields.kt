/*
 * Describes a referral from the referrer side: the referral id and a referrer profile holding the
 * invite code, one completion reward and a list of per-invite reward tiers. Both reward shapes use
 * ReferralRewardDetailType for rewardDetail but select different children: the completion reward
 * reads only pointAmount, and the tiers read pointAmount and ticketCount. Leaf lists are declared
 * first and wrapped upward into referrerFields and then fields, as object initialisation order
 * requires.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.ReferralCompleteRewardProgressType
import app.cyvezo.schema.ReferralRewardDetailType
import app.cyvezo.schema.ReferralRewardProgressType
import app.cyvezo.schema.ReferralRewardStatus
import app.cyvezo.schema.ReferrerProfileType
import app.cyvezo.schema.StringScalar
/**
 * GraphQL field selections for the referrer side of a referral and its rewards.
 */
internal object ReferralRewardFields {
    private val pointAmountFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("pointAmount", IntScalar.type.notNull()).build(),
    )
    /**
     * Completion progress is given as a current and a required count of received rewards, such as
     * 2 and 3, alongside a non-null status.
     */
    private val rewardFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("requiredReceivedRewards", IntScalar.type.notNull()).build(),
        CompiledField.Builder("currentReceivedRewards", IntScalar.type.notNull()).build(),
        CompiledField.Builder(
            "rewardDetail",
            ReferralRewardDetailType.type.notNull()
        )
            .selections(pointAmountFields).build(),
        CompiledField.Builder("status", ReferralRewardStatus.type.notNull()).build(),
    )
    private val ticketFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("pointAmount", IntScalar.type.notNull()).build(),
        CompiledField.Builder("ticketCount", IntScalar.type.notNull()).build(),
    )
    /**
     * Each tier counts successful invites instead, with current and required values, and its
     * reward detail may include tickets as well as points.
     */
    private val inviteRewardFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("currentSuccessfulInvites", IntScalar.type.notNull()).build(),
        CompiledField.Builder("requiredSuccessfulInvites", IntScalar.type.notNull()).build(),
        CompiledField.Builder(
            "rewardDetail",
            ReferralRewardDetailType.type.notNull()
        )
            .selections(ticketFields).build(),
        CompiledField.Builder("status", ReferralRewardStatus.type.notNull()).build(),
    )
    /**
     * rewards is declared as a non-null list of non-null entries, so neither the list nor a tier
     * is null, though the list may still be empty.
     */
    private val referrerFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", StringScalar.type.notNull()).build(),
        CompiledField.Builder(
            "completeReward",
            ReferralCompleteRewardProgressType.type.notNull()
        )
            .selections(rewardFields).build(),
        CompiledField.Builder(
            "rewards",
            ReferralRewardProgressType.type.notNull().list().notNull()
        )
            .selections(inviteRewardFields).build(),
    )
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("referrer", ReferrerProfileType.referrerProfileType.notNull())
            .selections(referrerFields).build(),
    )
}
