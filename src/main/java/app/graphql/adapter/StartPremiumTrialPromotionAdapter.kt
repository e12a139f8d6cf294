/*
 * Parses and writes the data of a StartPremiumTrialPromotionMutation through a chain of nested
 * adapters, one per JSON object level: the mutation result, its userAccount, that account's
 * premiumTrialPromotionInfo, and its promotionFollowUpInfo. Each fromJson loops over the keys its
 * responseNames list knows, dispatching on the returned index, then checks required fields. Each
 * toJson writes the same keys in a fixed order and hands nested objects to the inner adapter
 * wrapped in obj(), plus nullable() where the value may be null. ID and DateTime values go through
 * adapters taken from the CustomScalarAdapters the caller passes in.
 */
package app.graphql.adapter

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.graphql.adapter2.CurrencyCodeAdapter
import app.graphql2.StartPremiumTrialPromotionMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

object StartPremiumTrialPromotionAdapter : Adapter<StartPremiumTrialPromotionMutation.Data2> {
    /**
     * The position of each name is the index selectName returns, so the when branches below depend
     * on this order.
     */
    private val responseNames = listOf("startPremiumTrialPromotion")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartPremiumTrialPromotionMutation.Data2 {
        var startPremiumTrialPromotion: StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion? = null

        // Reads keys until selectName yields an index outside the list; each matched key consumes
        // its value, and the loop ends on the else branch.
        while (true) {
            when (reader.selectName(responseNames)) {
                // .obj() consumes the braces of the nested JSON object. With no nullable() wrapper,
                // a JSON null here is an error.
                0 -> startPremiumTrialPromotion = UserAccountAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField ends parsing with an error, so a response without this key never yields a
        // Data2 and the value is non-null past this check.
        if (startPremiumTrialPromotion == null) {
            missingField(reader, "startPremiumTrialPromotion")
        }

        return StartPremiumTrialPromotionMutation.Data2(
            startPremiumTrialPromotion = startPremiumTrialPromotion
        )
    }

    /**
     * Only the key and value are written; the braces around this object come from the caller, as
     * obj() supplies them for the nested adapters below.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartPremiumTrialPromotionMutation.Data2) {
        writer.name("startPremiumTrialPromotion")
        UserAccountAdapter.obj().toJson(writer, customScalarAdapters, value.startPremiumTrialPromotion)
    }

    /**
     * Handles the startPremiumTrialPromotion object, whose one field is userAccount; it is
     * private, so only the adapter above reaches it.
     */
    private object UserAccountAdapter : Adapter<StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion> {
        private val responseNames = listOf("userAccount")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion {
            var userAccount: StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion.UserAccount? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> userAccount = UserAccountInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            if (userAccount == null) {
                missingField(reader, "userAccount")
            }

            return StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion(
                userAccount = userAccount
            )
        }

        /**
         * Writes userAccount through obj(), which opens and closes the nested object around the
         * inner adapter's keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion) {
            writer.name("userAccount")
            UserAccountInfoAdapter.obj().toJson(writer, customScalarAdapters, value.userAccount)
        }

        /**
         * Handles the userAccount object; __typename is required, while premiumTrialPromotionInfo
         * is optional in both directions.
         */
        private object UserAccountInfoAdapter : Adapter<StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion.UserAccount> {
            private val responseNames = listOf("__typename", "premiumTrialPromotionInfo")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion.UserAccount {
                var typename: String? = null
                var premiumTrialPromotionInfo: StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion.UserAccount.PremiumTrialPromotionInfo? = null

                while (true) {
                    when (reader.selectName(responseNames)) {
                        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // nullable() turns a JSON null into null; if the key is missing entirely
                        // the variable also stays null, and no error follows.
                        1 -> premiumTrialPromotionInfo = PremiumTrialPromotionInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // Only __typename is checked, so a response lacking premiumTrialPromotionInfo
                // still parses, with that field null.
                if (typename == null) {
                    missingField(reader, "__typename")
                }

                return StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion.UserAccount(
                    __typename = typename,
                    premiumTrialPromotionInfo = premiumTrialPromotionInfo
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion.UserAccount) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                // A null info is written as an explicit JSON null under its key rather than
                // leaving the key out.
                writer.name("premiumTrialPromotionInfo")
                PremiumTrialPromotionInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.premiumTrialPromotionInfo)
            }

            /**
             * Handles premiumTrialPromotionInfo, five fields of which id and status are required;
             * for example the key trialExpiresAt makes selectName return 4 and lands in the last
             * branch.
             */
            private object PremiumTrialPromotionInfoAdapter : Adapter<StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion.UserAccount.PremiumTrialPromotionInfo> {
                private val responseNames = listOf("id", "status", "promotionFollowUpInfo", "trialStartAt", "trialExpiresAt")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion.UserAccount.PremiumTrialPromotionInfo {
                    var id: Id? = null
                    var status: PremiumTrialPromotionStatus? = null
                    var promotionFollowUpInfo: StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion.UserAccount.PremiumTrialPromotionInfo.PromotionFollowUpInfo? = null
                    var trialStartAt: ZonedDateTime? = null
                    var trialExpiresAt: ZonedDateTime? = null

                    while (true) {
                        when (reader.selectName(responseNames)) {
                            // The ID adapter comes from the caller's CustomScalarAdapters, looked
                            // up by IdScalar.type, and is not wrapped in nullable(), so the id
                            // must be a non-null value.
                            0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                            1 -> status = CurrencyCodeAdapter.fromJson(reader, customScalarAdapters)
                            2 -> promotionFollowUpInfo = PromotionFollowUpInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                            // Both timestamps use the adapter registered for
                            // DateTimeType.dateTimeType; nullable() accepts null, and a missing
                            // key also leaves the variable null.
                            3 -> trialStartAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().fromJson(reader, customScalarAdapters)
                            4 -> trialExpiresAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    // id and status are the only fields checked; promotionFollowUpInfo,
                    // trialStartAt and trialExpiresAt may come back null or absent without error.
                    if (id == null) {
                        missingField(reader, "id")
                    }
                    if (status == null) {
                        missingField(reader, "status")
                    }

                    return StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion.UserAccount.PremiumTrialPromotionInfo(
                        id = id,
                        status = status,
                        promotionFollowUpInfo = promotionFollowUpInfo,
                        trialStartAt = trialStartAt,
                        trialExpiresAt = trialExpiresAt
                    )
                }

                /**
                 * All five keys are written on every call, in responseNames order, with null for
                 * any optional value that is unset.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion.UserAccount.PremiumTrialPromotionInfo) {
                    writer.name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

                    writer.name("status")
                    CurrencyCodeAdapter.toJson(writer, customScalarAdapters, value.status)

                    writer.name("promotionFollowUpInfo")
                    PromotionFollowUpInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.promotionFollowUpInfo)

                    writer.name("trialStartAt")
                    customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().toJson(writer, customScalarAdapters, value.trialStartAt)

                    writer.name("trialExpiresAt")
                    customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().toJson(writer, customScalarAdapters, value.trialExpiresAt)
                }

                /**
                 * Handles promotionFollowUpInfo, a single required string field named type.
                 */
                private object PromotionFollowUpInfoAdapter : Adapter<StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion.UserAccount.PremiumTrialPromotionInfo.PromotionFollowUpInfo> {
                    private val responseNames = listOf("type")

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion.UserAccount.PremiumTrialPromotionInfo.PromotionFollowUpInfo {
                        var type: String? = null

                        // Here the list has one name, so index 0 is the only branch that stores a
                        // value.
                        while (true) {
                            when (reader.selectName(responseNames)) {
                                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // An object with no type key fails here, even though the enclosing info
                        // field itself is nullable.
                        if (type == null) {
                            missingField(reader, "type")
                        }

                        return StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion.UserAccount.PremiumTrialPromotionInfo.PromotionFollowUpInfo(
                            type = type
                        )
                    }

                    /**
                     * Writes type as a plain string; StringAdapter takes no null, matching the
                     * required check in fromJson.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartPremiumTrialPromotionMutation.Data2.StartPremiumTrialPromotion.UserAccount.PremiumTrialPromotionInfo.PromotionFollowUpInfo) {
                        writer.name("type")
                        StringAdapter.toJson(writer, customScalarAdapters, value.type)
                    }
                }
            }
        }
    }
}
