/*
 * Reads and writes the response data of AccountQuery, which has a required userAccount object
 * holding a required databaseId string. The outer adapter handles the top level and passes the
 * nested object, through obj(), to a private adapter. Both fromJson methods fail through
 * missingField when their key is absent or null.
 */
package app.graphql.adapter

import app.graphql2.AccountQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * toJson writes only the userAccount name and value, so the caller must have opened the enclosing
 * JSON object.
 */
object UserAccountQueryAdapter : Adapter<AccountQuery.Data2> {
    private val RESPONSE_NAMES = listOf("userAccount")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AccountQuery.Data2 {
        var _userAccount: AccountQuery.Data2.UserAccount? = null
        // Keys are matched by name through selectName, so their order in the response does not
        // matter; the loop ends at the first index outside the list.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _userAccount = DatabaseIdAdapter.obj().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }
        val userAccount = _userAccount
        // missingField must throw here, because userAccount is then passed as non-null; both a
        // missing key and a JSON null end up here.
        if (userAccount == null) {
            missingField(reader, "userAccount")
        }
        return AccountQuery.Data2(userAccount)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AccountQuery.Data2
    ): Unit {
        writer.name("userAccount")
        DatabaseIdAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.userAccount
        )
    }

    /**
     * databaseId is read as a String through StringAdapter, not through a custom scalar adapter.
     */
    private object DatabaseIdAdapter : Adapter<AccountQuery.Data2.UserAccount> {
        private val RESPONSE_NAMES = listOf("databaseId")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): AccountQuery.Data2.UserAccount {
            var _databaseId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _databaseId = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            val databaseId = _databaseId
            // Without databaseId the whole AccountQuery parse fails, since this error spreads up
            // through the outer fromJson.
            if (databaseId == null) {
                missingField(reader, "databaseId")
            }
            return AccountQuery.Data2.UserAccount(databaseId)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccountQuery.Data2.UserAccount
        ): Unit {
            writer.name("databaseId")
            StringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.databaseId
            )
        }
    }
}
