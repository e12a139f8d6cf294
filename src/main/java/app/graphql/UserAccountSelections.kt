/*
 * Wraps UnlimitedChargeSelections in a non-null userAccount field. It applies those selections
 * through a UserAccount fragment, so they are read only when the returned __typename is
 * UserAccount.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

object UserAccountSelections {

    /**
     * databaseId is selected both here and inside the fragment's UnlimitedChargeSelections.
     * GraphQL merges fields with the same name, so both must keep the same type, which is
     * currently non-null StringScalar in both places.
     */
    private val userAccountNodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),

        CompiledFragment.Builder("UserAccount", listOf("UserAccount"))
            .selections(UnlimitedChargeSelections.selections)
            .build()
    )

    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("userAccount", UserAccountType.type.notNull())
            .selections(userAccountNodeSelections)
            .build()
    )
}
