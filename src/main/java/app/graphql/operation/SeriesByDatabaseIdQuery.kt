package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import app.graphql.GenreRecommendations
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
/**
 * Looks up a series by the value named "seriesDatabaseId". The remaining fields come from
 * GenreRecommendations.fields under the "Series" type condition.
 */
object SeriesByDatabaseIdQuery {
  private val seriesTypeFields: List<s> = listOf(m.a_2(
      "__typename", o.b(StringScalar.type)).c(),
      m.a_2("id", o.b(IdScalar.type)).c(),
      m.a_2("databaseId",
      o.b(SeriesIdType.type)).c(),
      n.a_2("Series",
      listOf("Series")).b(GenreRecommendations.fields).a())

  val seriesFields: List<s> = listOf(m.a_2("series",
      SeriesType.type).b(listOf(i.a_2(QueryType.seriesDatabaseId).b(CompiledVariable("seriesDatabaseId")).a())).e(seriesTypeFields).c())
}
