package app.graphql

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.MagazineLabelType
import app.cyvezo.schema.MagazineType
import app.cyvezo.schema.StringScalar

object MagazineSelections {
    /**
     * Kotlin initializes these properties in declaration order. Each private list reads the one
     * above it, so the chain must keep this order.
     */
    private val episodeFragmentSelections: List<r1.s> = listOf(
        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
        r1.n.a_2("Episode", listOf("Episode"))
            .b(SeriesStatusSelections.seriesStatusSelections).a(),
    )
    private val freeEpisodesSelections: List<r1.s> = listOf(
        r1.m.a_2("freeEpisodes", r1.o.b(r1.o.a(r1.o.b(EpisodeFields.episodeType))))
            .e(episodeFragmentSelections).c(),
    )
    private val latestBackIssueSelections: List<r1.s> = listOf(
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("publisherId", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("latestFreeBackIssue", MagazineType.magazineType)
            .e(freeEpisodesSelections).c(),
    )
    val magazineSelections: List<r1.s> = listOf(
        r1.m.a_2("openAt", r1.o.b(DateTimeType.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("magazineLabel", r1.o.b(MagazineLabelType.magazineLabelType))
            .e(latestBackIssueSelections).c(),
    )
}
