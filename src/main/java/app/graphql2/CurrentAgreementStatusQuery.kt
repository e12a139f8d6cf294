/*
 * Defines a GraphQL query with no variables that reads the current terms-of-service version and
 * whether the user is logged in. The Apollo runtime takes the operation id, text and name from the
 * companion constants. It parses the response into Data2 through the adapter, and rootField
 * describes the selected fields.
 */
package app.graphql2




import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.adapter.CurrentTermsAndUserAccountAdapter
import app.graphql.operation.LoginStatusQuery
import app.cyvezo.schema.QueryType
class CurrentAgreementStatusQuery : Query<CurrentAgreementStatusQuery.Data2> {
    /**
     * Returns the fixed identifier from the companion, which names the operation apart from its
     * text.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = getDocument()

    override fun name(): String = OPERATION_NAME

    // The query takes no variables, so nothing is written.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    override fun adapter(): Adapter<Data2> = CurrentTermsAndUserAccountAdapter.obj()

    /**
     * The selection set is taken from LoginStatusQuery rather than built for this operation, so
     * both share one list.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(LoginStatusQuery.selections).build()

    /**
     * With no variables there is nothing else to compare, so any two instances are equal; hashCode
     * agrees by hashing only the class.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * Only currentTermsOfServiceVersion may be null. userAccount and its isLoggedIn flag are
     * non-null here, so a response lacking them cannot produce a Data2.
     */
    data class Data2(val currentTermsOfServiceVersion: String?, val userAccount: UserAccount) : Query.Data {
        // isLoggedIn is private, so callers read it through the isLoggedIn() function instead.
        data class UserAccount(private val isLoggedIn: Boolean) {
            fun isLoggedIn(): Boolean = isLoggedIn
        }
    }

    companion object {
        private const val OPERATION_ID: String = "f495c1f4f255c4324a09c7f1d945762b1e70276797af6280fc2a8c4afaa2606a"

        /**
         * trimIndent drops the blank first and last lines and the indentation, leaving one line of
         * query text.
         */
        fun getDocument(): String = """
            query CurrentAgreementStatus { currentTermsOfServiceVersion userAccount { isLoggedIn } }
        """.trimIndent()

        const val OPERATION_NAME: String = "CurrentAgreementStatus"
    }
}
