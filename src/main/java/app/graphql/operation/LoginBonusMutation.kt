package app.graphql.operation

import app.graphql.LoginBonusCampaign
import app.graphql.PointSelection
import app.cyvezo.schema.LoginBonusObjectType
import app.cyvezo.schema.LoginBonusPeriodType
import app.cyvezo.schema.ReceiveTodaysLoginBonusPayload
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * Selection for "receiveTodaysLoginBonus", the only mutation in this package with no argument.
 */
object LoginBonusMutation {
  /**
   * Each nested object selects __typename beside its type condition, so a response can be matched
   * to "LoginBonus" before the PointSelection fields are read.
   */
  private val loginBonusFields: List<s> = listOf(m.a_2("__typename",
      o.b(StringScalar.type)).c(),
      n.a_2("LoginBonus",
      listOf("LoginBonus")).b(PointSelection.fields).a())

  private val loginBonusPeriodFields: List<s> = listOf(m.a_2(
      "__typename", o.b(StringScalar.type)).c(),
      n.a_2("LoginBonusPeriod",
      listOf("LoginBonusPeriod")).b(LoginBonusCampaign.fields).a())

  private val currentLoginBonusPeriodFields: List<s> = listOf(m.a_2(
      "currentLoginBonusPeriod",
      LoginBonusPeriodType.type).e(loginBonusPeriodFields).c())

  /**
   * The received bonus and the account's current period come back in one response.
   */
  private val userBonusFields: List<s> = listOf(m.a_2(
      "receivedLoginBonus", LoginBonusObjectType.type).e(loginBonusFields).c(),
      m.a_2("userAccount",
      o.b(UserAccountType.type)).e(currentLoginBonusPeriodFields).c())

  val mutationFields: List<s> = listOf(m.a_2(
      "receiveTodaysLoginBonus",
      o.b(ReceiveTodaysLoginBonusPayload.type)).e(userBonusFields).c())
}
