package app.graphql.operation

import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesBannerType
import app.cyvezo.schema.SeriesSlice
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.graphql.SeriesInfo

/**
 * Series for banner display, drawn from two sources: the recommended slice and the banner group
 * named "advertised_app".
 */
object SeriesBannerQuery {
    /**
     * Both seriesList entries and each banner's series spread SeriesInfo.fields. A change to that
     * set affects both lists at once. Unlike HomeScreenQuery, recommendedSeriesSlice passes no
     * "first" argument here. "advertisedSeriesList" is the string tied to the banner group entry.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2(
            "recommendedSeriesSlice",
            SeriesSlice.type
        )
            .e(listOf(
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
                            .b(SeriesInfo.fields)
                            .a()
                    ))
                    .c()
            ))
            .c(),
        r1.m.a_2(
            "seriesBannerGroup",
            r1.o.a(r1.o.b(SeriesBannerType.type))
        )
            .a("advertisedSeriesList")
            .b(listOf(
                r1.i.a_2(QueryType.groupName3).b("advertised_app").a()
            ))
            .e(listOf(
                r1.m.a_2(
                    "series",
                    r1.o.b(SeriesType.seriesType)
                )
                    .e(listOf(
                        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                        r1.n.a_2(
                            "Series",
                            listOf("Series")
                        )
                            .b(SeriesInfo.fields)
                            .a()
                    ))
                    .c()
            ))
            .c()
    )
}
