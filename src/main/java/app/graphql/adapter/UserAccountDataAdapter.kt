/*
 * Converts the AccountInheritingQuery data between JSON and its data classes: a required
 * userAccount object that holds a required databaseId string and isLoggedIn flag. The outer
 * adapter handles the userAccount name and passes the nested object to a private inner adapter
 * wrapped in obj(). The wrapper supplies the braces, so the inner adapter deals only with its two
 * fields. Reading stores fields in local nullables until the key loop ends, then builds the object
 * or calls missingField for whatever never appeared.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.io.IOException
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.AccountInheritingQuery

object UserAccountDataAdapter : Adapter<AccountInheritingQuery.Data2> {

    /**
     * The only name, so selectName gives 0 for userAccount, and any other result ends the loop.
     */
    private val USER_ACCOUNT_KEYS = listOf("userAccount")

    /**
     * Reads and writes the two fields of UserAccount, without braces.
     */
    private object UserAccountInfoAdapter : Adapter<AccountInheritingQuery.Data2.UserAccount> {

        // databaseId maps to 0 and isLoggedIn to 1. Reordering this list without changing the when
        // branches would decode each value with the other field's adapter.
        private val USER_ACCOUNT_INFO_KEYS = listOf("databaseId", "isLoggedIn")

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): AccountInheritingQuery.Data2.UserAccount {
            // Both stay null until their names are seen; a null left at the end marks a missing
            // field.
            var databaseId: String? = null
            var isLoggedIn: Boolean? = null
            // The fields may arrive in either order; the loop runs until selectName gives
            // something other than 0 or 1.
            while (true) {
                when (reader.selectName(USER_ACCOUNT_INFO_KEYS)) {
                    0 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isLoggedIn = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // A field that never appeared goes to missingField instead of into a
                        // partial object: a body with only isLoggedIn stops at databaseId.
                        return AccountInheritingQuery.Data2.UserAccount(
                            databaseId = databaseId ?: missingField(
                                reader,
                                "databaseId"
                            ), isLoggedIn = isLoggedIn ?: missingField(
                                reader, "isLoggedIn"
                            )
                        )
                    }
                }
            }
        }

        // Writes databaseId and then isLoggedIn in fixed order; the obj() wrapper in the caller
        // adds the braces.
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountInheritingQuery.Data2.UserAccount
        ) {
            writer.name(name = "databaseId")
            StringAdapter.toJson(
                writer, customScalarAdapters, value.databaseId
            )
            writer.name(name = "isLoggedIn")
            BooleanAdapter.toJson(
                writer, customScalarAdapters, value.isLoggedIn
            )
        }
    }

    /**
     * Reads the data object; userAccount is the only field it looks for.
     */
    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AccountInheritingQuery.Data2 {
        var userAccount: AccountInheritingQuery.Data2.UserAccount? = null
        while (true) {
            when (reader.selectName(USER_ACCOUNT_KEYS)) {
                // .obj() handles the nested braces; UserAccountInfoAdapter itself reads only the
                // fields.
                0 -> userAccount =
                    UserAccountInfoAdapter.obj()
                        .fromJson(reader, customScalarAdapters)
                else -> {
                    // A missing userAccount goes to missingField rather than giving null, because
                    // the property is non-null.
                    return AccountInheritingQuery.Data2(
                        userAccount = userAccount ?: missingField(
                            reader, "userAccount"
                        )
                    )
                }
            }
        }
    }

    /**
     * Writes the single userAccount pair; the caller must begin and end the enclosing object.
     */
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AccountInheritingQuery.Data2
    ) {
        writer.name(name = "userAccount")
        // obj() writes the braces around the two fields that UserAccountInfoAdapter emits.
        UserAccountInfoAdapter.obj()
            .toJson(
                writer, customScalarAdapters, value.userAccount
            )
    }
}
