package app.graphql.operation

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MylistMissionInfoType
import app.cyvezo.schema.UserAccountType

/** Selections requested for the user's mylist mission info. */
object MylistMissionInfoQuery {
    private val missionFlagSelections = listOf(
        r1.m.a_2(
            "id",
            r1.o.b(IdScalar.getType())
        ).c(),
        r1.m.a_2(
            "visitorCanChallengeMission",
            r1.o.b(BooleanType.getType())
        ).c()
    )

    /**
     * Nested under userAccount, so the mission flag is per account. The operation sends no
     * arguments or variables.
     */
    private val mylistMissionSelections = listOf(
        r1.m.a_2(
            "mylistMissionInfo",
            MylistMissionInfoType.getType()
        ).e(missionFlagSelections).c()
    )

    /**
     * The "id" beside visitorCanChallengeMission identifies which mission info object the flag
     * belongs to.
     */
    private val userAccountSelections = listOf(
        r1.m.a_2(
            "userAccount",
            r1.o.b(UserAccountType.getType())
        ).e(mylistMissionSelections).c()
    )

    val selections: List<r1.s> = userAccountSelections
}
