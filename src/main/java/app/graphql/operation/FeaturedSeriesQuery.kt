/*
 * Selects a featured series collection through the node root field, keyed by the id variable: its
 * title, its description and two series lists. Both lists reuse the series detail selections
 * through a Series fragment. The collection itself sits in a FeaturedSeriesCollection fragment
 * guarded by __typename, because node is an interface.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.graphql.SeriesDetailSelections
import app.cyvezo.schema.Node
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
object FeaturedSeriesQuery {
  private val seriesTypeFields: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      StringScalar.type.notNull()).build(),
      CompiledFragment.Builder("Series",
      listOf("Series")).selections(SeriesDetailSelections.detailSelections).build())

  /**
   * Same entries as seriesTypeFields, but seriesList gets its own list object, so changing one
   * list's fields does not touch the other.
   */
  private val seriesRefFields: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      StringScalar.type.notNull()).build(),
      CompiledFragment.Builder("Series",
      listOf("Series")).selections(SeriesDetailSelections.detailSelections).build())

  /**
   * Both list fields are typed [Series!]!: the list and every element are non-null. An empty
   * collection therefore comes back as an empty list, not null.
   */
  private val collectionFields: List<CompiledSelection> = listOf(CompiledField.Builder("title",
      StringScalar.type.notNull()).build(),
      CompiledField.Builder("description",
      StringScalar.type.notNull()).build(), CompiledField.Builder(
      "highlightedSeriesList", SeriesType.seriesType.notNull().list().notNull()).selections(seriesTypeFields).build(), CompiledField.Builder("seriesList", SeriesType.seriesType.notNull().list().notNull()).selections(seriesRefFields).build())

  private val collectionTypeFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "__typename", StringScalar.type.notNull()).build(),
      CompiledFragment.Builder("FeaturedSeriesCollection",
      listOf("FeaturedSeriesCollection")).selections(collectionFields).build())

  /**
   * The root node argument is bound to the id variable. The title and description selected above
   * are read only when the returned node's __typename is FeaturedSeriesCollection.
   */
  val nodeFields: List<CompiledSelection> = listOf(CompiledField.Builder("node", Node.type).arguments(listOf(CompiledArgument.Builder(QueryType.id).value(CompiledVariable("id")).build())).selections(collectionTypeFields).build())
}
