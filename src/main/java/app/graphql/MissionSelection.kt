/*
 * Declares a flat list of mission fields: the id, missionType, the reward's type, amount and
 * state, and the required and completed action counts.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionRewardType
import app.cyvezo.schema.MylistMissionType2

internal object MissionSelection {
  /**
   * Every field here is marked notNull; adding an optional field means leaving notNull off its
   * type.
   */
  internal val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("missionType", MylistMissionType2.type.notNull()).build(),
    CompiledField.Builder("rewardType", MylistMissionRewardType.type.notNull()).build(),
    CompiledField.Builder("rewardAmount", IntScalar.type.notNull()).build(),
    CompiledField.Builder("rewardState", MylistMissionRewardState.type.notNull()).build(),
    CompiledField.Builder("requiredActionCount", IntScalar.type.notNull()).build(),
    CompiledField.Builder("completedActionCount", IntScalar.type.notNull()).build(),
  )
}
