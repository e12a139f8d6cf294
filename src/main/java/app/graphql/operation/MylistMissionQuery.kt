package app.graphql.operation

import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MylistMissionInfoType
import app.cyvezo.schema.MylistMissionType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
import app.graphql.MissionSelection

/**
 * Lists the account's mylist missions, together with the mission marked as complete.
 */
object MylistMissionQuery {
    /**
     * missions and completeMission both spread MissionSelection.fields under "MylistMission" and
     * both select __typename. Editing that shared set changes both. The mission info id is the
     * same one UserAccountWalletQuery selects.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2(
            "userAccount",
            r1.o.b(UserAccountType.userAccountType)
        )
            .e(listOf(
                r1.m.a_2(
                    "mylistMissionInfo",
                    MylistMissionInfoType.type
                )
                    .e(listOf(
                        r1.m.a_2(
                            "id",
                            r1.o.b(IdScalar.type)
                        ).c(),
                        r1.m.a_2(
                            "missions",
                            r1.o.b(r1.o.a(r1.o.b(MylistMissionType.type)))
                        )
                            .e(listOf(
                                r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                                r1.n.a_2(
                                    "MylistMission",
                                    listOf("MylistMission")
                                )
                                    .b(MissionSelection.fields)
                                    .a()
                            ))
                            .c(),
                        r1.m.a_2(
                            "completeMission",
                            MylistMissionType.type
                        )
                            .e(listOf(
                                r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                                r1.n.a_2(
                                    "MylistMission",
                                    listOf("MylistMission")
                                )
                                    .b(MissionSelection.fields)
                                    .a()
                            ))
                            .c()
                    ))
                    .c()
            ))
            .c()
    )
}
