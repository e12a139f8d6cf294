package app.graphql.operation

import app.graphql.schema.SeriesCampaignTarget
import app.graphql.schema.SeriesCampaignType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesSlice
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.graphql.VolumeSelections

/**
 * Free-series campaigns, each with its target, label and a slice of series.
 */
object FreeSeriesCampaignQuery {
    /**
     * totalCount is read from the slice next to seriesList. Each series is spread with
     * VolumeSelections under "Series", with __typename alongside.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2(
            "cyvezoFreeSeriesCampaignList",
            r1.o.a(r1.o.b(SeriesCampaignType.type))
        )
            .e(listOf(
                r1.m.a_2(
                    "seriesSlice",
                    r1.o.b(SeriesSlice.type)
                )
                    .e(listOf(
                        r1.m.a_2(
                            "totalCount",
                            r1.o.b(IntScalar.type)
                        ).c(),
                        r1.m.a_2(
                            "seriesList",
                            r1.o.b(r1.o.a(r1.o.b(SeriesType.seriesType)))
                        )
                            .e(listOf(
                                r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                                r1.n.a_2(
                                    "Series",
                                    listOf("Series")
                                )
                                    .b(VolumeSelections.volumeSelections)
                                    .a()
                            ))
                            .c()
                    ))
                    .c(),
                r1.m.a_2(
                    "target",
                    r1.o.b(SeriesCampaignTarget.rawValue)
                ).c(),
                r1.m.a_2(
                    "label",
                    r1.o.b(StringScalar.type)
                ).c()
            ))
            .c()
    )
}
