package app.graphql

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.MagazineType
import app.cyvezo.schema.StringScalar

object MagazineIssueSelections {

    private val isNewSelections: List<r1.s> = listOf(
        r1.m.a_2("isNew", r1.o.b(BooleanType.type)).c(),
        r1.m.a_2("openAt", r1.o.b(DateTimeType.type)).c(),
    )
    /**
     * Reuses FreeEpisodesSelections.freeEpisodesSelections whole, so its SeriesRefSelections
     * fields appear here too.
     */
    private val typeMagazineSelections: List<r1.s> = listOf(
        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
        r1.n.a_2("Magazine", listOf("Magazine"))
            .b(FreeEpisodesSelections.freeEpisodesSelections).a(),
    )

    /**
     * latestIssue and latestFreeBackIssue share MagazineType.magazineType but select different
     * fields: isNew and openAt for the first, freeEpisodes for the second.
     */
    val magazineSelections: List<r1.s> = listOf(
        r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("updatePeriodText", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("publisherId", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("latestIssue", MagazineType.magazineType)
            .e(isNewSelections).c(),
        r1.m.a_2("latestFreeBackIssue", MagazineType.magazineType)
            .e(typeMagazineSelections).c(),
    )
}
