/*
 * Describes a dated title entry with a required title and open time and an optional subtitle.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.StringScalar

internal object TitleSelection {

  internal val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", StringScalar.type.notNull()).build(),
    CompiledField.Builder("subtitle", StringScalar.type).build(),
    CompiledField.Builder("openAt", DateTimeType.type.notNull()).build(),
  )
}
