package app.graphql

import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.LoginBonusType

internal object PointSelection {
  /**
   * Reused for every entry of LoginBonusCampaign's loginBonuses, so a change here reaches that
   * selection too.
   */
  val fields: List<s> = listOf(
    m.a_2("number", o.b(IntScalar.type)).c(),
    m.a_2("type", o.b(LoginBonusType.type)).c(),
    m.a_2("amount", o.b(IntScalar.type)).c(),
    m.a_2("isVisitorReceived", o.b(BooleanType.type)).c(),
  )
}
