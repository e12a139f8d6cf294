/*
 * Selects a series looked up by the seriesDatabaseId variable: its id and database id, plus genre
 * recommendation fields through a Series fragment. series is nullable at the root, so a lookup
 * with no match yields null.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.graphql.GenreRecommendations
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
object SeriesByDatabaseIdQuery {
  /**
   * __typename is selected first so the Series fragment from GenreRecommendations can be matched
   * against the returned type.
   */
  private val seriesTypeFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "__typename", StringScalar.type.notNull()).build(),
      CompiledField.Builder("id", IdScalar.type.notNull()).build(),
      CompiledField.Builder("databaseId",
      SeriesIdType.type.notNull()).build(),
      CompiledFragment.Builder("Series",
      listOf("Series")).selections(GenreRecommendations.fields).build())

  val seriesFields: List<CompiledSelection> = listOf(CompiledField.Builder("series",
      SeriesType.seriesType).arguments(listOf(CompiledArgument.Builder(QueryType.databaseId1).value(CompiledVariable("seriesDatabaseId")).build())).selections(seriesTypeFields).build())
}
