/*
 * Converts the data of a subscription-status query between JSON and nested immutable Kotlin
 * objects, in both directions. The top-level object reads the "userAccount" field and hands it to
 * private nested adapters, one for each object level: user account, premium plan, subscription
 * status, trial promotion info and its follow-up info. Each fromJson matches field names against
 * its own RESPONSE_NAMES list, keeps each value in a nullable local, and builds the result once
 * the loop ends. Required fields that never appeared go to missingField, while optional ones stay
 * null. Date-time and Id scalars come from the passed customScalarAdapters, so adapters for those
 * types must be registered there.
 */
package app.graphql.adapter

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.graphql.adapter2.CurrencyCodeAdapter
import app.graphql2.SubscriptionStatusQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

/**
 * Stateless singleton, so one instance can serve every parse and write of this query's data.
 */
object UserAccountDataAdapter5 : Adapter<SubscriptionStatusQuery.Data2> {

    /**
     * selectName returns the field's index in RESPONSE_NAMES, so "userAccount" maps to 0; any
     * other result breaks the loop and ends reading.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : SubscriptionStatusQuery.Data2 {
        var _userAccount: SubscriptionStatusQuery.Data2.UserAccount? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // .obj() wraps the nested adapter so the reader enters and leaves the JSON object
                // around the field reads.
                0 -> _userAccount = UserAccountAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField has type Nothing and so never returns normally; a response with no
        // userAccount cannot yield a Data2.
        return SubscriptionStatusQuery.Data2(
          userAccount = _userAccount ?: missingField(reader, "userAccount")
        )
    }

    /**
     * Writes only the one field, whose name matches RESPONSE_NAMES, so output from toJson can be
     * read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionStatusQuery.Data2) {
        writer.name("userAccount")
        UserAccountAdapter.obj().toJson(writer, customScalarAdapters, value.userAccount)
    }

    /**
     * The position of each name is the index that the when branches in fromJson depend on, so
     * reordering this list changes which branch handles which field.
     */
    private val RESPONSE_NAMES = listOf("userAccount")

    /**
     * Handles the userAccount object, where two fields are required and the two nested objects may
     * be null.
     */
    private object UserAccountAdapter : Adapter<SubscriptionStatusQuery.Data2.UserAccount> {

        // Fields may arrive in any order, because each one is stored by the index that selectName
        // matched, not by its position in the JSON.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : SubscriptionStatusQuery.Data2.UserAccount {
            var _typename: String? = null
            var _databaseId: String? = null
            var _premiumPlan: SubscriptionStatusQuery.Data2.UserAccount.PremiumPlan? = null
            var _premiumTrialPromotionInfo: SubscriptionStatusQuery.Data2.UserAccount.PremiumTrialPromotionInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() lets an explicit JSON null become a null premiumPlan instead of
                    // failing in the object reader; if the field is absent, the local also stays
                    // null.
                    2 -> _premiumPlan = PremiumPlanAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> _premiumTrialPromotionInfo = PremiumTrialPromotionInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename and databaseId are mandatory, but premiumPlan and
            // premiumTrialPromotionInfo pass through as null when absent or null.
            return SubscriptionStatusQuery.Data2.UserAccount(
              __typename = _typename ?: missingField(reader, "__typename"),
              databaseId = _databaseId ?: missingField(reader, "databaseId"),
              premiumPlan = _premiumPlan,
              premiumTrialPromotionInfo = _premiumTrialPromotionInfo
            )
        }

        // Always writes all four names, and the nullable wrappers emit null for missing nested
        // objects, so the field order here matches RESPONSE_NAMES.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionStatusQuery.Data2.UserAccount) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("premiumPlan")
            PremiumPlanAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.premiumPlan)
            writer.name("premiumTrialPromotionInfo")
            PremiumTrialPromotionInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.premiumTrialPromotionInfo)
        }

        // Example: "premiumTrialPromotionInfo" is index 3, which is branch 3 in fromJson above.
        private val RESPONSE_NAMES = listOf("__typename", "databaseId", "premiumPlan", "premiumTrialPromotionInfo")

        // Wraps a single required subscriptionStatus object; a premiumPlan present without it
        // fails in missingField.
        private object PremiumPlanAdapter : Adapter<SubscriptionStatusQuery.Data2.UserAccount.PremiumPlan> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : SubscriptionStatusQuery.Data2.UserAccount.PremiumPlan {
                var _subscriptionStatus: SubscriptionStatusQuery.Data2.UserAccount.PremiumPlan.SubscriptionStatus? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _subscriptionStatus = SubscriptionStatusAdapter.obj().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                return SubscriptionStatusQuery.Data2.UserAccount.PremiumPlan(
                  subscriptionStatus = _subscriptionStatus ?: missingField(reader, "subscriptionStatus")
                )
            }

            // No nullable wrapper here, because subscriptionStatus is non-null in the model.
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionStatusQuery.Data2.UserAccount.PremiumPlan) {
                writer.name("subscriptionStatus")
                SubscriptionStatusAdapter.obj().toJson(writer, customScalarAdapters, value.subscriptionStatus)
            }

            private val RESPONSE_NAMES = listOf("subscriptionStatus")

            // Innermost adapter for the plan's status, combining a custom date-time scalar with a
            // plain boolean.
            private object SubscriptionStatusAdapter : Adapter<SubscriptionStatusQuery.Data2.UserAccount.PremiumPlan.SubscriptionStatus> {

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : SubscriptionStatusQuery.Data2.UserAccount.PremiumPlan.SubscriptionStatus {
                    var _startAt: ZonedDateTime? = null
                    var _isActive: Boolean? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // The ZonedDateTime adapter is looked up by DateTimeType.dateTimeType
                            // at each read, so it depends on what the caller registered in
                            // customScalarAdapters.
                            0 -> _startAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).fromJson(reader, customScalarAdapters)
                            1 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Both startAt and isActive are required; a status object missing either one
                    // fails here, not later.
                    return SubscriptionStatusQuery.Data2.UserAccount.PremiumPlan.SubscriptionStatus(
                      startAt = _startAt ?: missingField(reader, "startAt"),
                      isActive = _isActive ?: missingField(reader, "isActive")
                    )
                }

                // Uses the same registry lookup as fromJson, so a date written here is read back
                // in the same format.
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionStatusQuery.Data2.UserAccount.PremiumPlan.SubscriptionStatus) {
                    writer.name("startAt")
                    customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).toJson(writer, customScalarAdapters, value.startAt)
                    writer.name("isActive")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
                }

                // Index 0 is "startAt" and index 1 is "isActive", matching the branches above.
                private val RESPONSE_NAMES = listOf("startAt", "isActive")
            }
        }

        // Adapter for the trial promotion, where id and status are required and the follow-up info
        // and expiry time may be null.
        private object PremiumTrialPromotionInfoAdapter : Adapter<SubscriptionStatusQuery.Data2.UserAccount.PremiumTrialPromotionInfo> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : SubscriptionStatusQuery.Data2.UserAccount.PremiumTrialPromotionInfo {
                var _id: Id? = null
                var _promotionFollowUpInfo: SubscriptionStatusQuery.Data2.UserAccount.PremiumTrialPromotionInfo.PromotionFollowUpInfo? = null
                var _status: PremiumTrialPromotionStatus? = null
                var _trialExpiresAt: ZonedDateTime? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        // Follow-up info is an optional nested object, so it gets both obj() and
                        // nullable(), as premiumPlan does.
                        1 -> _promotionFollowUpInfo = PromotionFollowUpInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                        // The status value is parsed with CurrencyCodeAdapter, and toJson writes
                        // it with the same adapter, so both directions use one conversion.
                        2 -> _status = CurrencyCodeAdapter.fromJson(reader, customScalarAdapters)
                        // nullable() wraps the custom date-time adapter, so a JSON null expiry
                        // becomes a null trialExpiresAt.
                        3 -> _trialExpiresAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // A promotion with no expiry or no follow-up info is still valid; only a missing
                // id or status fails.
                return SubscriptionStatusQuery.Data2.UserAccount.PremiumTrialPromotionInfo(
                  id = _id ?: missingField(reader, "id"),
                  promotionFollowUpInfo = _promotionFollowUpInfo,
                  status = _status ?: missingField(reader, "status"),
                  trialExpiresAt = _trialExpiresAt
                )
            }

            /**
             * Mirrors fromJson field by field, using the same registry lookups for Id and
             * ZonedDateTime.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionStatusQuery.Data2.UserAccount.PremiumTrialPromotionInfo) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("promotionFollowUpInfo")
                PromotionFollowUpInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.promotionFollowUpInfo)
                writer.name("status")
                CurrencyCodeAdapter.toJson(writer, customScalarAdapters, value.status)
                writer.name("trialExpiresAt")
                customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().toJson(writer, customScalarAdapters, value.trialExpiresAt)
            }

            private val RESPONSE_NAMES = listOf("id", "promotionFollowUpInfo", "status", "trialExpiresAt")

            /**
             * Deepest adapter, holding one required string, type.
             */
            private object PromotionFollowUpInfoAdapter : Adapter<SubscriptionStatusQuery.Data2.UserAccount.PremiumTrialPromotionInfo.PromotionFollowUpInfo> {

                // Reads only "type"; any index outside the list ends the loop.
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : SubscriptionStatusQuery.Data2.UserAccount.PremiumTrialPromotionInfo.PromotionFollowUpInfo {
                    var _type: String? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // An object present without "type" fails here, even though the whole follow-up
                    // object is optional in the parent.
                    return SubscriptionStatusQuery.Data2.UserAccount.PremiumTrialPromotionInfo.PromotionFollowUpInfo(
                      type = _type ?: missingField(reader, "type")
                    )
                }

                // Writes the one required string under the name that fromJson expects.
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionStatusQuery.Data2.UserAccount.PremiumTrialPromotionInfo.PromotionFollowUpInfo) {
                    writer.name("type")
                    StringAdapter.toJson(writer, customScalarAdapters, value.type)
                }

                private val RESPONSE_NAMES = listOf("type")
            }
        }
    }
}
