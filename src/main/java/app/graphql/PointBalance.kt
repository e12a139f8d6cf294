/*
 * Describes a point balance: the total, paid and free amounts, the nextExpires amount and the time
 * it is due, read as flat fields.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IntScalar

internal object PointBalance {

  /**
   * Only nextExpiresAt may be null; the four integer fields are always present.
   */
  internal val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("total", IntScalar.type.notNull()).build(),
    CompiledField.Builder("paid", IntScalar.type.notNull()).build(),
    CompiledField.Builder("free", IntScalar.type.notNull()).build(),
    CompiledField.Builder("nextExpires", IntScalar.type.notNull()).build(),
    CompiledField.Builder("nextExpiresAt", DateTimeType.type).build(),
  )
}
