/*
 * Selects the mission state returned after a mylist mission records a complete reading of an
 * episode: the mission's id, its reward state and its count of completed actions. The payload
 * field takes the input variable as its single argument, and mission may be null in the payload.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MylistMissionCompleteReadingEpisodePayloadType
import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionType
import app.cyvezo.schema.MutationFields
object MissionCompleteReadingMutation {
  /**
   * completedActionCount and rewardState are both non-null whenever a mission is returned.
   */
  private val missionStateFields: List<CompiledSelection> = listOf(CompiledField.Builder("id",
      IdScalar.type.notNull()).build(),
      CompiledField.Builder("rewardState",
      MylistMissionRewardState.type.notNull()).build(),
      CompiledField.Builder("completedActionCount",
      IntScalar.type.notNull()).build())

  private val missionFields: List<CompiledSelection> = listOf(CompiledField.Builder("mission",
      MylistMissionType.type).selections(missionStateFields).build())

  val mutationFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "mylistMissionCompleteReadingEpisode",
      MylistMissionCompleteReadingEpisodePayloadType.type.notNull()).arguments(listOf(CompiledArgument.Builder(MutationFields.inputArgumentOne).value(CompiledVariable("input")).build())).selections(missionFields).build())
}
