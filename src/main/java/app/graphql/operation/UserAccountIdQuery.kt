/*
 * Fetches the current account's databaseId and nothing else, using no variables. userAccount and
 * databaseId are both non-null, so a successful response always holds the id.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

object UserAccountIdQuery {

    private val databaseIdFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
    )

    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "userAccount",
                UserAccountType.type.notNull(),
            )
            .selections(databaseIdFields)
            .build(),
    )
}
