package app.graphql

import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.GenreType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

/**
 * Main genre plus the series recommended in the back matter, once by genre and once by serial.
 */
internal object GenreRecommendations {

  private val idField: List<s> = listOf(
    m.a_2("id", o.b(IdScalar.type)).c(),
  )

  /**
   * Same content as recommendedBySerialFields. Both pull in SeriesSummary.fields, so a change
   * there reaches both recommendation branches.
   */
  private val recommendedByGenreFields: List<s> = listOf(
    m.a_2("__typename", o.b(StringScalar.type)).c(),
    n.a_2(
      "Series",
      listOf("Series"),
    )
      .b(SeriesSummary.fields)
      .a(),
  )

  private val recommendedBySerialFields: List<s> = listOf(
    m.a_2("__typename", o.b(StringScalar.type)).c(),
    n.a_2(
      "Series",
      listOf("Series"),
    )
      .b(SeriesSummary.fields)
      .a(),
  )

  /**
   * recommendedSeriesByType appears twice, differing only in the name string and the
   * recommendation type. The two names must stay distinct, since GraphQL rejects one response key
   * selected with different arguments.
   */
  internal val fields: List<s> = listOf(
    m.a_2("mainGenre", GenreType.type)
      .e(idField)
      .c(),
    m.a_2(
      "recommendedSeriesByType",
      o.b(o.a(o.b(SeriesType.type))),
    )
      .a("recommendedSeriesByGenre")
      .b(
        listOf(
          i.a_2(SeriesType.recommendationType)
            .b("CYVEZO_BACK_MATTER_GENRE")
            .a(),
        ),
      )
      .e(recommendedByGenreFields)
      .c(),
    m.a_2(
      "recommendedSeriesByType",
      o.b(o.a(o.b(SeriesType.type))),
    )
      .a("recommendedSeriesBySerial")
      .b(
        listOf(
          i.a_2(SeriesType.recommendationType)
            .b("CYVEZO_BACK_MATTER_SERIAL")
            .a(),
        ),
      )
      .e(recommendedBySerialFields)
      .c(),
  )
}
