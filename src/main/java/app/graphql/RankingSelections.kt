/*
 * Builds a genre's ranked series: the genre's id and name, then its series connection filtered and
 * sorted by two fixed arguments, then the total count and each edge's node. Each node is read
 * through an inline fragment on Series whose fields come from another object. The private lists
 * nest inward from rankingSeriesSelections and must keep their top-to-bottom order.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.GenreType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesConnectionType
import app.cyvezo.schema.SeriesEdgeType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object RankingSelections {

    /**
     * Per-series fields come from SeriesDetailSelections2.selections. This list must
     * stay above nodeSelections because of declaration-order initialization.
     */
    private val seriesFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("Series", listOf("Series"))
            .selections(SeriesDetailSelections2.selections).build(),
    )

    /**
     * node is required on every edge, and its fields apply only when the returned __typename is
     * Series.
     */
    private val nodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", SeriesType.seriesType.notNull())
            .selections(seriesFragmentSelections).build(),
    )

    /**
     * edges is a non-null list of non-null edges, so an empty ranking gives an empty list, while
     * totalCount is still required.
     */
    private val rankingSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("totalCount", IntScalar.type.notNull()).build(),
        CompiledField.Builder("edges", SeriesEdgeType.type.notNull().list().notNull())
            .selections(nodeSelections).build(),
    )

    /**
     * Both arguments are constants: the argument from GenreType.restrictToTicketAvailableArgument
     * is set to true and the one from GenreType.sortArgument to the string RANKING. No variables
     * are needed to request this field.
     */
    val rankingSeriesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("name", StringScalar.type.notNull()).build(),
        CompiledField.Builder("series", SeriesConnectionType.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(GenreType.restrictToTicketAvailableArgument).value(true).build(),
                    CompiledArgument.Builder(GenreType.sortArgument).value("RANKING").build(),
                )
            )
            .selections(rankingSelections).build(),
    )
}
