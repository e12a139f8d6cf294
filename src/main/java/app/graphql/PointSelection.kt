/*
 * Describes one login bonus entry (number, type, amount and the isVisitorReceived flag), which
 * LoginBonusCampaign reads through its LoginBonus fragment.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.LoginBonusType

internal object PointSelection {
  val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("number", IntScalar.type.notNull()).build(),
    CompiledField.Builder("type", LoginBonusType.type.notNull()).build(),
    CompiledField.Builder("amount", IntScalar.type.notNull()).build(),
    CompiledField.Builder("isVisitorReceived", BooleanType.type.notNull()).build(),
  )
}
