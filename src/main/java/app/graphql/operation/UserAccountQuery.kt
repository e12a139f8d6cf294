/*
 * Compiled selection set for a query that takes no variables. It reads the non-null userAccount
 * object and only two non-null fields from it: databaseId as a string and isLoggedIn as a boolean.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

object UserAccountQuery {
    val selections: List<CompiledSelection> = listOf(
            CompiledField.Builder("userAccount", UserAccountType.type.notNull())
                    .selections(listOf(
                            CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
                            CompiledField.Builder("isLoggedIn", BooleanType.type.notNull()).build()
                    ))
                    .build()
    )
}
