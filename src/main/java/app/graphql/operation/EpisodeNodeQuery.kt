package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.Node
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
 * Same "episodeId" node lookup as EpisodePurchaseQuery, but it selects titles and ids only, with
 * no purchase state.
 */
object EpisodeNodeQuery {
  /**
   * Unlike the series selection in EpisodePurchaseQuery, this list has no video-reward flag.
   */
  private val seriesFields: List<s> = listOf(m.a_2("id",
      o.b(IdScalar.type)).c(), m.a_2("databaseId",
      o.b(SeriesIdType.type)).c(), m.a_2("title",
      o.b(StringScalar.type)).c())

  private val episodeFields: List<s> = listOf(m.a_2("id",
      o.b(IdScalar.type)).c(), m.a_2("databaseId",
      o.b(StringScalar.type)).c(), m.a_2("title",
      o.b(StringScalar.type)).c(), m.a_2("series",
      o.b(SeriesType.type)).e(seriesFields).c())

  private val episodeNodeFields: List<s> = listOf(m.a_2(
      "__typename", o.b(StringScalar.type)).c(),
      n.a_2("Episode", listOf("Episode")).b(episodeFields).a())

  val nodeFields: List<s> = listOf(m.a_2("node", Node.type).b(listOf(i.a_2(QueryType.id).b(CompiledVariable("episodeId")).a())).e(episodeNodeFields).c())
}
