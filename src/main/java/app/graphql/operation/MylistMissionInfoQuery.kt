/*
 * Builds a three-level query: the non-null userAccount, its nullable mylistMissionInfo, and inside
 * that the mission's id and its non-null visitorCanChallengeMission flag. Each list is declared
 * above the list that nests it, because object properties initialize in order.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MylistMissionInfoType
import app.cyvezo.schema.UserAccountType

/** Selections requested for the user's mylist mission info. */
object MylistMissionInfoQuery {
    private val missionFlagSelections = listOf(
        CompiledField.Builder(
            "id",
            IdScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "visitorCanChallengeMission",
            BooleanType.type.notNull()
        ).build()
    )

    /**
     * mylistMissionInfo is nullable, so a response may carry userAccount with no mission info at
     * all.
     */
    private val mylistMissionSelections = listOf(
        CompiledField.Builder(
            "mylistMissionInfo",
            MylistMissionInfoType.type
        ).selections(missionFlagSelections).build()
    )

    private val userAccountSelections = listOf(
        CompiledField.Builder(
            "userAccount",
            UserAccountType.type.notNull()
        ).selections(mylistMissionSelections).build()
    )

    val selections: List<CompiledSelection> = userAccountSelections
}
