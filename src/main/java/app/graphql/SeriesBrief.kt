package app.graphql

import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

internal object SeriesBrief {
  private val seriesFields: List<s> = listOf(
    m.a_2("__typename", o.b(StringScalar.type)).c(),
    n.a_2(
      "Series",
      listOf("Series"),
    )
      .b(VolumeInfo.fields)
      .a(),
  )

  /**
   * EpisodeFreeSelection nests this list once per free episode, so each field added here is
   * fetched for every entry.
   */
  internal val fields: List<s> = listOf(
    m.a_2("databaseId", o.b(StringScalar.type)).c(),
    m.a_2("title", o.b(StringScalar.type)).c(),
    m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
    m.a_2("series", o.b(SeriesType.type))
      .e(seriesFields)
      .c(),
  )
}
