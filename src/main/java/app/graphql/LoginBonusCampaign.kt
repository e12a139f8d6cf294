package app.graphql

import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.LoginBonusObjectType
import app.cyvezo.schema.StringScalar

internal object LoginBonusCampaign {

  /**
   * With the "LoginBonus" condition, entries of any other type come back carrying only __typename.
   */
  private val loginBonusFields: List<s> = listOf(
    m.a_2("__typename", o.b(StringScalar.type)).c(),
    n.a_2(
      "LoginBonus",
      listOf("LoginBonus"),
    )
      .b(PointSelection.fields)
      .a(),
  )

  internal val fields: List<s> = listOf(
    m.a_2("title", o.b(StringScalar.type)).c(),
    m.a_2("subtitle", o.b(StringScalar.type)).c(),
    m.a_2("startAt", o.b(DateTimeType.type)).c(),
    m.a_2("endAt", o.b(DateTimeType.type)).c(),
    m.a_2(
      "loginBonuses",
      o.b(o.a(o.b(LoginBonusObjectType.type))),
    )
      .e(loginBonusFields)
      .c(),
  )
}
