/*
 * Selects a database id and title, then a required series whose fields come from
 * ThumbnailSelections through an inline fragment on Series.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object SeriesRefSelections {

    /**
     * __typename lets each returned series be checked against the Series condition before the
     * thumbnail fields are read.
     */
    private val seriesFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("Series", listOf("Series"))
            .selections(ThumbnailSelections.thumbnailSelections).build(),
    )

    /**
     * Used as the episode fragment body by both FreeEpisodesSelections and
     * SerialEpisodesSelections.
     */
    val seriesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("series", SeriesType.seriesType.notNull())
            .selections(seriesFragmentSelections).build(),
    )
}
