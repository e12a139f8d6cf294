/*
 * Builds a query with two root fields: currentTermsOfServiceVersion, a nullable String with no
 * sub-selections, and the non-null userAccount, of which only the non-null isLoggedIn flag is
 * requested.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

/** Selections requested for the login state and the current terms of service version. */
object LoginStatusQuery {
    private val isLoggedInSelections = listOf(
        CompiledField.Builder(
            "isLoggedIn",
            BooleanType.type.notNull()
        ).build()
    )

    /**
     * currentTermsOfServiceVersion is nullable, so callers must handle a response where it is
     * null.
     */
    private val rootSelections = listOf(
        CompiledField.Builder(
            "currentTermsOfServiceVersion",
            StringScalar.type
        ).build(),
        CompiledField.Builder(
            "userAccount",
            UserAccountType.type.notNull()
        ).selections(isLoggedInSelections).build()
    )

    val selections: List<CompiledSelection> = rootSelections
}
