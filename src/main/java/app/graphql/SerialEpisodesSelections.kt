package app.graphql

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.StringScalar

object SerialEpisodesSelections {

    /**
     * This has the same content as the private list in FreeEpisodesSelections. Both embed
     * SeriesRefSelections.seriesSelections, so a change there reaches latestEpisodes too.
     */
    private val episodeFragmentSelections: List<r1.s> = listOf(
        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
        r1.n.a_2("Episode", listOf("Episode"))
            .b(SeriesRefSelections.seriesSelections).a(),
    )

    val serialSelections: List<r1.s> = listOf(
        r1.m.a_2("name", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("serialUpdatedDate", r1.o.b(DateTimeType.type)).c(),
        r1.m.a_2("latestEpisodes", r1.o.b(r1.o.a(r1.o.b(EpisodeFields.episodeType))))
            .e(episodeFragmentSelections).c(),
    )
}
