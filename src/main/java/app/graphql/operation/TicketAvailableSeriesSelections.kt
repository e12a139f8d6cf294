package app.graphql.operation

import app.graphql.TicketAvailableSeriesFields
import app.cyvezo.schema.SeriesSlice
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/** Compiled selections for the series that can be read with tickets. */
object TicketAvailableSeriesSelections {

    private val seriesTypenameSelections: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            n.a_2("Series", listOf("Series")).b(TicketAvailableSeriesFields.selections).a(),
        )

    private val seriesListSelections: List<s> =
        listOf(
            m.a_2("seriesList", o.b(o.a(o.b(SeriesType.seriesType)))).e(seriesTypenameSelections).c(),
        )

    /**
     * No paging or count argument is passed, so the slice comes back as one list. Each series is
     * read with TicketAvailableSeriesFields.selections.
     */
    private val ticketSliceSelections: List<s> =
        listOf(
            m.a_2("ticketAvailableSeriesSlice", SeriesSlice.type).e(seriesListSelections).c(),
        )

    val selections: List<s> = ticketSliceSelections
}
