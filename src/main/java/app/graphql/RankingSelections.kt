package app.graphql

import app.cyvezo.schema.GenreType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesConnectionType
import app.cyvezo.schema.SeriesEdgeType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object RankingSelections {

    /**
     * Per-series fields come from RankedSeriesSelections.rankedSeriesSelections. This list must
     * stay above nodeSelections because of declaration-order initialization.
     */
    private val seriesFragmentSelections: List<r1.s> = listOf(
        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
        r1.n.a_2("Series", listOf("Series"))
            .b(RankedSeriesSelections.rankedSeriesSelections).a(),
    )

    private val nodeSelections: List<r1.s> = listOf(
        r1.m.a_2("node", r1.o.b(SeriesType.seriesType))
            .e(seriesFragmentSelections).c(),
    )

    private val rankingSelections: List<r1.s> = listOf(
        r1.m.a_2("totalCount", r1.o.b(IntScalar.type)).c(),
        r1.m.a_2("edges", r1.o.b(r1.o.a(r1.o.b(SeriesEdgeType.type))))
            .e(nodeSelections).c(),
    )

    /**
     * series is requested with true for GenreType.restrictToTicketAvailableArgument and "RANKING"
     * for GenreType.sortArgument. Both values are fixed here, not passed in.
     */
    val rankingSeriesSelections: List<r1.s> = listOf(
        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
        r1.m.a_2("name", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("series", r1.o.b(SeriesConnectionType.type))
            .b(
                listOf(
                    r1.i.a_2(GenreType.restrictToTicketAvailableArgument).b(true).a(),
                    r1.i.a_2(GenreType.sortArgument).b("RANKING").a(),
                )
            )
            .e(rankingSelections).c(),
    )
}
