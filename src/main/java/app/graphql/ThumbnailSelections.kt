package app.graphql

import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object ThumbnailSelections {

    val thumbnailSelections: List<r1.s> = listOf(
        r1.m.a_2("databaseId", r1.o.b(SeriesIdType.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
        r1.m.a_2("subThumbnailUriTemplate", StringScalar.type).a("subThumbnailSquareWithLogo")
            .b(listOf(r1.i.a_2(SeriesType.subThumbnailUriTemplateArgument).b("SQUARE_WITH_LOGO").a())).c(),
        r1.m.a_2("subThumbnailUriTemplate", StringScalar.type).a("subThumbnailSquareWithoutLogo")
            .b(listOf(r1.i.a_2(SeriesType.subThumbnailUriTemplateArgument).b("SQUARE_WITHOUT_LOGO").a())).c(),
    )

}
