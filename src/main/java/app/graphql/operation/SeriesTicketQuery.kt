package app.graphql.operation

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

/**
 * Series header data plus the account-wide end time of the unlimited charge ticket.
 */
object SeriesTicketQuery {
    /**
     * dralaTecEndAt is a root field, a sibling of series rather than part of it. It
     * therefore does not depend on the series found through the "seriesId" argument.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2(
            "series",
            SeriesType.seriesType
        )
            .b(listOf(
                r1.i.a_2(QueryType.databaseId3).b(r1.u_2("seriesId")).a()
            ))
            .e(listOf(
                r1.m.a_2(
                    "id",
                    r1.o.b(IdScalar.type)
                ).c(),
                r1.m.a_2(
                    "databaseId",
                    r1.o.b(SeriesIdType.type)
                ).c(),
                r1.m.a_2(
                    "title",
                    r1.o.b(StringScalar.type)
                ).c(),
                r1.m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
                r1.m.a_2(
                    "mylisted",
                    r1.o.b(BooleanType.type)
                ).c()
            ))
            .c(),
        r1.m.a_2("dralaTecEndAt", DateTimeType.dateTimeType).c()
    )
}
