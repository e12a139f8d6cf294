/*
 * Describes a login-bonus campaign: required title, subtitle, start and end times, and the list of
 * bonuses, each read through PointSelection.fields behind a LoginBonus fragment gated by
 * __typename.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.LoginBonusObjectType
import app.cyvezo.schema.StringScalar

internal object LoginBonusCampaign {

  private val loginBonusFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
    CompiledFragment.Builder(
      "LoginBonus",
      listOf("LoginBonus"),
    )
      .selections(PointSelection.fields)
      .build(),
  )

  /**
   * The bonus list and its entries are both non-null, so a campaign with no bonuses comes back as
   * an empty list rather than null.
   */
  internal val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", StringScalar.type.notNull()).build(),
    CompiledField.Builder("subtitle", StringScalar.type.notNull()).build(),
    CompiledField.Builder("startAt", DateTimeType.type.notNull()).build(),
    CompiledField.Builder("endAt", DateTimeType.type.notNull()).build(),
    CompiledField.Builder(
      "loginBonuses",
      LoginBonusObjectType.type.notNull().list().notNull(),
    )
      .selections(loginBonusFields)
      .build(),
  )
}
