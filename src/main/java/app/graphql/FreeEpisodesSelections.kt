package app.graphql

import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.StringScalar

object FreeEpisodesSelections {
    /**
     * Holds SeriesRefSelections.seriesSelections, which SerialEpisodesSelections also uses.
     * MagazineIssueSelections reuses this whole list.
     */
    private val episodeFragmentSelections: List<r1.s> = listOf(
        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
        r1.n.a_2("Episode", listOf("Episode"))
            .b(SeriesRefSelections.seriesSelections).a(),
    )
    val freeEpisodesSelections: List<r1.s> = listOf(
        r1.m.a_2("freeEpisodes", r1.o.b(r1.o.a(r1.o.b(EpisodeFields.episodeType))))
            .e(episodeFragmentSelections).c(),
    )
}
