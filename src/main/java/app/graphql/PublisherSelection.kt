package app.graphql

import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.MagazineType
import app.cyvezo.schema.StringScalar

internal object PublisherSelection {
  private val openAtFields: List<s> = listOf(
    m.a_2("openAt", o.b(DateTimeType.type)).c(),
  )

  /**
   * Of the latest issue, only openAt is fetched, through openAtFields.
   */
  internal val fields: List<s> = listOf(
    m.a_2("logoImageUrl", StringScalar.type).c(),
    m.a_2("title", o.b(StringScalar.type)).c(),
    m.a_2("publisherId", o.b(StringScalar.type)).c(),
    m.a_2("updatePeriodText", o.b(StringScalar.type)).c(),
    m.a_2("latestIssue", MagazineType.type)
      .e(openAtFields)
      .c(),
  )
}
