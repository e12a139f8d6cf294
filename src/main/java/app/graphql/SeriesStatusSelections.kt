package app.graphql

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object SeriesStatusSelections {

    /**
     * Built from SeriesSummarySelections, so a field added there also appears under series here
     * and under the Episode entries in MagazineSelections.
     */
    private val typeSeriesSelections: List<r1.s> = listOf(
        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
        r1.n.a_2("Series", listOf("Series"))
            .b(SeriesSummarySelections.seriesSummarySelections).a(),
    )

    val seriesStatusSelections: List<r1.s> = listOf(
        r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("isNewOngoing", r1.o.b(BooleanType.type)).c(),
        r1.m.a_2("series", r1.o.b(SeriesType.seriesType))
            .e(typeSeriesSelections).c(),
    )
}
