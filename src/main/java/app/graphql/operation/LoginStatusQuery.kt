package app.graphql.operation

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

/** Selections requested for the login state and the current terms of service version. */
object LoginStatusQuery {
    private val isLoggedInSelections = listOf(
        r1.m.a_2(
            "isLoggedIn",
            r1.o.b(BooleanType.getType())
        ).c()
    )

    /**
     * The terms version sits at the root beside userAccount, so it is read in the same request
     * whether or not isLoggedIn is true.
     */
    private val rootSelections = listOf(
        r1.m.a_2(
            "currentTermsOfServiceVersion",
            StringScalar.getType()
        ).c(),
        r1.m.a_2(
            "userAccount",
            r1.o.b(UserAccountType.getType())
        ).e(isLoggedInSelections).c()
    )

    val selections: List<r1.s> = rootSelections
}
