/*
 * Describes a publisher entry: optional logo URL, title, publisherId, update-period text, and the
 * opening time of its latest issue.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.MagazineType
import app.cyvezo.schema.StringScalar

internal object PublisherSelection {
  private val openAtFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("openAt", DateTimeType.type.notNull()).build(),
  )

  /**
   * latestIssue may be null, but when it is present its openAt is required, so readers must check
   * the issue before the date.
   */
  internal val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("logoImageUrl", StringScalar.type).build(),
    CompiledField.Builder("title", StringScalar.type.notNull()).build(),
    CompiledField.Builder("publisherId", StringScalar.type.notNull()).build(),
    CompiledField.Builder("updatePeriodText", StringScalar.type.notNull()).build(),
    CompiledField.Builder("latestIssue", MagazineType.type)
      .selections(openAtFields)
      .build(),
  )
}
