/*
 * Reads and writes the response data of MarkPremiumTrialPromotionFollowUpMutation as a chain of
 * nested private adapters, one for each JSON object level: mutation result, userAccount,
 * premiumTrialPromotionInfo, then promotionFollowUpInfo. Each fromJson gathers its listed fields
 * into local variables in whatever order the keys arrive, checks the required ones with
 * missingField, and builds the model. Each toJson writes the same keys back in a fixed order. Each
 * outer adapter reaches the next level through obj(), which is expected to wrap the object start
 * and end around the inner adapter's bare name/value pairs.
 */
package app.graphql.adapter

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.graphql.adapter2.CurrencyCodeAdapter
import app.graphql2.MarkPremiumTrialPromotionFollowUpMutation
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

/**
 * The top-level adapter writes its single key without opening an object itself, so a caller of
 * toJson must already be inside a JSON object.
 */
object MarkPremiumTrialPromotionFollowUpAdapter : Adapter<MarkPremiumTrialPromotionFollowUpMutation.Data2> {
    /**
     * selectName returns an index into this list, so the order here sets which when branch handles
     * which key.
     */
    private val RESPONSE_NAMES = listOf("markPremiumTrialPromotionFollowUp")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MarkPremiumTrialPromotionFollowUpMutation.Data2 {
        var _markPremiumTrialPromotionFollowUp: MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp? = null
        // The loop runs until selectName gives an index outside RESPONSE_NAMES, so keys may arrive
        // in any order and a repeated key overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _markPremiumTrialPromotionFollowUp = PromotionUserAccountAdapter.obj().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }
        val markPremiumTrialPromotionFollowUp = _markPremiumTrialPromotionFollowUp
        // The code uses the variable as non-null after this check, so missingField must end the
        // call by throwing; an absent key or a JSON null both fail here.
        if (markPremiumTrialPromotionFollowUp == null) {
            missingField(reader, "markPremiumTrialPromotionFollowUp")
        }
        return MarkPremiumTrialPromotionFollowUpMutation.Data2(markPremiumTrialPromotionFollowUp)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MarkPremiumTrialPromotionFollowUpMutation.Data2
    ): Unit {
        writer.name("markPremiumTrialPromotionFollowUp")
        PromotionUserAccountAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.markPremiumTrialPromotionFollowUp
        )
    }

    /**
     * Handles the object under markPremiumTrialPromotionFollowUp, whose only field, userAccount,
     * is required.
     */
    private object PromotionUserAccountAdapter : Adapter<MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp> {
        private val RESPONSE_NAMES = listOf("userAccount")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp {
            var _userAccount: MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp.UserAccount? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _userAccount = PremiumTrialPromotionInfoAdapter.obj().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            val userAccount = _userAccount
            // Same rule as the top level: without userAccount the whole response fails to parse,
            // rather than yielding a partial model.
            if (userAccount == null) {
                missingField(reader, "userAccount")
            }
            return MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp(userAccount)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp
        ): Unit {
            writer.name("userAccount")
            PremiumTrialPromotionInfoAdapter.obj().toJson(
                writer,
                customScalarAdapters,
                value.userAccount
            )
        }

        /**
         * Maps the userAccount object, where __typename is required but premiumTrialPromotionInfo
         * may be null or absent.
         */
        private object PremiumTrialPromotionInfoAdapter : Adapter<MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp.UserAccount> {
            private val RESPONSE_NAMES = listOf("__typename", "premiumTrialPromotionInfo")

            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp.UserAccount {
                var __typename: String? = null
                var _premiumTrialPromotionInfo: MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp.UserAccount.PremiumTrialPromotionInfo? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // __typename is read as a plain string through StringAdapter, which does
                        // not accept null, unlike the nullable() adapters used for the optional
                        // fields.
                        0 -> __typename = StringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                        // nullable() turns a JSON null into a Kotlin null instead of handing it to
                        // the object adapter.
                        1 -> _premiumTrialPromotionInfo = TrialPromotionInfoAdapter.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                        else -> break
                    }
                }
                val typename = __typename
                if (typename == null) {
                    missingField(reader, "__typename")
                }
                // No missingField check here, so a missing key and an explicit null both give
                // null: {"__typename":"X"} parses to UserAccount("X", null).
                val premiumTrialPromotionInfo = _premiumTrialPromotionInfo
                return MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp.UserAccount(
                    typename,
                    premiumTrialPromotionInfo
                )
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp.UserAccount
            ): Unit {
                writer.name("__typename")
                StringAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.__typename
                )
                // The key is always written, with a JSON null when premiumTrialPromotionInfo is
                // null, so reading the output back gives the same value.
                writer.name("premiumTrialPromotionInfo")
                TrialPromotionInfoAdapter.obj().nullable().toJson(
                    writer,
                    customScalarAdapters,
                    value.premiumTrialPromotionInfo
                )
            }

            /**
             * Maps premiumTrialPromotionInfo: id and status are required, while
             * promotionFollowUpInfo and both timestamps may be null.
             */
            private object TrialPromotionInfoAdapter : Adapter<MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp.UserAccount.PremiumTrialPromotionInfo> {
                /**
                 * Five names give indexes 0 to 4; adding a field means extending this list, the
                 * when branches, the checks and toJson together, in matching positions.
                 */
                private val RESPONSE_NAMES = listOf("id", "status", "promotionFollowUpInfo", "trialStartAt", "trialExpiresAt")

                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters
                ): MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp.UserAccount.PremiumTrialPromotionInfo {
                    var _id: Id? = null
                    var _status: PremiumTrialPromotionStatus? = null
                    var _promotionFollowUpInfo: MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp.UserAccount.PremiumTrialPromotionInfo.PromotionFollowUpInfo? = null
                    var _trialStartAt: ZonedDateTime? = null
                    var _trialExpiresAt: ZonedDateTime? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // The Id and ZonedDateTime values are decoded by adapters looked up in
                            // customScalarAdapters at call time, so their parsing depends on what
                            // the client registered.
                            0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(
                                reader,
                                customScalarAdapters
                            )
                            // status is typed PremiumTrialPromotionStatus and is decoded by
                            // CurrencyCodeAdapter without nullable(), so the whole conversion from
                            // the JSON value rests on that adapter.
                            1 -> _status = CurrencyCodeAdapter.fromJson(
                                reader,
                                customScalarAdapters
                            )
                            2 -> _promotionFollowUpInfo = PromotionFollowUpInfoAdapter.obj().nullable().fromJson(
                                reader,
                                customScalarAdapters
                            )
                            // Both timestamps use the same scalar lookup wrapped in nullable(), so
                            // a null trialStartAt or trialExpiresAt is kept as null and is not
                            // parsed.
                            3 -> _trialStartAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().fromJson(
                                reader,
                                customScalarAdapters
                            )
                            4 -> _trialExpiresAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().fromJson(
                                reader,
                                customScalarAdapters
                            )
                            else -> break
                        }
                    }
                    // id and status are checked in this order, so a response missing both reports
                    // id first.
                    val id = _id
                    if (id == null) {
                        missingField(reader, "id")
                    }
                    val status = _status
                    if (status == null) {
                        missingField(reader, "status")
                    }
                    // The optional fields go into the model as they are, with no check that
                    // trialStartAt comes before trialExpiresAt.
                    val promotionFollowUpInfo = _promotionFollowUpInfo
                    val trialStartAt = _trialStartAt
                    val trialExpiresAt = _trialExpiresAt
                    return MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp.UserAccount.PremiumTrialPromotionInfo(
                        id,
                        status,
                        promotionFollowUpInfo,
                        trialStartAt,
                        trialExpiresAt
                    )
                }

                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp.UserAccount.PremiumTrialPromotionInfo
                ): Unit {
                    // Writes the keys in RESPONSE_NAMES order, each nullable one through
                    // nullable() so it becomes an explicit JSON null and is never left out.
                    writer.name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                    writer.name("status")
                    CurrencyCodeAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.status
                    )
                    writer.name("promotionFollowUpInfo")
                    PromotionFollowUpInfoAdapter.obj().nullable().toJson(
                        writer,
                        customScalarAdapters,
                        value.promotionFollowUpInfo
                    )
                    writer.name("trialStartAt")
                    customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().toJson(
                        writer,
                        customScalarAdapters,
                        value.trialStartAt
                    )
                    writer.name("trialExpiresAt")
                    customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().toJson(
                        writer,
                        customScalarAdapters,
                        value.trialExpiresAt
                    )
                }

                /**
                 * The innermost level: promotionFollowUpInfo holds a single required string, type.
                 */
                private object PromotionFollowUpInfoAdapter : Adapter<MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp.UserAccount.PremiumTrialPromotionInfo.PromotionFollowUpInfo> {
                    private val RESPONSE_NAMES = listOf("type")

                    override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters
                    ): MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp.UserAccount.PremiumTrialPromotionInfo.PromotionFollowUpInfo {
                        var _type: String? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> _type = StringAdapter.fromJson(
                                    reader,
                                    customScalarAdapters
                                )
                                else -> break
                            }
                        }
                        val type = _type
                        // Once the outer nullable() has passed a non-null object down to this
                        // adapter, that object must carry type, or parsing fails.
                        if (type == null) {
                            missingField(reader, "type")
                        }
                        return MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp.UserAccount.PremiumTrialPromotionInfo.PromotionFollowUpInfo(type)
                    }

                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: MarkPremiumTrialPromotionFollowUpMutation.Data2.MarkPremiumTrialPromotionFollowUp.UserAccount.PremiumTrialPromotionInfo.PromotionFollowUpInfo
                    ): Unit {
                        // value.type is non-null at this point, so StringAdapter can write it
                        // without a null branch.
                        writer.name("type")
                        StringAdapter.toJson(
                            writer,
                            customScalarAdapters,
                            value.type
                        )
                    }
                }
            }
        }
    }
}
