/*
 * Builds, from the bottom up, the tree of compiled selections that Apollo uses to read a
 * finished-series query's response. Each private list is the child selection set of the field one
 * level above it: serialGroup holds seriesSlice, which holds seriesList, and each item of
 * seriesList carries __typename and the Series fragment's selections. Only queryFields is public.
 * It must stay declared after the lists it refers to, because object properties initialize in
 * order.
 */
package app.graphql.operation

import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SerialGroupFields
import app.cyvezo.schema.SeriesSlice
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.graphql.SeriesDetailSelections2
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * Compiled selection set of the FinishedSeriesList query: the "完結作品" serial group aliased as
 * finishedSeriesList, its shuffled seriesSlice and the VerticalListSeries fragment on each series.
 */
object QueryFields {
  /**
   * __typename is selected beside the fragment so the parser can tell whether each list item
   * matches the Series type condition before applying the fragment's fields.
   */
  private val seriesTypenameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
    CompiledFragment.Builder("Series", listOf("Series")).selections(SeriesDetailSelections2.selections).build(),
  )

  private val seriesSliceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("seriesList", SeriesType.seriesType.notNull().list().notNull())
        .selections(seriesTypenameSelections).build(),
  )

  private val serialGroupSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("seriesSlice", SeriesSlice.type.notNull())
        .arguments(listOf(CompiledArgument.Builder(SerialGroupFields.sortArgument).value("SHUFFLE").build()))
        .selections(seriesSliceSelections).build(),
  )

  val queryFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("serialGroup", SerialGroupFields.serialGroupType)
        .alias("finishedSeriesList")
        .arguments(listOf(CompiledArgument.Builder(QueryType.groupName3).value("完結作品").build()))
        .selections(serialGroupSelections).build(),
  )
}
