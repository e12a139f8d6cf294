package app.graphql

import app.cyvezo.schema.AuthorType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object SeriesDetailSelections2 {

    /**
     * Only the author's name is selected. This list must stay above selections, which reads it
     * when the object initialises.
     */
    private val authorSelections: List<r1.s> = listOf(
        r1.m.a_2("name", r1.o.b(StringScalar.type)).c()
    )

    /**
     * subThumbnailUriTemplate gets SQUARE_WITH_LOGO here as in UnlimitedChargeSelections, but the
     * string passed is subThumbnailSquareWithLogo rather than squareThumbnailUriTemplate, and
     * readers must use the matching one.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2("databaseId", r1.o.b(SeriesIdType.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("author", r1.o.b(AuthorType.type))
            .e(authorSelections).c(),
        r1.m.a_2("freeEpisodeOr0ptEpisodeCount", IntScalar.type).c(),
        r1.m.a_2("shortDescription", StringScalar.type).c(),
        r1.m.a_2("supportsTicket", BooleanType.type).c(),
        r1.m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
        r1.m.a_2("subThumbnailUriTemplate", StringScalar.type)
            .a("subThumbnailSquareWithLogo")
            .b(
                listOf(
                    r1.i.a_2(SeriesType.type1)
                        .b("SQUARE_WITH_LOGO").a()
                )
            )
            .c()
    )
}
