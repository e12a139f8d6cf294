/*
 * Describes a GraphQL query that takes no variables and asks for the current user account's
 * databaseId and signUpBonusPointForApp, in the shape the Apollo runtime expects for an operation.
 * The runtime takes the query text from document() and the root selections from rootField(). It
 * parses the response through the adapter from adapter() into Data2, which wraps a single
 * UserAccount. Results are compared by value through the hand-written equals and hashCode at each
 * level.
 */
package app.graphql2



import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.UserAccountBonusAdapter
import app.graphql.operation.SignUpBonusQuery
import app.cyvezo.schema.QueryType
class AccountRegistrationQuery : Query<AccountRegistrationQuery.Data2> {
    override fun name(): String = "AccountRegistration"

    /**
     * A fixed literal that is not computed from document(), so editing the query text leaves this
     * value unchanged.
     */
    override fun id(): String =
            "5481e09967eba2ecc4f7a73ab6199279eeb1340bb5a2959c4b388f383f9652f6"

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data2> = UserAccountBonusAdapter.obj(false)

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.queryType).selections(SignUpBonusQuery.selections).build()
    }

    /**
     * The query declares no variables, so nothing is written to the JsonWriter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean): Unit {
    }

    /**
     * With no fields to compare, every instance equals every other one, and hashCode below uses
     * the class's hash so that all equal instances share one hash.
     */
    override fun equals(other: Any?): Boolean = other != null && other is AccountRegistrationQuery

    override fun hashCode(): Int = AccountRegistrationQuery::class.hashCode()

    class Data2(
            val userAccount: UserAccount,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (userAccount != other.userAccount) return false
            return true
        }

        override fun hashCode(): Int = userAccount.hashCode()

        override fun toString(): String = "Data2(userAccount=$userAccount)"

        class UserAccount(
                val databaseId: String,
                val signUpBonusPointForApp: Int,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UserAccount) return false
                if (databaseId != other.databaseId) return false
                if (signUpBonusPointForApp != other.signUpBonusPointForApp) return false
                return true
            }

            /**
             * Standard 31-multiplier fold, where an Int hashes to itself: a databaseId hash of 7
             * with 5 bonus points gives 31 * 7 + 5 = 222.
             */
            override fun hashCode(): Int {
                var __result = databaseId.hashCode()
                __result = 31 * __result + signUpBonusPointForApp.hashCode()
                return __result
            }

            override fun toString(): String =
                    "UserAccount(databaseId=$databaseId, signUpBonusPointForApp=$signUpBonusPointForApp)"
        }
    }

    companion object {
        fun document(): String =
                "query AccountRegistration { userAccount { databaseId signUpBonusPointForApp } }"
    }
}
