/*
 * Describes a GraphQL query, built on Apollo Kotlin's Query interface, that takes no variables and
 * asks for the current user account's databaseId and isLoggedIn. The client reads the operation
 * id, the query text and the root selections from this object, and writes no variables. It parses
 * the response through UserAccountDataAdapter into Data2, whose nested UserAccount holds the two
 * fields. Data2 and UserAccount compare and hash by value.
 */
package app.graphql2

import app.cyvezo.schema.QueryType
import app.graphql.adapter.UserAccountDataAdapter
import app.graphql.operation.UserAccountQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class AccountInheritingQuery(
) : Query<AccountInheritingQuery.Data2> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = document

    /**
     * obj() wraps the shared UserAccountDataAdapter so it reads a JSON object, and the parsed
     * result is a Data2.
     */
    override fun adapter(): Adapter<Data2> =
        UserAccountDataAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.queryType).selections(UserAccountQuery.selections).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // This query has no variables to write.
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountInheritingQuery) return false
        return true
    }

    /**
     * Since equals treats every instance as equal, all instances must share one hash, and the
     * class object's hash gives that.
     */
    override fun hashCode(): Int {
        return AccountInheritingQuery::class.hashCode()
    }

    override fun name(): String = "AccountInheriting"

    companion object {
        /**
         * Identifier returned by id() for this operation, kept next to the query text that
         * document() returns.
         */
        const val OPERATION_ID: String = "6b816d1cd405b00ead6bf147313eafa89edbaa5d7f7eaebf66c10fbbb25ccdb3"

        val document: String
            get() = "query AccountInheriting { userAccount { databaseId isLoggedIn } }"
    }

    class Data2(
        val userAccount: UserAccount
    ) : Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (userAccount != other.userAccount) return false
            return true
        }

        override fun hashCode(): Int {
            return userAccount.hashCode()
        }

        override fun toString(): String = "Data(userAccount=$userAccount)"
        class UserAccount(
            val databaseId: String,
            val isLoggedIn: Boolean
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UserAccount) return false
                if (databaseId != other.databaseId) return false
                if (isLoggedIn != other.isLoggedIn) return false
                return true
            }

            override fun hashCode(): Int {
                // For a databaseId hashing to h, isLoggedIn true (Boolean hash 1231) gives 31*h +
                // 1231, and false (1237) gives 31*h + 1237.
                var result = databaseId.hashCode()
                result = 31 * result + isLoggedIn.hashCode()
                return result
            }

            override fun toString(): String = "UserAccount(databaseId=$databaseId, isLoggedIn=$isLoggedIn)"
        }
    }
}
