/*
 * Converts the Data2 result of FriendInvitationCodeInputQuery to and from JSON through a chain of
 * nested adapter objects: the top adapter reads the optional campaign, CampaignAdapter reads its
 * five fields and hands referralProfile to ReferralProfileAdapter, which hands referred to
 * ReferredAdapter. Each level matches keys by their position in its own fieldNames list and
 * gathers values in nullable locals before building the model. Required fields are checked only
 * after the loop, so key order in the JSON does not matter. Writing mirrors reading, emitting
 * names in a fixed order. Id and date-time values go through whatever adapters
 * customScalarAdapters holds for IdScalar and DateTimeType.
 */
package app.graphql.adapter



import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ReferralCampaignStatus
import app.cyvezo.schema.ReferredStatus
import app.graphql.adapter2.ReferredStatusAdapters
import app.graphql.adapter2.VolumeTypeAdapter
import app.graphql2.FriendInvitationCodeInputQuery
import app.graphql2.FriendInvitationCodeInputQuery.Data2
import app.graphql2.FriendInvitationCodeInputQuery.Data2.ReferralCampaignInfo
import app.graphql2.FriendInvitationCodeInputQuery.Data2.ReferralCampaignInfo.ReferralProfile
import app.graphql2.FriendInvitationCodeInputQuery.Data2.ReferralCampaignInfo.ReferralProfile.Referred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

object ReferralCampaignInfoAdapter : Adapter<FriendInvitationCodeInputQuery.Data2> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FriendInvitationCodeInputQuery.Data2 {
        var referralCampaignInfo: ReferralCampaignInfo? = null
        // selectName returns the position of the key in fieldNames, so only 0
        // (referralCampaignInfo) keeps the loop going; any other result ends reading this object.
        while (reader.selectName(fieldNames) == 0) {
            referralCampaignInfo =
                CampaignAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        // If the key never appears, referralCampaignInfo stays null and Data2 is still built,
        // since this field is optional.
        return Data2(referralCampaignInfo = referralCampaignInfo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        writer.name("referralCampaignInfo")
        // nullable() lets a null campaign be written as JSON null, while obj() wraps a present one
        // in its own object.
        CampaignAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.referralCampaignInfo)
    }

    /**
     * Reads and writes a single campaign object; callers wrap it with obj() so this code only sees
     * the fields inside the braces.
     */
    private object CampaignAdapter : Adapter<ReferralCampaignInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralCampaignInfo {
            var id: Id? = null
            var openAt: ZonedDateTime? = null
            var applyReferralCodeCloseAt: ZonedDateTime? = null
            var status: ReferralCampaignStatus? = null
            var referralProfile: ReferralProfile? = null

            // Each case number must match the index of its name in the fieldNames list declared at
            // the end of this object; reordering that list without reordering these cases would
            // store values in the wrong fields.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = customScalarAdapters
                        .responseAdapterFor<Id>(IdScalar.type)
                        .fromJson(reader, customScalarAdapters)

                    1 -> openAt = customScalarAdapters
                        .responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                        .fromJson(reader, customScalarAdapters)

                    2 -> applyReferralCodeCloseAt = customScalarAdapters
                        .responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                        .fromJson(reader, customScalarAdapters)

                    // The campaign status is read through VolumeTypeAdapter, while the referred
                    // status below uses ReferredStatusAdapters.
                    3 -> status = VolumeTypeAdapter
                        .fromJson(reader, customScalarAdapters)

                    4 -> referralProfile = ReferralProfileAdapter.obj()
                        .fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // All five fields are required: missingField raises an error naming the first one
            // found absent, checked in the order listed here.
            return ReferralCampaignInfo(
                id = id ?: missingField(reader, "id"),
                openAt = openAt ?: missingField(reader, "openAt"),
                applyReferralCodeCloseAt = applyReferralCodeCloseAt
                    ?: missingField(reader, "applyReferralCodeCloseAt"),
                status = status ?: missingField(reader, "status"),
                referralProfile = referralProfile ?: missingField(reader, "referralProfile")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ReferralCampaignInfo
        ) {
            // Names are written in the same order as fieldNames, though the reader accepts them in
            // any order.
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

            writer.name("openAt")
            customScalarAdapters
                .responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                .toJson(writer, customScalarAdapters, value.openAt)

            writer.name("applyReferralCodeCloseAt")
            customScalarAdapters
                .responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                .toJson(writer, customScalarAdapters, value.applyReferralCodeCloseAt)

            writer.name("status")
            VolumeTypeAdapter.toJson(writer, customScalarAdapters, value.status)

            writer.name("referralProfile")
            // The profile is not nullable here, matching the required check on referralProfile
            // when reading.
            ReferralProfileAdapter.obj().toJson(writer, customScalarAdapters, value.referralProfile)
        }

        /**
         * Reads and writes the referral profile, including its __typename, which the reader
         * requires like the other two fields.
         */
        private object ReferralProfileAdapter : Adapter<ReferralProfile> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralProfile {
                var typename: String? = null
                var id: Id? = null
                var referred: Referred? = null

                while (true) {
                    when (reader.selectName(fieldNames)) {
                        // Indices 0 to 2 follow this object's own list of __typename, id and
                        // referred, which shadows the outer lists.
                        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                        1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                            .fromJson(reader, customScalarAdapters)

                        2 -> referred = ReferredAdapter.obj()
                            .fromJson(reader, customScalarAdapters)

                        else -> break
                    }
                }

                // A profile missing __typename, id or referred fails here rather than being built
                // with a null value.
                return ReferralProfile(
                    __typename = typename ?: missingField(reader, "__typename"),
                    id = id ?: missingField(reader, "id"),
                    referred = referred ?: missingField(reader, "referred")
                )
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: ReferralProfile
            ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                    .toJson(writer, customScalarAdapters, value.id)

                writer.name("referred")
                ReferredAdapter.obj().toJson(writer, customScalarAdapters, value.referred)
            }

            /**
             * Handles the referred entry, the only level with an optional field.
             */
            private object ReferredAdapter : Adapter<Referred> {
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Referred {
                    var expiresAt: ZonedDateTime? = null
                    var status: ReferredStatus? = null

                    while (true) {
                        when (reader.selectName(fieldNames)) {
                            // expiresAt goes through nullable(), so a JSON null is accepted and
                            // stored as null.
                            0 -> expiresAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable()
                                .fromJson(reader, customScalarAdapters)

                            1 -> status = ReferredStatusAdapters.fromJson(reader, customScalarAdapters)

                            else -> break
                        }
                    }

                    // Only status is checked; expiresAt passes through as read, so an absent key
                    // and an explicit null both give null.
                    return Referred(
                        expiresAt = expiresAt,
                        status = status ?: missingField(reader, "status")
                    )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Referred) {
                    // A null expiresAt is written as JSON null rather than skipped, so the key
                    // always appears in the output.
                    writer.name("expiresAt")
                    customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable()
                        .toJson(writer, customScalarAdapters, value.expiresAt)

                    writer.name("status")
                    ReferredStatusAdapters.toJson(writer, customScalarAdapters, value.status)
                }

                /**
                 * Position 0 is expiresAt and 1 is status, matching the cases in fromJson above.
                 */
                private val fieldNames = listOf("expiresAt", "status")
            }

            /**
             * Positions here must stay in step with the 0 to 2 cases in
             * ReferralProfileAdapter.fromJson.
             */
            private val fieldNames = listOf("__typename", "id", "referred")
        }

        /**
         * Five entries, indexed 0 to 4 in the same order as the cases in CampaignAdapter.fromJson.
         */
        private val fieldNames = listOf("id", "openAt", "applyReferralCodeCloseAt", "status", "referralProfile")
    }

    /**
     * Holds one name, so the top-level loop reads only referralCampaignInfo.
     */
    private val fieldNames = listOf("referralCampaignInfo")
}
