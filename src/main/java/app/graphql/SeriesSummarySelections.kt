package app.graphql

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object SeriesSummarySelections {

    /**
     * SeriesStatusSelections embeds this list, so it also shapes the series under episodes in
     * MagazineSelections.
     */
    val seriesSummarySelections: List<r1.s> = listOf(
        r1.m.a_2("databaseId", r1.o.b(SeriesIdType.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("shortDescription", StringScalar.type).c(),
        r1.m.a_2("supportsTicket", BooleanType.type).c(),
        r1.m.a_2("likeCount", IntScalar.type).c(),
        r1.m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
        r1.m.a_2("subThumbnailUriTemplate", StringScalar.type).a("subThumbnailHorizontalWithLogo")
            .b(listOf(r1.i.a_2(SeriesType.subThumbnailUriTemplateArgument).b("HORIZONTAL_WITH_LOGO").a())).c(),
    )
}
