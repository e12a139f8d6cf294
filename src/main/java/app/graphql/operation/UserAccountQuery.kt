package app.graphql.operation

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

/**
 * Requests just databaseId and isLoggedIn; any further userAccount field must be added here to be
 * fetched.
 */
object UserAccountQuery {
    val selections: List<r1.s> = listOf(
            r1.m.a_2("userAccount", r1.o.b(UserAccountType.userAccountType))
                    .e(listOf(
                            r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),
                            r1.m.a_2("isLoggedIn", r1.o.b(BooleanType.type)).c()
                    ))
                    .c()
    )
}
