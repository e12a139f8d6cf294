/*
 * Requests every genre with the literal sort value SHUFFLE. Each genre is read through the Genre
 * fragment, using RankingSelections.rankingSeriesSelections once __typename matches Genre.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql.RankingSelections
import app.cyvezo.schema.GenreType
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.StringScalar
/** Compiled selections for the shuffled genre list. */
object GenreSelections {

    private val typenameSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("Genre", listOf("Genre")).selections(RankingSelections.rankingSeriesSelections).build(),
        )

    /**
     * The type is [Genre!]!, so neither the list nor any element may be null, and no genres comes
     * back as an empty list. The sort is a literal rather than a variable, so callers cannot
     * change the order.
     */
    private val genresSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("genres", GenreType.genreType.notNull().list().notNull())
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryType.sort1).value("SHUFFLE").build(),
                    ),
                )
                .selections(typenameSelections)
                .build(),
        )

    val selections: List<CompiledSelection> = genresSelections
}
