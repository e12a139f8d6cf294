package app.graphql.operation

import app.graphql.FeaturedSeriesSelections
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesConnectionType
import app.cyvezo.schema.SeriesEdgeType
import app.cyvezo.schema.SeriesRankingType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/** Compiled selections for the original series ranking (first five series). */
object SeriesRankingSelections {

    /**
     * __typename is selected next to the Series entry so a result can be checked against the
     * Series type before FeaturedSeriesSelections.featuredSelections is read.
     */
    private val seriesBannerTypename: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            n.a_2("Series", listOf("Series")).b(FeaturedSeriesSelections.featuredSelections).a(),
        )

    private val seriesNodeSelections: List<s> =
        listOf(
            m.a_2("node", o.b(SeriesType.seriesType)).e(seriesBannerTypename).c(),
        )

    private val seriesEdgeSelections: List<s> =
        listOf(
            m.a_2("edges", o.b(o.a(o.b(SeriesEdgeType.type)))).e(seriesNodeSelections).c(),
        )

    /**
     * Fixed at 5, so the response holds at most five edges however long the ranking is.
     */
    private val seriesSelections: List<s> =
        listOf(
            m.a_2("series", o.b(SeriesConnectionType.type))
                .b(
                    listOf(
                        i.a_2(SeriesRankingType.firstArgument).b(5).a(),
                    ),
                )
                .e(seriesEdgeSelections)
                .c(),
        )

    /**
     * Only the ORIGINAL ranking is requested here. SeriesRankingsSelections fetches every ranking
     * instead.
     */
    private val seriesRankingSelections: List<s> =
        listOf(
            m.a_2("seriesRanking", SeriesRankingType.type)
                .b(
                    listOf(
                        i.a_2(QueryType.seriesRankingName).b("ORIGINAL").a(),
                    ),
                )
                .e(seriesSelections)
                .c(),
        )

    val selections: List<s> = seriesRankingSelections
}
