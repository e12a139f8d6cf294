package app.graphql.operation

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.UserAccountType

/** Selections requested for the daily ticket reward availability. */
object DailyTicketRewardQuery {
    private val dailyTicketRewardSelections = listOf(
        r1.m.a_2(
            "isDailyTicketRewardAvailable",
            r1.o.b(BooleanType.getType())
        ).c()
    )

    /**
     * The flag is read on userAccount, so it is per account. The operation takes no variables.
     */
    private val userAccountSelections = listOf(
        r1.m.a_2(
            "userAccount",
            r1.o.b(UserAccountType.getType())
        ).e(dailyTicketRewardSelections).c()
    )

    val selections: List<r1.s> = userAccountSelections
}
