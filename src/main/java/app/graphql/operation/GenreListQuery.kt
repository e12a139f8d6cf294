package app.graphql.operation

import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.GenreType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesConnectionType
import app.cyvezo.schema.StringScalar

object GenreListQuery {

    private val seriesCountFields: List<s> = listOf(
        m.a_2("totalCount", o.b(IntScalar.type)).c(),
    )

    /**
     * series is selected with restrictToTicketAvailable set to true. totalCount therefore counts
     * only ticket-available series, not every series in the genre, and a genre can report 0.
     */
    private val genreSeriesFields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("name", o.b(StringScalar.type)).c(),
        m
            .a_2(
                "series",
                o.b(SeriesConnectionType.type),
            )
            .b(
                listOf(
                    i.a_2(GenreType.restrictToTicketAvailableArgument)
                        .b(true)
                        .a()
                )
            )
            .e(seriesCountFields)
            .c(),
    )

    /**
     * Returns every genre in one response; no paging arguments are passed.
     */
    val selections: List<s> = listOf(
        m
            .a_2(
                "genres",
                o.b(o.a(o.b(GenreType.genreType))),
            )
            .e(genreSeriesFields)
            .c(),
    )
}
