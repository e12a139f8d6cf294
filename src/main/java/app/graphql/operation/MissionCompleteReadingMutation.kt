package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MylistMissionCompleteReadingEpisodePayloadType
import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionType
import app.cyvezo.schema.MutationFields
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
/**
 * Selection for "mylistMissionCompleteReadingEpisode". Its argument takes the value named "input".
 */
object MissionCompleteReadingMutation {
  /**
   * "rewardState" and "completedActionCount" are read together, so progress and reward status come
   * from one response.
   */
  private val missionStateFields: List<s> = listOf(m.a_2("id",
      o.b(IdScalar.type)).c(),
      m.a_2("rewardState",
      o.b(MylistMissionRewardState.type)).c(),
      m.a_2("completedActionCount",
      o.b(IntScalar.type)).c())

  private val missionFields: List<s> = listOf(m.a_2("mission",
      MylistMissionType.type).e(missionStateFields).c())

  val mutationFields: List<s> = listOf(m.a_2(
      "mylistMissionCompleteReadingEpisode",
      o.b(MylistMissionCompleteReadingEpisodePayloadType.type)).b(listOf(i.a_2(MutationFields.mylistMissionCompleteReadingEpisodeInput).b(CompiledVariable("input")).a())).e(missionFields).c())
}
