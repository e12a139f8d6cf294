/*
 * Declares the selection tree for a query that reads the user account's mylist mission
 * information: its id, the list of missions, and the mission in the completeMission field. Both
 * mission fields reuse the same MissionSelection field set through identical inline fragments on
 * MylistMission. A change to that shared set therefore affects both places at once.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MylistMissionInfoType
import app.cyvezo.schema.MylistMissionType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
import app.graphql.MissionSelection

/**
 * The object holds only the read-only selections value and has no other members.
 */
object MylistMissionQuery {
    /**
     * missions is a non-null list of non-null missions, so having no missions means an empty list.
     * completeMission is nullable and is simply null when no mission is returned there.
     * mylistMissionInfo is itself nullable under a non-null userAccount, so an account without
     * mission data still returns userAccount with a null mylistMissionInfo. The same info object,
     * with its id, is also selected by UserAccountWalletQuery.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "userAccount",
            UserAccountType.type.notNull()
        )
            .selections(listOf(
                CompiledField.Builder(
                    "mylistMissionInfo",
                    MylistMissionInfoType.type
                )
                    .selections(listOf(
                        CompiledField.Builder(
                            "id",
                            IdScalar.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            "missions",
                            MylistMissionType.type.notNull().list().notNull()
                        )
                            .selections(listOf(
                                CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                                CompiledFragment.Builder(
                                    "MylistMission",
                                    listOf("MylistMission")
                                )
                                    .selections(MissionSelection.fields)
                                    .build()
                            ))
                            .build(),
                        CompiledField.Builder(
                            "completeMission",
                            MylistMissionType.type
                        )
                            .selections(listOf(
                                CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                                CompiledFragment.Builder(
                                    "MylistMission",
                                    listOf("MylistMission")
                                )
                                    .selections(MissionSelection.fields)
                                    .build()
                            ))
                            .build()
                    ))
                    .build()
            ))
            .build()
    )
}
