package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql.SeriesDetailSelections2
import app.cyvezo.schema.SeriesSlice
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
/** Compiled selections for the series that can be read with tickets. */
object TicketAvailableSeriesSelections {

    private val seriesTypenameSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("Series", listOf("Series")).selections(SeriesDetailSelections2.selections).build(),
        )

    private val seriesListSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("seriesList", SeriesType.seriesType.notNull().list().notNull()).selections(seriesTypenameSelections).build(),
        )

    /**
     * No paging or count argument is passed, so the slice comes back as one list. Each series is
     * read with SeriesDetailSelections2.selections.
     */
    private val ticketSliceSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("ticketAvailableSeriesSlice", SeriesSlice.type).selections(seriesListSelections).build(),
        )

    val selections: List<CompiledSelection> = ticketSliceSelections
}
