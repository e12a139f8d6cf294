package app.graphql.operation

import app.graphql.RankingSelections
import app.cyvezo.schema.GenreType
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/** Compiled selections for the shuffled genre list. */
object GenreSelections {

    private val typenameSelections: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            n.a_2("Genre", listOf("Genre")).b(RankingSelections.rankingSeriesSelections).a(),
        )

    /**
     * SHUFFLE is the only argument and no count is passed. Each genre is read with
     * RankingSelections.rankingSeriesSelections when its __typename is Genre.
     */
    private val genresSelections: List<s> =
        listOf(
            m.a_2("genres", o.b(o.a(o.b(GenreType.genreType))))
                .b(
                    listOf(
                        i.a_2(QueryType.genresSort).b("SHUFFLE").a(),
                    ),
                )
                .e(typenameSelections)
                .c(),
        )

    val selections: List<s> = genresSelections
}
