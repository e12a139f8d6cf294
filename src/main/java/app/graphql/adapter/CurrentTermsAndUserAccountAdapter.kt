/*
 * Converts the CurrentAgreementStatusQuery result between JSON and Data2, which holds an optional
 * terms-of-service version string and a required user account carrying one login flag. fromJson
 * walks the top-level keys, hands the userAccount object to the private UserAccountAdapter wrapped
 * by obj(false), and builds Data2 only after the whole object has been read. toJson writes the
 * same two keys in a fixed order, and the caller must already have opened the enclosing object.
 */
package app.graphql.adapter



import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.graphql2.CurrentAgreementStatusQuery.Data2
import app.graphql2.CurrentAgreementStatusQuery.Data2.UserAccount

object CurrentTermsAndUserAccountAdapter : Adapter<Data2> {
    /**
     * Positions in this list are the indices selectName returns, so the when branches below depend
     * on this order.
     */
    private val RESPONSE_FIELDS = listOf("currentTermsOfServiceVersion", "userAccount")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data2 {
        var _currentTermsOfServiceVersion: String? = null
        var _userAccount: UserAccount? = null
        // selectName returns the index of the next listed key, skips keys not in the list, and
        // returns -1 once the object has no more names, which ends the loop; a repeated key
        // overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _currentTermsOfServiceVersion = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // This adapter is not wrapped in nullable(), so a JSON null here is not read as an
                // absent account.
                1 -> _userAccount = UserAccountAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The version needs no such check, because an absent key and a null both leave it null,
        // while a missing userAccount throws through missingField.
        val userAccount = _userAccount
            ?: missingField(reader, "userAccount")
        return Data2(currentTermsOfServiceVersion = _currentTermsOfServiceVersion, userAccount = userAccount)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data2
    ) {
        writer.name("currentTermsOfServiceVersion")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentTermsOfServiceVersion)

        writer.name("userAccount")
        UserAccountAdapter.obj(false).toJson(writer, customScalarAdapters, value.userAccount)
    }

    private object UserAccountAdapter : Adapter<UserAccount> {
        private val RESPONSE_FIELDS = listOf("isLoggedIn")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): UserAccount {
            var _isLoggedIn: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> _isLoggedIn = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            val isLoggedIn = _isLoggedIn
                ?: missingField(reader, "isLoggedIn")
            return UserAccount(
                isLoggedIn = isLoggedIn
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UserAccount
        ) {
            writer.name("isLoggedIn")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isLoggedIn())
        }
    }
}
