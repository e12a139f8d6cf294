/*
 * Builds a four-level tree: a magazine's open time and title, its required label, the label's
 * latest free back issue, and that issue's free episodes. Each episode is resolved through
 * SeriesStatusSelections. The lists are declared innermost first, because each outer list reads
 * the one above it during object initialization.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.MagazineLabelType
import app.cyvezo.schema.MagazineType
import app.cyvezo.schema.StringScalar

object MagazineSelections {
    /**
     * Unlike the episode fragment in FreeEpisodesSelections, this one uses the series status
     * fields, so the two freeEpisodes selections return different shapes even though they share a
     * field name.
     */
    private val episodeFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("Episode", listOf("Episode"))
            .selections(SeriesStatusSelections.seriesStatusSelections).build(),
    )
    private val freeEpisodesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("freeEpisodes", EpisodeFields.episodeType.notNull().list().notNull())
            .selections(episodeFragmentSelections).build(),
    )
    /**
     * Applied to magazineLabel. latestFreeBackIssue is nullable, so a label with no free back
     * issue returns null there and no episode list.
     */
    private val latestBackIssueSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("publisherId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("latestFreeBackIssue", MagazineType.magazineType)
            .selections(freeEpisodesSelections).build(),
    )
    /**
     * magazineLabel is declared non-null, unlike the nullable issue field nested beneath it.
     */
    val magazineSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("openAt", DateTimeType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("magazineLabel", MagazineLabelType.magazineLabelType.notNull())
            .selections(latestBackIssueSelections).build(),
    )
}
