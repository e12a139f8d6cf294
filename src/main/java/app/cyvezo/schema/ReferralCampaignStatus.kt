/*
 * Models the GraphQL enum ReferralCampaignStatus as four singleton objects, each holding its
 * server string in rawValue. fromRawValue maps the four known strings to those objects, and type
 * lists the same strings for the schema.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.EnumType
/**
 * Each object keeps its string in a private value, so rawValue always returns that fixed constant.
 */
sealed interface ReferralCampaignStatus {
    val rawValue: String

    object ReferralCampaignStatusUpcoming : ReferralCampaignStatus {
        private val value: String = "UPCOMING"
        override val rawValue: String
            get() = value
    }

    object ReferralCampaignStatusReferralOpen : ReferralCampaignStatus {
        private val value: String = "REFERRAL_OPEN"
        override val rawValue: String
            get() = value
    }

    object ReferralCampaignStatusRewardOnly : ReferralCampaignStatus {
        private val value: String = "REWARD_ONLY"
        override val rawValue: String
            get() = value
    }

    object ReferralCampaignStatusClosed : ReferralCampaignStatus {
        private val value: String = "CLOSED"
        override val rawValue: String
            get() = value
    }

    /**
     * Matching is exact and case-sensitive: "REWARD_ONLY" gives ReferralCampaignStatusRewardOnly,
     * but "reward_only" matches none of the four known strings.
     */
    companion object {
        // Values not known to this client are kept as their raw string
        fun fromRawValue(rawValue: String): ReferralCampaignStatus = when (rawValue) {
            "UPCOMING" -> ReferralCampaignStatusUpcoming
            "REFERRAL_OPEN" -> ReferralCampaignStatusReferralOpen
            "REWARD_ONLY" -> ReferralCampaignStatusRewardOnly
            "CLOSED" -> ReferralCampaignStatusClosed
            else -> UnknownSerialGroupValue(rawValue)
        }

        /**
         * Keep this list and fromRawValue in step with the four objects when adding a status.
         */
        val type: EnumType = EnumType("ReferralCampaignStatus", listOf(
            "UPCOMING",
            "REFERRAL_OPEN",
            "REWARD_ONLY",
            "CLOSED"
        ))
    }
}
