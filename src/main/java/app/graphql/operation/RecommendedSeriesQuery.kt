package app.graphql.operation

import app.graphql.RecommendedSeriesSelections
import app.cyvezo.schema.SeriesSlice
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * Selection for "recommendedSeriesSlice", with no argument. Each entry in "seriesList" takes
 * RecommendedSeriesSelections under the "Series" type condition.
 */
object RecommendedSeriesQuery {
  private val seriesTypeFields: List<s> = listOf(m.a_2("__typename", o.b(StringScalar.type)).c(), n.a_2("Series", listOf("Series")).b(RecommendedSeriesSelections.selections).a())

  private val seriesListFields: List<s> = listOf(m.a_2("seriesList", o.b(o.a(o.b(SeriesType.type)))).e(seriesTypeFields).c())

  val sliceFields: List<s> = listOf(m.a_2(
      "recommendedSeriesSlice",
      SeriesSlice.type).e(seriesListFields).c())
}
