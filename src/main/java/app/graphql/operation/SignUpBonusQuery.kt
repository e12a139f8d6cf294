/*
 * Fetches only the current account's databaseId and signUpBonusPointForApp under userAccount, with
 * no variables. userAccount and both fields are non-null, so a successful response carries both
 * values.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

object SignUpBonusQuery {

    private val signUpBonusFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("signUpBonusPointForApp", IntScalar.type.notNull()).build(),
    )

    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "userAccount",
                UserAccountType.type.notNull(),
            )
            .selections(signUpBonusFields)
            .build(),
    )
}
