/*
 * Declares a GraphQL query with no variables that asks for the user account's databaseId, and
 * plugs it into Apollo's Query contract. The response adapter comes from UserAccountQueryAdapter
 * and the selection set comes from Selections. Because no instance holds any state, every
 * AccountQuery counts as the same operation.
 */
package app.graphql2


import com.apollographql.apollo.api.Operation
import app.graphql.adapter.UserAccountQueryAdapter
import app.graphql.operation.UserAccountIdQuery as Selections
import app.cyvezo.schema.QueryType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class AccountQuery : Query<AccountQuery.Data2> {

    companion object {
        val documentText
            get() = "query Account { userAccount { databaseId } }"
    }

    override fun adapter(): Adapter<Data2> = UserAccountQueryAdapter.obj()
    override fun id(): kotlin.String = "74cc58558c73fe8e318c04dc810737d91aee7388e3cdfa79eebef8601e26d737"
    override fun document(): kotlin.String = documentText
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
        .selections(Selections.selections)
        .build()
    override fun name(): kotlin.String = "Account"
    /**
     * The query declares no variables, so nothing is written to the JSON.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: kotlin.Boolean) {}
    /**
     * With no fields or variables, equality and hashing depend only on the class.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean = (other != null && other::class == this::class)
    override fun hashCode() = this::class.hashCode()

    /**
     * Mirrors the selection set: userAccount and its databaseId must both be present and non-null.
     */
    data class Data2(
        val userAccount: UserAccount,
    ) : Query.Data {
        data class UserAccount(
            val databaseId: kotlin.String,
        )
    }
}
