/*
 * Builds a query that asks the non-null userAccount for one non-null flag,
 * isDailyTicketRewardAvailable; the inner list is declared first because the outer list uses it
 * while it is being initialized.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.UserAccountType

/** Selections requested for the daily ticket reward availability. */
object DailyTicketRewardQuery {
    private val dailyTicketRewardSelections = listOf(
        CompiledField.Builder(
            "isDailyTicketRewardAvailable",
            BooleanType.type.notNull()
        ).build()
    )

    private val userAccountSelections = listOf(
        CompiledField.Builder(
            "userAccount",
            UserAccountType.type.notNull()
        ).selections(dailyTicketRewardSelections).build()
    )

    val selections: List<CompiledSelection> = userAccountSelections
}
