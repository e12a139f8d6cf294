/*
 * Selects the required list of free episodes and reads each element through an inline fragment on
 * Episode, whose fields come from SeriesRefSelections.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.StringScalar

object FreeEpisodesSelections {
    /**
     * __typename is selected beside the fragment so that each element's concrete type can be
     * matched against the Episode condition before the fragment's fields are read.
     */
    private val episodeFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("Episode", listOf("Episode"))
            .selections(SeriesRefSelections.seriesSelections).build(),
    )
    val freeEpisodesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("freeEpisodes", EpisodeFields.episodeType.notNull().list().notNull())
            .selections(episodeFragmentSelections).build(),
    )
}
