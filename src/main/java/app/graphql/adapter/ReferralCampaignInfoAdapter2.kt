/*
 * Converts the friend-invitation query's JSON response into FriendInvitationInviteData and back,
 * using one Apollo Adapter object for each level of the nested result: campaign info, referral
 * profile, referrer, its completion reward, its list of rewards and their details. Each fromJson
 * fills nullable local slots in a loop that matches names with reader.selectName against that
 * object's own FIELD_NAMES list. It then builds the model, calling missingField for any required
 * slot still null. Each toJson writes the same fields in FIELD_NAMES order and hands nested
 * objects to the child adapter wrapped in obj(), and arrays wrapped in list(). The adapters hold
 * no mutable state, and Id and ZonedDateTime values go through whatever adapters
 * customScalarAdapters holds for IdScalar.type and DateTimeType.dateTimeType.
 */
package app.graphql.adapter

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ReferralCampaignStatus
import app.cyvezo.schema.ReferralRewardStatus
import app.graphql.adapter2.TagKindAdapter
import app.graphql.adapter2.VolumeTypeAdapter
import app.graphql2.FriendInvitationInviteQuery.FriendInvitationInviteData
import app.graphql2.FriendInvitationInviteQuery.FriendInvitationInviteData.ReferralCampaignInfo
import app.graphql2.FriendInvitationInviteQuery.FriendInvitationInviteData.ReferralCampaignInfo.ReferralProfile
import app.graphql2.FriendInvitationInviteQuery.FriendInvitationInviteData.ReferralCampaignInfo.ReferralProfile.Referrer
import app.graphql2.FriendInvitationInviteQuery.FriendInvitationInviteData.ReferralCampaignInfo.ReferralProfile.Referrer.CompleteReward
import app.graphql2.FriendInvitationInviteQuery.FriendInvitationInviteData.ReferralCampaignInfo.ReferralProfile.Referrer.CompleteReward.CompleteRewardDetail
import app.graphql2.FriendInvitationInviteQuery.FriendInvitationInviteData.ReferralCampaignInfo.ReferralProfile.Referrer.Reward
import app.graphql2.FriendInvitationInviteQuery.FriendInvitationInviteData.ReferralCampaignInfo.ReferralProfile.Referrer.Reward.RewardDetail
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

/**
 * Root adapter for the query data; it handles only the field referralCampaignInfo and leaves every
 * nested field to ReferralCampaignDataAdapter.
 */
object ReferralCampaignInfoAdapter2 : Adapter<FriendInvitationInviteData> {

    /**
     * Unlike the nested adapters, this one has no missingField check, so an absent key and an
     * explicit null both give referralCampaignInfo = null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendInvitationInviteData {
        var _referralCampaignInfo: ReferralCampaignInfo? = null

        // selectName gives the position of the current field name within FIELD_NAMES, and the when
        // branches are keyed by those positions, so the list order and the branch numbers must
        // stay in step; any result without a branch ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() lets an explicit JSON null through as null. .obj() wraps the nested
                // adapter so it reads inside the object's own braces.
                0 -> _referralCampaignInfo = ReferralCampaignDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return FriendInvitationInviteData(
            referralCampaignInfo = _referralCampaignInfo,
        )
    }

    /**
     * Writes only the name/value pair and opens no JSON object itself, whereas every nested
     * adapter is wrapped in obj() where it is called.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendInvitationInviteData) {
        writer.name("referralCampaignInfo")
        // Uses the same obj().nullable() chain as fromJson, so a null referralCampaignInfo is
        // written as JSON null and read back as null.
        ReferralCampaignDataAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.referralCampaignInfo)
    }

    /**
     * Reads and writes the campaign object, whose six fields are all required; its FIELD_NAMES is
     * its own list, and each nested adapter shadows it with another list of the same name.
     */
    private object ReferralCampaignDataAdapter : Adapter<ReferralCampaignInfo> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralCampaignInfo {
            // Every slot starts as null so that the missingField checks after the loop can tell
            // which fields never appeared.
            var _id: Id? = null
            var _openAt: ZonedDateTime? = null
            var _applyReferralCodeCloseAt: ZonedDateTime? = null
            var _claimReferralRewardCloseAt: ZonedDateTime? = null
            var _status: ReferralCampaignStatus? = null
            var _referralProfile: ReferralProfile? = null

            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // The Id value comes from the adapter registered for IdScalar.type, so how it
                    // is parsed depends on that registration.
                    0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    // The three timestamps share one DateTime adapter; branches 1 to 3 correspond
                    // to the names at positions 1 to 3 of FIELD_NAMES.
                    1 -> _openAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).fromJson(reader, customScalarAdapters)
                    2 -> _applyReferralCodeCloseAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).fromJson(reader, customScalarAdapters)
                    3 -> _claimReferralRewardCloseAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).fromJson(reader, customScalarAdapters)
                    // status, typed ReferralCampaignStatus, is read through VolumeTypeAdapter here
                    // and written through the same adapter in toJson, so the two sides stay
                    // symmetric.
                    4 -> _status = VolumeTypeAdapter.fromJson(reader, customScalarAdapters)
                    // referralProfile is not wrapped in nullable(), so the nested adapter expects
                    // an object at this position.
                    5 -> _referralProfile = ReferralProfileAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Example: if the response lacks claimReferralRewardCloseAt, its slot stays null and
            // missingField(reader, "claimReferralRewardCloseAt") is reached; missingField returns
            // Nothing, so it throws and no ReferralCampaignInfo is built. If a name appears twice,
            // the later value overwrites the earlier one.
            return ReferralCampaignInfo(
                id = _id ?: missingField(reader, "id"),
                openAt = _openAt ?: missingField(reader, "openAt"),
                applyReferralCodeCloseAt = _applyReferralCodeCloseAt ?: missingField(reader, "applyReferralCodeCloseAt"),
                claimReferralRewardCloseAt = _claimReferralRewardCloseAt ?: missingField(reader, "claimReferralRewardCloseAt"),
                status = _status ?: missingField(reader, "status"),
                referralProfile = _referralProfile ?: missingField(reader, "referralProfile"),
            )
        }

        /**
         * Writes the fields in FIELD_NAMES order; fromJson does not depend on that order, because
         * selectName matches by name.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferralCampaignInfo) {
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
            writer.name("openAt")
            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).toJson(writer, customScalarAdapters, value.openAt)
            writer.name("applyReferralCodeCloseAt")
            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).toJson(writer, customScalarAdapters, value.applyReferralCodeCloseAt)
            writer.name("claimReferralRewardCloseAt")
            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).toJson(writer, customScalarAdapters, value.claimReferralRewardCloseAt)
            writer.name("status")
            VolumeTypeAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("referralProfile")
            ReferralProfileAdapter.obj().toJson(writer, customScalarAdapters, value.referralProfile)
        }

        /**
         * Handles the referral profile; __typename is required here like any other field, so a
         * response without it fails in fromJson.
         */
        private object ReferralProfileAdapter : Adapter<ReferralProfile> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralProfile {
                var __typename: String? = null
                var _id: Id? = null
                var _referrer: Referrer? = null

                while (true) {
                    when (reader.selectName(FIELD_NAMES)) {
                        // __typename is read as a plain string and kept as received.
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        2 -> _referrer = ReferrerAdapter.obj().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return ReferralProfile(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    id = _id ?: missingField(reader, "id"),
                    referrer = _referrer ?: missingField(reader, "referrer"),
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferralProfile) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("referrer")
                ReferrerAdapter.obj().toJson(writer, customScalarAdapters, value.referrer)
            }

            /**
             * Handles the referrer: its code, one completion reward and a list of rewards.
             */
            private object ReferrerAdapter : Adapter<Referrer> {

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Referrer {
                    var _code: String? = null
                    var _completeReward: CompleteReward? = null
                    var _rewards: List<Reward>? = null

                    while (true) {
                        when (reader.selectName(FIELD_NAMES)) {
                            0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> _completeReward = CompleteRewardAdapter.obj().fromJson(reader, customScalarAdapters)
                            // list() reads a JSON array and applies RewardAdapter.obj() to each
                            // element; an empty array gives an empty list, which passes the
                            // missingField check below because only null triggers it.
                            2 -> _rewards = RewardAdapter.obj().list().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    return Referrer(
                        code = _code ?: missingField(reader, "code"),
                        completeReward = _completeReward ?: missingField(reader, "completeReward"),
                        rewards = _rewards ?: missingField(reader, "rewards"),
                    )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Referrer) {
                    writer.name("code")
                    StringAdapter.toJson(writer, customScalarAdapters, value.code)
                    writer.name("completeReward")
                    CompleteRewardAdapter.obj().toJson(writer, customScalarAdapters, value.completeReward)
                    writer.name("rewards")
                    // Writes rewards as a JSON array in list order, each element as its own
                    // object.
                    RewardAdapter.obj().list().toJson(writer, customScalarAdapters, value.rewards)
                }

                /**
                 * Handles the completion reward, which holds counts of required and current
                 * received rewards, a detail with points only, and a status.
                 */
                private object CompleteRewardAdapter : Adapter<CompleteReward> {

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteReward {
                        var _id: Id? = null
                        var _requiredReceivedRewards: Int? = null
                        var _currentReceivedRewards: Int? = null
                        var _rewardDetail: CompleteRewardDetail? = null
                        var _status: ReferralRewardStatus? = null

                        while (true) {
                            when (reader.selectName(FIELD_NAMES)) {
                                0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                                // Both counts are plain Ints; nothing here compares them, so a
                                // current count of 3 against a required count of 2 passes through
                                // unchanged.
                                1 -> _requiredReceivedRewards = IntAdapter.fromJson(reader, customScalarAdapters)
                                2 -> _currentReceivedRewards = IntAdapter.fromJson(reader, customScalarAdapters)
                                // rewardDetail goes through RewardDetailPointAdapter, whose own
                                // FIELD_NAMES has only pointAmount, so no other field of that
                                // object is stored.
                                3 -> _rewardDetail = RewardDetailPointAdapter.obj().fromJson(reader, customScalarAdapters)
                                // Reward status, typed ReferralRewardStatus, goes through
                                // TagKindAdapter here and also in RewardAdapter.
                                4 -> _status = TagKindAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        return CompleteReward(
                            id = _id ?: missingField(reader, "id"),
                            requiredReceivedRewards = _requiredReceivedRewards ?: missingField(reader, "requiredReceivedRewards"),
                            currentReceivedRewards = _currentReceivedRewards ?: missingField(reader, "currentReceivedRewards"),
                            rewardDetail = _rewardDetail ?: missingField(reader, "rewardDetail"),
                            status = _status ?: missingField(reader, "status"),
                        )
                    }

                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteReward) {
                        writer.name("id")
                        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                        writer.name("requiredReceivedRewards")
                        IntAdapter.toJson(writer, customScalarAdapters, value.requiredReceivedRewards)
                        writer.name("currentReceivedRewards")
                        IntAdapter.toJson(writer, customScalarAdapters, value.currentReceivedRewards)
                        writer.name("rewardDetail")
                        RewardDetailPointAdapter.obj().toJson(writer, customScalarAdapters, value.rewardDetail)
                        writer.name("status")
                        TagKindAdapter.toJson(writer, customScalarAdapters, value.status)
                    }

                    /**
                     * Detail of the completion reward, holding one required pointAmount.
                     */
                    private object RewardDetailPointAdapter : Adapter<CompleteRewardDetail> {

                        /**
                         * Example: {"pointAmount": 500} makes selectName return 0 and IntAdapter
                         * read 500, then the next call matches no branch and ends the loop, giving
                         * CompleteRewardDetail(pointAmount = 500); {} reaches missingField for
                         * pointAmount instead.
                         */
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteRewardDetail {
                            var _pointAmount: Int? = null

                            while (true) {
                                when (reader.selectName(FIELD_NAMES)) {
                                    0 -> _pointAmount = IntAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }

                            return CompleteRewardDetail(
                                pointAmount = _pointAmount ?: missingField(reader, "pointAmount"),
                            )
                        }

                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteRewardDetail) {
                            writer.name("pointAmount")
                            IntAdapter.toJson(writer, customScalarAdapters, value.pointAmount)
                        }

                        /**
                         * Private to this adapter, so the unqualified FIELD_NAMES in its fromJson
                         * resolves here and not to the enclosing objects' lists of the same name.
                         */
                        private val FIELD_NAMES = listOf("pointAmount")
                    }

                    /**
                     * Indexes 0 to 4 correspond to the branches in fromJson; inserting a name
                     * shifts every later index.
                     */
                    private val FIELD_NAMES = listOf("id", "requiredReceivedRewards", "currentReceivedRewards", "rewardDetail", "status")
                }

                /**
                 * Handles one element of the rewards list; it has the same shape as
                 * CompleteRewardAdapter, but its counts are of successful invites and its detail
                 * carries both points and tickets.
                 */
                private object RewardAdapter : Adapter<Reward> {

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Reward {
                        var _id: Id? = null
                        var _currentSuccessfulInvites: Int? = null
                        var _requiredSuccessfulInvites: Int? = null
                        var _rewardDetail: RewardDetail? = null
                        var _status: ReferralRewardStatus? = null

                        while (true) {
                            when (reader.selectName(FIELD_NAMES)) {
                                0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                                // Position 1 is currentSuccessfulInvites and position 2 is
                                // requiredSuccessfulInvites, the reverse of the current/required
                                // order in CompleteRewardAdapter; swapping these branches without
                                // swapping the list would store each count in the other's slot.
                                1 -> _currentSuccessfulInvites = IntAdapter.fromJson(reader, customScalarAdapters)
                                2 -> _requiredSuccessfulInvites = IntAdapter.fromJson(reader, customScalarAdapters)
                                3 -> _rewardDetail = RewardDetailAdapter.obj().fromJson(reader, customScalarAdapters)
                                4 -> _status = TagKindAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        return Reward(
                            id = _id ?: missingField(reader, "id"),
                            currentSuccessfulInvites = _currentSuccessfulInvites ?: missingField(reader, "currentSuccessfulInvites"),
                            requiredSuccessfulInvites = _requiredSuccessfulInvites ?: missingField(reader, "requiredSuccessfulInvites"),
                            rewardDetail = _rewardDetail ?: missingField(reader, "rewardDetail"),
                            status = _status ?: missingField(reader, "status"),
                        )
                    }

                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Reward) {
                        writer.name("id")
                        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                        writer.name("currentSuccessfulInvites")
                        IntAdapter.toJson(writer, customScalarAdapters, value.currentSuccessfulInvites)
                        writer.name("requiredSuccessfulInvites")
                        IntAdapter.toJson(writer, customScalarAdapters, value.requiredSuccessfulInvites)
                        writer.name("rewardDetail")
                        RewardDetailAdapter.obj().toJson(writer, customScalarAdapters, value.rewardDetail)
                        writer.name("status")
                        TagKindAdapter.toJson(writer, customScalarAdapters, value.status)
                    }

                    /**
                     * Detail of a list reward; both pointAmount and ticketCount are required.
                     */
                    private object RewardDetailAdapter : Adapter<RewardDetail> {

                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardDetail {
                            var _pointAmount: Int? = null
                            var _ticketCount: Int? = null

                            while (true) {
                                when (reader.selectName(FIELD_NAMES)) {
                                    0 -> _pointAmount = IntAdapter.fromJson(reader, customScalarAdapters)
                                    1 -> _ticketCount = IntAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }

                            // Example: {"ticketCount": 2, "pointAmount": 100} yields index 1 and
                            // then 0, so the slots become 2 and 100 and RewardDetail(pointAmount =
                            // 100, ticketCount = 2) is built; dropping ticketCount reaches
                            // missingField.
                            return RewardDetail(
                                pointAmount = _pointAmount ?: missingField(reader, "pointAmount"),
                                ticketCount = _ticketCount ?: missingField(reader, "ticketCount"),
                            )
                        }

                        /**
                         * Writes pointAmount before ticketCount, whatever order the fields were
                         * read in.
                         */
                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardDetail) {
                            writer.name("pointAmount")
                            IntAdapter.toJson(writer, customScalarAdapters, value.pointAmount)
                            writer.name("ticketCount")
                            IntAdapter.toJson(writer, customScalarAdapters, value.ticketCount)
                        }

                        private val FIELD_NAMES = listOf("pointAmount", "ticketCount")
                    }

                    private val FIELD_NAMES = listOf("id", "currentSuccessfulInvites", "requiredSuccessfulInvites", "rewardDetail", "status")
                }

                /**
                 * The positions of code, completeReward and rewards here are the branch numbers in
                 * ReferrerAdapter.fromJson.
                 */
                private val FIELD_NAMES = listOf("code", "completeReward", "rewards")
            }

            /**
             * __typename sits at position 0, so it is branch 0 in ReferralProfileAdapter.fromJson.
             */
            private val FIELD_NAMES = listOf("__typename", "id", "referrer")
        }

        /**
         * Position 5, referralProfile, is the last branch; appending a name here needs a new
         * branch and a new slot in fromJson.
         */
        private val FIELD_NAMES = listOf("id", "openAt", "applyReferralCodeCloseAt", "claimReferralRewardCloseAt", "status", "referralProfile")
    }

    /**
     * The root list has a single name, so 0 is the only branch in the root fromJson.
     */
    private val FIELD_NAMES = listOf("referralCampaignInfo")
}
