/*
 * Reads the user account's current login bonus period. LoginBonusCampaign.fields is applied to the
 * period only when its __typename is LoginBonusPeriod.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.graphql.LoginBonusCampaign
import app.cyvezo.schema.LoginBonusPeriodType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
/** Compiled selections for the user's current login bonus period. */
object LoginBonusPeriodSelections {

    private val typenameSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("LoginBonusPeriod", listOf("LoginBonusPeriod")).selections(LoginBonusCampaign.fields).build(),
        )

    /**
     * currentLoginBonusPeriod is nullable, so an account with no running period returns null here.
     * userAccount above it is non-null.
     */
    private val bonusPeriodSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("currentLoginBonusPeriod", LoginBonusPeriodType.type).selections(typenameSelections).build(),
        )

    private val userAccountSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("userAccount", UserAccountType.type.notNull()).selections(bonusPeriodSelections).build(),
        )

    val selections: List<CompiledSelection> = userAccountSelections
}
