/*
 * Reads and writes the JSON data of SettingsQuery: a required userAccount object holding the
 * account id, a login flag, a ticket count and two optional nested objects, premiumPlan and
 * pointWallet. Each level is an Adapter object whose fromJson loops over reader.selectName and
 * dispatches each known key to the adapter for its value. It then calls missingField for any
 * required key that never arrived. toJson writes the same keys back in the order of that adapter's
 * RESPONSE_NAMES list. The adapters hold no state beyond those fixed name lists.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql2.SettingsQuery

/**
 * Top level of the response. userAccount is the only key it reads, and that key is required.
 */
object UserAccountDataAdapter2 : Adapter<SettingsQuery.Data2> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("userAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SettingsQuery.Data2 {
            // Null until the userAccount key is read. obj() wraps UserAccountAdapter so that the
            // nested JSON object is opened and closed around it.
            var userAccount: SettingsQuery.Data2.UserAccount? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> userAccount =
                        UserAccountAdapter.obj()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws, so an absent userAccount aborts the parse. Past this line,
            // userAccount is smart-cast to non-null.
            if (userAccount == null) {
                missingField(reader, "userAccount")
            }
            return SettingsQuery.Data2(
                userAccount = userAccount,
            )
        }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SettingsQuery.Data2,
    ) {
        writer.name("userAccount")
        UserAccountAdapter.obj()
            .toJson(writer, customScalarAdapters, value.userAccount)
    }

    private object UserAccountAdapter : Adapter<SettingsQuery.Data2.UserAccount> {
        /**
         * The index in this list is what selectName returns: databaseId is 0 and eventTicketCount
         * is 4, matching the when branches.
         */
        private val RESPONSE_NAMES: List<String> = listOf<String>(
            "databaseId",
            "isLoggedIn",
            "premiumPlan",
            "pointWallet",
            "eventTicketCount",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): SettingsQuery.Data2.UserAccount {
            var databaseId: String? = null
            var isLoggedIn: Boolean? = null
            var premiumPlan: SettingsQuery.Data2.UserAccount.PremiumPlan? = null
            var pointWallet: SettingsQuery.Data2.UserAccount.PointWallet? = null
            var eventTicketCount: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isLoggedIn = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // premiumPlan and pointWallet go through nullable(), so a JSON null or an
                    // absent key leaves them null without an exception.
                    2 -> premiumPlan =
                        PremiumPlanAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                    3 -> pointWallet =
                        PointWalletAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                    // Unlike the two objects above, the count is read with the non-nullable
                    // IntAdapter and is checked as required below.
                    4 -> eventTicketCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only the three scalar keys are required, and false or 0 pass because the checks look
            // only for null. For example,
            // {"databaseId":"u1","isLoggedIn":false,"eventTicketCount":0} parses with premiumPlan
            // and pointWallet both null.
            if (databaseId == null) {
                missingField(reader, "databaseId")
            }
            if (isLoggedIn == null) {
                missingField(reader, "isLoggedIn")
            }
            if (eventTicketCount == null) {
                missingField(reader, "eventTicketCount")
            }
            return SettingsQuery.Data2.UserAccount(
                databaseId = databaseId,
                isLoggedIn = isLoggedIn,
                premiumPlan = premiumPlan,
                pointWallet = pointWallet,
                eventTicketCount = eventTicketCount,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SettingsQuery.Data2.UserAccount,
        ) {
            // Writes only name/value pairs. Opening and closing the object is left to the caller,
            // such as the obj() wrapper in the parent adapter.
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("isLoggedIn")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isLoggedIn)
            writer.name("premiumPlan")
            // A null premiumPlan is written as JSON null rather than skipped, so the key is always
            // present in the output.
            PremiumPlanAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.premiumPlan)
            writer.name("pointWallet")
            PointWalletAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.pointWallet)
            writer.name("eventTicketCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.eventTicketCount)
        }

        /**
         * Parses premiumPlan, an object whose single title key is required once the object itself
         * is present.
         */
        private object PremiumPlanAdapter : Adapter<SettingsQuery.Data2.UserAccount.PremiumPlan> {
            private val RESPONSE_NAMES: List<String> = listOf<String>("title")

            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
            ): SettingsQuery.Data2.UserAccount.PremiumPlan {
                var title: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // A premiumPlan object without title, such as {}, throws here even though
                // premiumPlan as a whole is optional.
                if (title == null) {
                    missingField(reader, "title")
                }
                return SettingsQuery.Data2.UserAccount.PremiumPlan(
                    title = title,
                )
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: SettingsQuery.Data2.UserAccount.PremiumPlan,
            ) {
                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
            }
        }

        /**
         * Parses pointWallet, whose single total key is a required integer.
         */
        private object PointWalletAdapter : Adapter<SettingsQuery.Data2.UserAccount.PointWallet> {
            private val RESPONSE_NAMES: List<String> = listOf<String>("total")

            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
            ): SettingsQuery.Data2.UserAccount.PointWallet {
                var total: Int? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> total = IntAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The same rule applies as for title: {"total":0} is accepted, but an object
                // lacking total aborts the parse.
                if (total == null) {
                    missingField(reader, "total")
                }
                return SettingsQuery.Data2.UserAccount.PointWallet(
                    total = total,
                )
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: SettingsQuery.Data2.UserAccount.PointWallet,
            ) {
                writer.name("total")
                IntAdapter.toJson(writer, customScalarAdapters, value.total)
            }
        }
    }
}
