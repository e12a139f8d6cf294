/*
 * Selects an episode's id, database id, title and parent series through the generic node root
 * field, keyed by the episodeId variable. Because node is typed as the Node interface, the episode
 * fields sit in an Episode type-condition fragment. __typename is fetched beside that fragment to
 * decide whether it applies.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.Node
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
object EpisodeNodeQuery {
  private val seriesFields: List<CompiledSelection> = listOf(CompiledField.Builder("id",
      IdScalar.type.notNull()).build(), CompiledField.Builder("databaseId",
      SeriesIdType.type.notNull()).build(), CompiledField.Builder("title",
      StringScalar.type.notNull()).build())

  private val episodeFields: List<CompiledSelection> = listOf(CompiledField.Builder("id",
      IdScalar.type.notNull()).build(), CompiledField.Builder("databaseId",
      StringScalar.type.notNull()).build(), CompiledField.Builder("title",
      StringScalar.type.notNull()).build(), CompiledField.Builder("series",
      SeriesType.seriesType.notNull()).selections(seriesFields).build())

  /**
   * When the node found has a type other than Episode, only __typename is filled and the episode
   * fields stay absent.
   */
  private val episodeNodeFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "__typename", StringScalar.type.notNull()).build(),
      CompiledFragment.Builder("Episode", listOf("Episode")).selections(episodeFields).build())

  /**
   * node itself is nullable, so an episodeId that matches nothing yields null at the root.
   */
  val nodeFields: List<CompiledSelection> = listOf(CompiledField.Builder("node", Node.type).arguments(listOf(CompiledArgument.Builder(QueryType.id).value(CompiledVariable("episodeId")).build())).selections(episodeNodeFields).build())
}
