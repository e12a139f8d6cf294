/*
 * Selects a serial's name, its update time and its latest episodes, reading each episode through
 * an inline fragment on Episode with fields from SeriesRefSelections. The fragment list is
 * declared first so that it is built before serialSelections reads it.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.StringScalar

object SerialEpisodesSelections {

    /**
     * Same shape as the episode fragment in FreeEpisodesSelections but a separate list, so editing
     * one leaves the other unchanged.
     */
    private val episodeFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("Episode", listOf("Episode"))
            .selections(SeriesRefSelections.seriesSelections).build(),
    )

    /**
     * latestEpisodes is a non-null list of non-null episodes: it may be empty but never null.
     */
    val serialSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", StringScalar.type.notNull()).build(),
        CompiledField.Builder("serialUpdatedDate", DateTimeType.type.notNull()).build(),
        CompiledField.Builder("latestEpisodes", EpisodeFields.episodeType.notNull().list().notNull())
            .selections(episodeFragmentSelections).build(),
    )
}
