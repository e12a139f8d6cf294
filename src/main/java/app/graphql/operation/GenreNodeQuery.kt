package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import app.graphql.RankingSelections
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.Node
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.StringScalar

object GenreNodeQuery {

    /**
     * Inner Genre condition holding the ranking selections. It is nested inside the outer Genre
     * condition in genreNodeFields.
     */
    private val genreFields: List<s> = listOf(
        m.a_2("__typename", o.b(StringScalar.type)).c(),
        n.a_2("Genre", listOf("Genre"))
            .b(RankingSelections.rankingSeriesSelections)
            .a(),
    )

    private val genreNodeFields: List<s> = listOf(
        m.a_2("__typename", o.b(StringScalar.type)).c(),
        n.a_2("Genre", listOf("Genre"))
            .b(genreFields)
            .a(),
    )

    /**
     * Looks up a node by the id variable. Ranking fields come back only when it resolves to a
     * Genre; any other type yields just __typename.
     */
    val selections: List<s> = listOf(
        m
            .a_2(
                "node",
                Node.type,
            )
            .b(
                listOf(
                    i.a_2(QueryType.id)
                        .b(CompiledVariable("id"))
                        .a()
                )
            )
            .e(genreNodeFields)
            .c(),
    )
}
