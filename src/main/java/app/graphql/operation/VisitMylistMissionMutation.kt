/*
 * Describes the response of the mylistMissionVisitMylist mutation. The non-null payload returns a
 * mission, when there is one, with its id, completed action count and reward state.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionType
import app.cyvezo.schema.MylistMissionVisitMylistPayload

/**
 * The object holds only the read-only selections value and has no other members.
 */
object VisitMylistMissionMutation {
    /**
     * The mutation takes no arguments in this tree. mission is nullable, so a payload may carry
     * null there. When a mission is present, completedActionCount is a non-null Int and
     * rewardState is a non-null MylistMissionRewardState.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "mylistMissionVisitMylist",
            MylistMissionVisitMylistPayload.type.notNull()
        )
            .selections(listOf(
                CompiledField.Builder(
                    "mission",
                    MylistMissionType.type
                )
                    .selections(listOf(
                        CompiledField.Builder(
                            "id",
                            IdScalar.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            "completedActionCount",
                            IntScalar.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            "rewardState",
                            MylistMissionRewardState.type.notNull()
                        ).build()
                    ))
                    .build()
            ))
            .build()
    )
}
