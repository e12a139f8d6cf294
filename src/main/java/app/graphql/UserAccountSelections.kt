package app.graphql

import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

object UserAccountSelections {

    /**
     * This must stay above selections because Kotlin initialises object properties in text order,
     * and a later declaration would still be null when selections is built.
     */
    private val userAccountNodeSelections: List<r1.s> = listOf(
        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),

        r1.n.a_2("UserAccount", listOf("UserAccount"))
            .b(UnlimitedChargeSelections.selections)
            .a()
    )

    val selections: List<r1.s> = listOf(
        r1.m.a_2("userAccount", r1.o.b(UserAccountType.userAccountType))
            .e(userAccountNodeSelections)
            .c()
    )
}
