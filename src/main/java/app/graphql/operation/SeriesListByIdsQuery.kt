package app.graphql.operation

import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.graphql.SeriesDetail

/**
 * Fetches several series at once from the "seriesIds" argument.
 */
object SeriesListByIdsQuery {
    /**
     * Each entry spreads SeriesDetail.fields under "Series", with __typename beside it.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2(
            "seriesList",
            r1.o.b(r1.o.a(r1.o.b(SeriesType.seriesType)))
        )
            .b(listOf(
                r1.i.a_2(QueryType.databaseIds).b(r1.u_2("seriesIds")).a()
            ))
            .e(listOf(
                r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                r1.n.a_2(
                    "Series",
                    listOf("Series")
                )
                    .b(SeriesDetail.fields)
                    .a()
            ))
            .c()
    )
}
