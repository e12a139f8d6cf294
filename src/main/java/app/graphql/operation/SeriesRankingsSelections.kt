package app.graphql.operation

import app.graphql.WorkAuthorFields
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesConnectionType
import app.cyvezo.schema.SeriesEdgeType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesRankingType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/** Compiled selections for all series rankings (first hundred series each). */
object SeriesRankingsSelections {

    private val seriesTypenameSelections: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            n.a_2("Series", listOf("Series")).b(WorkAuthorFields.fields).a(),
        )

    private val seriesNodeSelections: List<s> =
        listOf(
            m.a_2("node", o.b(SeriesType.seriesType)).e(seriesTypenameSelections).c(),
        )

    private val seriesEdgeSelections: List<s> =
        listOf(
            m.a_2("edges", o.b(o.a(o.b(SeriesEdgeType.type)))).e(seriesNodeSelections).c(),
        )

    /**
     * Each ranking brings its name, label, title, aggregation time and span, up to 100 series, and
     * highlightSeriesIds.
     */
    private val rankingFieldSelections: List<s> =
        listOf(
            m.a_2("name", o.b(StringScalar.type)).c(),
            m.a_2("label", o.b(StringScalar.type)).c(),
            m.a_2("title", o.b(StringScalar.type)).c(),
            m.a_2("aggregatedAt", o.b(DateTimeType.dateTimeType)).c(),
            m.a_2("aggregationSpan", o.b(IntScalar.type)).c(),
            m.a_2("series", o.b(SeriesConnectionType.type))
                .b(
                    listOf(
                        i.a_2(SeriesRankingType.firstArgument).b(100).a(),
                    ),
                )
                .e(seriesEdgeSelections)
                .c(),
            m.a_2("highlightSeriesIds", o.a(SeriesIdType.type)).c(),
        )

    /**
     * Every ranking is fetched, each with up to 100 series. For example, four rankings can return
     * up to 400 series nodes, each carrying WorkAuthorFields.fields.
     */
    private val rankingsSelections: List<s> =
        listOf(
            m.a_2("seriesRankings", o.b(o.a(o.b(SeriesRankingType.type)))).e(rankingFieldSelections).c(),
        )

    val selections: List<s> = rankingsSelections
}
