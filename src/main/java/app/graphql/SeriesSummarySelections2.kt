package app.graphql

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.StringScalar

object SeriesSummarySelections2 {

    /**
     * databaseId and title get the r1.o.b wrapper, while the other three fields take their types
     * bare.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2("databaseId", r1.o.b(SeriesIdType.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("shortDescription", StringScalar.type).c(),
        r1.m.a_2("supportsTicket", BooleanType.type).c(),
        r1.m.a_2("thumbnailUriTemplate", StringScalar.type).c()
    )
}
