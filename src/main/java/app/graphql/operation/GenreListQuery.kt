/*
 * Fetches every genre with its id, its name and a count of its series, using no operation
 * variables. genres is a non-null list of non-null genres, so no genres arrive as an empty list
 * rather than null.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.GenreType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesConnectionType
import app.cyvezo.schema.StringScalar

object GenreListQuery {

    private val seriesCountFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("totalCount", IntScalar.type.notNull()).build(),
    )

    /**
     * The series argument is fixed to true, so totalCount counts only the series that pass that
     * restriction. Only the count is selected, never the series nodes themselves, which keeps each
     * genre entry to three values.
     */
    private val genreSeriesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("name", StringScalar.type.notNull()).build(),
        CompiledField.Builder(
                "series",
                SeriesConnectionType.type.notNull(),
            )
            .arguments(
                listOf(
                    CompiledArgument.Builder(GenreType.restrictToTicketAvailableArgument)
                        .value(true)
                        .build()
                )
            )
            .selections(seriesCountFields)
            .build(),
    )

    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "genres",
                GenreType.genreType.notNull().list().notNull(),
            )
            .selections(genreSeriesFields)
            .build(),
    )
}
