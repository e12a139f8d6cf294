package app.graphql

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EpisodeConnectionType
import app.cyvezo.schema.EpisodeEdgeType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.Ticket

object UnlimitedChargeSelections {

    /**
     * Each private list here is built from the ones above it. Kotlin initialises them top to
     * bottom, so moving a list below its user leaves a null inside that user.
     */
    private val unlimitedChargeEndAtSelections: List<r1.s> = listOf(
        r1.m.a_2("unlimitedChargeEndAt", DateTimeType.type).c()
    )
    private val seriesNodeSelections: List<r1.s> = listOf(
        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
        r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("firstPageImageUrl", StringScalar.type).c()
    )
    private val edgeNodeSelections: List<r1.s> = listOf(
        r1.m.a_2("node", r1.o.b(EpisodeFields.type))
            .e(seriesNodeSelections)
            .c()
    )
    private val edgesSelections: List<r1.s> = listOf(
        r1.m.a_2("edges", r1.o.b(r1.o.a(r1.o.b(EpisodeEdgeType.type))))
            .e(edgeNodeSelections)
            .c()
    )

    /**
     * episodes passes 10 with SeriesType.first1 and NUMBER_ASC with SeriesType.sort1.
     * subThumbnailUriTemplate passes SQUARE_WITH_LOGO and the string squareThumbnailUriTemplate.
     */
    private val seriesSelections: List<r1.s> = listOf(
        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
        r1.m.a_2("databaseId", r1.o.b(SeriesIdType.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
        r1.m.a_2("subThumbnailUriTemplate", StringScalar.type)
            .a("squareThumbnailUriTemplate")
            .b(
                listOf(
                    r1.i.a_2(SeriesType.type1)
                        .b("SQUARE_WITH_LOGO").a()
                )
            )
            .c(),
        r1.m.a_2("ticket", Ticket.type)
            .e(unlimitedChargeEndAtSelections).c(),
        r1.m.a_2("episodes", r1.o.b(EpisodeConnectionType.type))
            .b(
                listOf(
                    r1.i.a_2(SeriesType.first1).b(10).a(),
                    r1.i.a_2(SeriesType.sort1).b("NUMBER_ASC").a(),
                )
            )
            .e(edgesSelections)
            .c()
    )

    /**
     * UserAccountSelections nests this list under its UserAccount entry, so any field added here
     * also appears in that query.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2(
            "dralaTecSeriesList",
            r1.o.b(r1.o.a(r1.o.b(SeriesType.seriesType)))
        )
            .e(seriesSelections)
            .c()
    )
}
