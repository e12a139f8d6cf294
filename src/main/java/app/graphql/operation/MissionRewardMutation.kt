/*
 * Selects the user account state after a mylist mission reward is received. This covers the
 * mission info, with every mission and the completed one, plus the point wallet through a
 * PointWallet fragment. The argument is an input object built here whose id field takes the
 * missionId variable, so callers pass only missionId. Lists are declared inner-first because
 * object properties initialize in declaration order.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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
object MissionRewardMutation {
  /**
   * Fields for each entry of the missions list. completeMissionFields repeats the same three
   * fields, in the same order, as a separate list object.
   */
  private val missionInfoFields: List<CompiledSelection> = listOf(CompiledField.Builder("id",
      IdScalar.type.notNull()).build(),
      CompiledField.Builder("completedActionCount",
      IntScalar.type.notNull()).build(), CompiledField.Builder("rewardState",
      MylistMissionRewardState.type.notNull()).build())

  private val completeMissionFields: List<CompiledSelection> = listOf(CompiledField.Builder("id",
      IdScalar.type.notNull()).build(),
      CompiledField.Builder("completedActionCount",
      IntScalar.type.notNull()).build(), CompiledField.Builder("rewardState",
      MylistMissionRewardState.type.notNull()).build())

  /**
   * missions is [MylistMissionType!]!, so it is never null and holds no null entries.
   * completeMission is nullable and may be null.
   */
  private val missionsFields: List<CompiledSelection> = listOf(CompiledField.Builder("id",
      IdScalar.type.notNull()).build(), CompiledField.Builder("missions",
      MylistMissionType.type.notNull().list().notNull()).selections(missionInfoFields).build(), CompiledField.Builder("completeMission", MylistMissionType.type).selections(completeMissionFields).build(), CompiledField.Builder("visitorCanChallengeMission", BooleanType.type.notNull()).build())

  /**
   * __typename lets the PointWallet fragment, filled from the shared balance fields, apply only to
   * a PointWallet result.
   */
  private val pointWalletFields: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", StringScalar.type.notNull()).build(), CompiledFragment.Builder("PointWallet", listOf("PointWallet")).selections(PointBalance.fields).build())

  /**
   * Both mylistMissionInfo and pointWallet are nullable under the non-null userAccount.
   */
  private val mylistMissionFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "mylistMissionInfo", MylistMissionInfoType.type).selections(missionsFields).build(),
      CompiledField.Builder("pointWallet",
      PointWalletType.type).selections(pointWalletFields).build())

  private val userAccountFields: List<CompiledSelection> = listOf(CompiledField.Builder("userAccount", UserAccountType.type.notNull()).selections(mylistMissionFields).build())

  /**
   * The mapOf builds the input object literal {id: $missionId}. For missionId = "m1", the argument
   * resolves to an object whose id is "m1".
   */
  val mutationFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "mylistMissionReceiveReward",
      MylistMissionReceiveRewardPayloadType.type.notNull()).arguments(listOf(CompiledArgument.Builder(MutationFields.inputArgumentOne).value(mapOf("id" to CompiledVariable("missionId"))).build())).selections(userAccountFields).build())
}
