/*
 * Converts between JSON and AccountRegistrationQuery.Data2, whose single required userAccount
 * object holds a string databaseId and an integer signUpBonusPointForApp. The outer adapter hands
 * the nested object to UserBonusInfoAdapter through obj(false), which handles the object's braces
 * so the inner adapter only matches keys. Both fromJson methods collect values while selectName
 * finds known names, then call missingField, which throws, for any required field left unset.
 * toJson writes the same keys in a fixed order.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.graphql2.AccountRegistrationQuery

object UserAccountBonusAdapter : Adapter<AccountRegistrationQuery.Data2> {
    private val responseNames = listOf(
        "userAccount",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountRegistrationQuery.Data2 {
        var _userAccount: AccountRegistrationQuery.Data2.UserAccount? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> _userAccount = UserBonusInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // userAccount is mandatory: a response that lacks the key throws instead of producing a
        // model with no account.
        if (_userAccount == null) {
            missingField(reader, "userAccount")
        }
        return AccountRegistrationQuery.Data2(
            userAccount = _userAccount!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountRegistrationQuery.Data2) {
        writer.name("userAccount")
        UserBonusInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.userAccount)
    }

    private object UserBonusInfoAdapter : Adapter<AccountRegistrationQuery.Data2.UserAccount> {
        /**
         * Index 0 is databaseId and index 1 is signUpBonusPointForApp, matching the when branches
         * in fromJson.
         */
        private val responseNames = listOf(
            "databaseId",
            "signUpBonusPointForApp",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountRegistrationQuery.Data2.UserAccount {
            var _databaseId: String? = null
            var _signUpBonusPointForApp: Int? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // IntAdapter is not the nullable variant, so the bonus is read as a plain Int
                    // and has no fallback value.
                    1 -> _signUpBonusPointForApp = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (_databaseId == null) {
                missingField(reader, "databaseId")
            }
            // A response that omits the bonus key throws here instead of defaulting to zero.
            if (_signUpBonusPointForApp == null) {
                missingField(reader, "signUpBonusPointForApp")
            }
            return AccountRegistrationQuery.Data2.UserAccount(
                databaseId = _databaseId!!,
                signUpBonusPointForApp = _signUpBonusPointForApp!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountRegistrationQuery.Data2.UserAccount) {
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)

            writer.name("signUpBonusPointForApp")
            IntAdapter.toJson(writer, customScalarAdapters, value.signUpBonusPointForApp)
        }
    }
}
