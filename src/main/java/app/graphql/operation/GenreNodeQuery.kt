/*
 * Looks up a node through the id variable and, when it resolves to a Genre, reads the ranking
 * fields defined in RankingSelections. node is declared nullable, so an id that matches nothing
 * yields a null node. A node of any other type returns only __typename.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.graphql.RankingSelections
import app.cyvezo.schema.Node
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.StringScalar

object GenreNodeQuery {

    /**
     * This Genre fragment sits inside the Genre fragment of genreNodeFields, so the ranking
     * selections apply only once both type conditions match. __typename is selected at each level
     * so the concrete type can be checked against them.
     */
    private val genreFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("Genre", listOf("Genre"))
            .selections(RankingSelections.rankingSeriesSelections)
            .build(),
    )

    private val genreNodeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("Genre", listOf("Genre"))
            .selections(genreFields)
            .build(),
    )

    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "node",
                Node.type,
            )
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryType.id)
                        .value(CompiledVariable("id"))
                        .build()
                )
            )
            .selections(genreNodeFields)
            .build(),
    )
}
