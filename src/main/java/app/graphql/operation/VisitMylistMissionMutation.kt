package app.graphql.operation

import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionType
import app.cyvezo.schema.MylistMissionVisitMylistPayload

/**
 * Records a visit to the mylist for the mission.
 */
object VisitMylistMissionMutation {
    /**
     * The mission comes back with its id, completedActionCount and rewardState. A caller can
     * update its progress from this payload alone.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2(
            "mylistMissionVisitMylist",
            r1.o.b(MylistMissionVisitMylistPayload.type)
        )
            .e(listOf(
                r1.m.a_2(
                    "mission",
                    MylistMissionType.type
                )
                    .e(listOf(
                        r1.m.a_2(
                            "id",
                            r1.o.b(IdScalar.type)
                        ).c(),
                        r1.m.a_2(
                            "completedActionCount",
                            r1.o.b(IntScalar.type)
                        ).c(),
                        r1.m.a_2(
                            "rewardState",
                            r1.o.b(MylistMissionRewardState.rawValue)
                        ).c()
                    ))
                    .c()
            ))
            .c()
    )
}
