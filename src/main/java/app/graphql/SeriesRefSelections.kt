package app.graphql

import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object SeriesRefSelections {

    private val seriesFragmentSelections: List<r1.s> = listOf(
        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
        r1.n.a_2("Series", listOf("Series"))
            .b(ThumbnailSelections.thumbnailSelections).a(),
    )

    /**
     * Reads ThumbnailSelections, which initializes on first access. A reference from there back to
     * this object would see null during initialization.
     */
    val seriesSelections: List<r1.s> = listOf(
        r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("series", r1.o.b(SeriesType.seriesType))
            .e(seriesFragmentSelections).c(),
    )
}
