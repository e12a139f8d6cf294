/*
 * Defines the parameterless Settings GraphQL query, whose Data2 tree holds the signed-in account's
 * id, login flag, optional premium plan and point wallet, and event ticket count. Apollo reads the
 * query text through document(), parses responses with the adapter built from
 * UserAccountDataAdapter2, and takes the compiled root field from UserAccountStatusQuery's
 * selections.
 */
package app.graphql2



import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.UserAccountDataAdapter2
import app.cyvezo.schema.QueryType
import app.graphql.operation.UserAccountStatusQuery
class SettingsQuery : Query<SettingsQuery.Data2> {
    /**
     * userAccount is non-null, so a Data2 cannot be built without an account object.
     */
    data class Data2(val userAccount: UserAccount) : Query.Data {
        data class UserAccount(
            val databaseId: String,
            val isLoggedIn: Boolean,
            val premiumPlan: PremiumPlan?,
            val pointWallet: PointWallet?,
            val eventTicketCount: Int,
        ) {
            data class PremiumPlan(val title: String)
            data class PointWallet(val total: Int)
        }
    }

    // Operation id
    override fun id(): String {
        return "bab7be7b16533b9d7f5b182c7465a91fa924d969cc0c8e2cef377e6e43e94829"
    }

    // Operation document
    override fun document(): String {
        return query()
    }

    override fun name(): String {
        // Matches the operation name written in the query() text.
        return "Settings"
    }

    // Writes the operation's variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // No variable
    }

    // Response adapter
    override fun adapter(): Adapter<Data2> {
        // obj(false) wraps the field adapter as an object adapter without buffering the JSON
        // reader.
        return UserAccountDataAdapter2.obj(false)
    }

    // Root field with the query's selections
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.queryType).selections(UserAccountStatusQuery.selections).build()
    }

    override fun equals(other: Any?): Boolean {
        // With no constructor properties, every SettingsQuery holds the same state, so any two
        // instances compare equal; comparing exact classes keeps other types unequal.
        return other != null && other::class == this::class
    }

    override fun hashCode(): Int {
        // Hashing the class keeps hashCode consistent with equals, because all equal instances
        // share one hash.
        return this::class.hashCode()
    }

    companion object {
        /**
         * Field order matches the properties of Data2.UserAccount. premiumPlan and pointWallet may
         * be null; eventTicketCount may not.
         */
        fun query(): String =
            "query Settings { userAccount { databaseId isLoggedIn premiumPlan { title } pointWallet { total } eventTicketCount } }"
    }
}
