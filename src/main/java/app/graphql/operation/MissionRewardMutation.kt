package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import app.graphql.PointBalance
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MylistMissionInfoType
import app.cyvezo.schema.MylistMissionReceiveRewardPayloadType
import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionType
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.PointWalletType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
/**
 * Selection for "mylistMissionReceiveReward". Its argument is a map whose "id" key takes the value
 * named "missionId".
 */
object MissionRewardMutation {
  private val missionInfoFields: List<s> = listOf(m.a_2("id",
      o.b(IdScalar.type)).c(),
      m.a_2("completedActionCount",
      o.b(IntScalar.type)).c(), m.a_2("rewardState",
      o.b(MylistMissionRewardState.type)).c())

  /**
   * Field for field the same as missionInfoFields. It is a separate list, so editing one does not
   * change the other.
   */
  private val completeMissionFields: List<s> = listOf(m.a_2("id",
      o.b(IdScalar.type)).c(),
      m.a_2("completedActionCount",
      o.b(IntScalar.type)).c(), m.a_2("rewardState",
      o.b(MylistMissionRewardState.type)).c())

  private val missionsFields: List<s> = listOf(m.a_2("id",
      o.b(IdScalar.type)).c(), m.a_2("missions",
      o.b(o.a(o.b(MylistMissionType.type)))).e(missionInfoFields).c(), m.a_2("completeMission", MylistMissionType.type).e(completeMissionFields).c(), m.a_2("visitorCanChallengeMission", o.b(BooleanType.type)).c())

  /**
   * __typename is selected beside the "PointWallet" type condition, so the response shows whether
   * the PointBalance.fields apply.
   */
  private val pointWalletFields: List<s> = listOf(m.a_2("__typename", o.b(StringScalar.type)).c(), n.a_2("PointWallet", listOf("PointWallet")).b(PointBalance.fields).a())

  /**
   * The mission list and the point wallet are read back together under "userAccount" in the same
   * mutation response.
   */
  private val mylistMissionFields: List<s> = listOf(m.a_2(
      "mylistMissionInfo", MylistMissionInfoType.type).e(missionsFields).c(),
      m.a_2("pointWallet",
      PointWalletType.type).e(pointWalletFields).c())

  private val userAccountFields: List<s> = listOf(m.a_2("userAccount", o.b(UserAccountType.type)).e(mylistMissionFields).c())

  /**
   * Unlike "input" in the other mutations, this argument is built as a map keyed by "id".
   */
  val mutationFields: List<s> = listOf(m.a_2(
      "mylistMissionReceiveReward",
      o.b(MylistMissionReceiveRewardPayloadType.type)).b(listOf(i.a_2(MutationFields.mylistMissionReceiveRewardInput).b(mapOf("id" to CompiledVariable("missionId"))).a())).e(userAccountFields).c())
}
