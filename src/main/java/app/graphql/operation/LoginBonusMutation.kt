/*
 * Selects the result of receiving today's login bonus. The bonus received comes through a
 * LoginBonus fragment with the shared point fields. The user account's current login bonus period
 * comes through a LoginBonusPeriod fragment with the shared campaign fields. Both fragments sit
 * beside __typename so the type condition can be checked.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.graphql.LoginBonusCampaign
import app.graphql.PointSelection
import app.cyvezo.schema.LoginBonusObjectType
import app.cyvezo.schema.LoginBonusPeriodType
import app.cyvezo.schema.ReceiveTodaysLoginBonusPayload
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
object LoginBonusMutation {
  private val loginBonusFields: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      StringScalar.type.notNull()).build(),
      CompiledFragment.Builder("LoginBonus",
      listOf("LoginBonus")).selections(PointSelection.fields).build())

  private val loginBonusPeriodFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "__typename", StringScalar.type.notNull()).build(),
      CompiledFragment.Builder("LoginBonusPeriod",
      listOf("LoginBonusPeriod")).selections(LoginBonusCampaign.fields).build())

  private val currentLoginBonusPeriodFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "currentLoginBonusPeriod",
      LoginBonusPeriodType.type).selections(loginBonusPeriodFields).build())

  /**
   * receivedLoginBonus is nullable, so the payload may hold null there while userAccount stays
   * non-null. currentLoginBonusPeriod under it is nullable as well.
   */
  private val userBonusFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "receivedLoginBonus", LoginBonusObjectType.type).selections(loginBonusFields).build(),
      CompiledField.Builder("userAccount",
      UserAccountType.type.notNull()).selections(currentLoginBonusPeriodFields).build())

  /**
   * No arguments or variables are attached; the field is selected with only its payload
   * selections.
   */
  val mutationFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "receiveTodaysLoginBonus",
      ReceiveTodaysLoginBonusPayload.type.notNull()).selections(userBonusFields).build())
}
