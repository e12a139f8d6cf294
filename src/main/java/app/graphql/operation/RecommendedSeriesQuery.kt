/*
 * Selects the recommended series slice, a nullable root field with no arguments. Within it is a
 * non-null list of non-null series, each filled through a Series fragment from the shared detail
 * selections and guarded by __typename.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql.SeriesDetailSelections2
import app.cyvezo.schema.SeriesSlice
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
object RecommendedSeriesQuery {
  private val seriesTypeFields: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", StringScalar.type.notNull()).build(), CompiledFragment.Builder("Series", listOf("Series")).selections(SeriesDetailSelections2.selections).build())

  private val seriesListFields: List<CompiledSelection> = listOf(CompiledField.Builder("seriesList", SeriesType.seriesType.notNull().list().notNull()).selections(seriesTypeFields).build())

  /**
   * No variables are attached, so this selection is identical for every request.
   */
  val sliceFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "recommendedSeriesSlice",
      SeriesSlice.type).selections(seriesListFields).build())
}
