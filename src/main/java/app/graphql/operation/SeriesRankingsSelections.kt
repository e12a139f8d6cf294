/*
 * Reads every series ranking together with its metadata and its first hundred series. The metadata
 * is name, label, title, aggregation time and span, plus the highlighted series ids. Each series
 * node is read through the Series fragment with WorkAuthorFields.fields. Data nests as
 * seriesRankings, then series, then edges, then node, and the lists are declared leaf first.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql.WorkAuthorFields
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesConnectionType
import app.cyvezo.schema.SeriesEdgeType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesRankingType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
/** Compiled selections for all series rankings (first hundred series each). */
object SeriesRankingsSelections {

    private val seriesTypenameSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("Series", listOf("Series")).selections(WorkAuthorFields.fields).build(),
        )

    private val seriesNodeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("node", SeriesType.seriesType.notNull()).selections(seriesTypenameSelections).build(),
        )

    /**
     * edges has type [SeriesEdge!]!, so each ranking's series page is a non-null list of non-null
     * edges.
     */
    private val seriesEdgeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("edges", SeriesEdgeType.type.notNull().list().notNull()).selections(seriesNodeSelections).build(),
        )

    /**
     * Each ranking asks for at most 100 series through the literal first argument.
     * highlightSeriesIds has type [SeriesId], so both the list and its entries may be null. Every
     * other field here is declared non-null.
     */
    private val rankingFieldSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("name", StringScalar.type.notNull()).build(),
            CompiledField.Builder("label", StringScalar.type.notNull()).build(),
            CompiledField.Builder("title", StringScalar.type.notNull()).build(),
            CompiledField.Builder("aggregatedAt", DateTimeType.dateTimeType.notNull()).build(),
            CompiledField.Builder("aggregationSpan", IntScalar.type.notNull()).build(),
            CompiledField.Builder("series", SeriesConnectionType.type.notNull())
                .arguments(
                    listOf(
                        CompiledArgument.Builder(SeriesRankingType.firstArgument).value(100).build(),
                    ),
                )
                .selections(seriesEdgeSelections)
                .build(),
            CompiledField.Builder("highlightSeriesIds", SeriesIdType.type.list()).build(),
        )

    /**
     * The type is [SeriesRanking!]!, so the result is always a list. It is empty when there are no
     * rankings, and none of its entries is null.
     */
    private val rankingsSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("seriesRankings", SeriesRankingType.type.notNull().list().notNull()).selections(rankingFieldSelections).build(),
        )

    val selections: List<CompiledSelection> = rankingsSelections
}
