package app.graphql

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.MagazineType
import app.cyvezo.schema.StringScalar

object MagazineSelections2 {

    /**
     * pastEpisodeSelections has the same content but is a separate list, so an edit here must be
     * repeated there if both fields should stay alike.
     */
    private val episodeTypeSelections: List<r1.s> = listOf(
        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
        r1.n.a_2("Episode", listOf("Episode"))
            .b(SeriesStatusSelections.selections).a()
    )

    private val pastEpisodeSelections: List<r1.s> = listOf(
        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
        r1.n.a_2("Episode", listOf("Episode"))
            .b(SeriesStatusSelections.selections).a()
    )

    private val magazineTypeSelections: List<r1.s> = listOf(
        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
        r1.n.a_2("Magazine", listOf("Magazine"))
            .b(MagazineSelections.selections).a()
    )

    /**
     * This is declared last because it reads the three private lists above during initialisation.
     * publishedMagazines takes no r1.o.b wrapper, unlike the two episode lists.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2("name", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("serialUpdatedDate", r1.o.b(DateTimeType.type)).c(),
        r1.m.a_2(
            "latestEpisodes",
            r1.o.b(r1.o.a(r1.o.b(EpisodeFields.type)))
        ).e(episodeTypeSelections).c(),
        r1.m.a_2(
            "pastEpisodes",
            r1.o.b(r1.o.a(r1.o.b(EpisodeFields.type)))
        ).e(pastEpisodeSelections).c(),
        r1.m.a_2(
            "publishedMagazines", r1.o.a(r1.o.b(MagazineType.type))
        ).e(magazineTypeSelections).c(),
    )
}
