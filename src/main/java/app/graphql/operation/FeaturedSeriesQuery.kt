package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import app.graphql.SeriesDetailSelections
import app.cyvezo.schema.Node
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
/**
 * Looks up a node by the value named "id". The collection fields apply only when __typename is
 * "FeaturedSeriesCollection".
 */
object FeaturedSeriesQuery {
  private val seriesTypeFields: List<s> = listOf(m.a_2("__typename",
      o.b(StringScalar.type)).c(),
      n.a_2("Series",
      listOf("Series")).b(SeriesDetailSelections.detailSelections).a())

  /**
   * Same content as seriesTypeFields. "highlightedSeriesList" uses that list and "seriesList" uses
   * this one, so either can be edited alone.
   */
  private val seriesRefFields: List<s> = listOf(m.a_2("__typename",
      o.b(StringScalar.type)).c(),
      n.a_2("Series",
      listOf("Series")).b(SeriesDetailSelections.detailSelections).a())

  private val collectionFields: List<s> = listOf(m.a_2("title",
      o.b(StringScalar.type)).c(),
      m.a_2("description",
      o.b(StringScalar.type)).c(), m.a_2(
      "highlightedSeriesList", o.b(o.a(o.b(SeriesType.type)))).e(seriesTypeFields).c(), m.a_2("seriesList", o.b(o.a(o.b(SeriesType.type)))).e(seriesRefFields).c())

  private val collectionTypeFields: List<s> = listOf(m.a_2(
      "__typename", o.b(StringScalar.type)).c(),
      n.a_2("FeaturedSeriesCollection",
      listOf("FeaturedSeriesCollection")).b(collectionFields).a())

  val nodeFields: List<s> = listOf(m.a_2("node", Node.type).b(listOf(i.a_2(QueryType.id).b(CompiledVariable("id")).a())).e(collectionTypeFields).c())
}
