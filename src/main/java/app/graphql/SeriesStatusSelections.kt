/*
 * Selects an id, a title and the isNewOngoing flag, then a required series through an inline
 * fragment on Series that reuses SeriesSummarySelections.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object SeriesStatusSelections {

    /**
     * Declared above seriesStatusSelections so it is built before that list reads it.
     * SeriesSummarySelections initializes on first access.
     */
    private val typeSeriesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("Series", listOf("Series"))
            .selections(SeriesSummarySelections.seriesSummarySelections).build(),
    )

    /**
     * Read by MagazineSelections for each free episode. isNewOngoing is required, so every element
     * carries the flag.
     */
    val seriesStatusSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("isNewOngoing", BooleanType.type.notNull()).build(),
        CompiledField.Builder("series", SeriesType.seriesType.notNull())
            .selections(typeSeriesSelections).build(),
    )
}
