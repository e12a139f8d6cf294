/*
 * Reads the ranking named ORIGINAL and its first five series. Data nests as seriesRanking, then
 * series, then edges, then node. Each node is read through the Series fragment with
 * FeaturedSeriesSelections.featuredSelections. Both the ranking name and the count are literals,
 * so this selection always asks for the same ranking and size. The lists are declared leaf first
 * because object properties initialise in order.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql.FeaturedSeriesSelections
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesConnectionType
import app.cyvezo.schema.SeriesEdgeType
import app.cyvezo.schema.SeriesRankingType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
/** Compiled selections for the original series ranking (first five series). */
object SeriesRankingSelections {

    /**
     * The fragment's fields apply only when the node's __typename is Series.
     */
    private val seriesBannerTypename: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("Series", listOf("Series")).selections(FeaturedSeriesSelections.featuredSelections).build(),
        )

    private val seriesNodeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("node", SeriesType.seriesType.notNull()).selections(seriesBannerTypename).build(),
        )

    /**
     * edges has type [SeriesEdge!]!, so a ranking with no series gives an empty list.
     */
    private val seriesEdgeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("edges", SeriesEdgeType.type.notNull().list().notNull()).selections(seriesNodeSelections).build(),
        )

    /**
     * The literal first value of 5 caps the result at five edges. A ranking with three series
     * returns three.
     */
    private val seriesSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("series", SeriesConnectionType.type.notNull())
                .arguments(
                    listOf(
                        CompiledArgument.Builder(SeriesRankingType.firstArgument).value(5).build(),
                    ),
                )
                .selections(seriesEdgeSelections)
                .build(),
        )

    /**
     * seriesRanking has no notNull wrapper, so an unknown name can return null instead of a
     * ranking.
     */
    private val seriesRankingSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("seriesRanking", SeriesRankingType.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryType.name1).value("ORIGINAL").build(),
                    ),
                )
                .selections(seriesSelections)
                .build(),
        )

    val selections: List<CompiledSelection> = seriesRankingSelections
}
