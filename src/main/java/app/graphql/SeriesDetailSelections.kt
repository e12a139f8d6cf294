package app.graphql

import app.cyvezo.schema.AuthorType
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

/**
 * Kotlin runs these property initializers top to bottom, so authorSelections and
 * firstEpisodeSelections must stay above detailSelections, which reads them.
 */
object SeriesDetailSelections {
    private val authorSelections: List<r1.s> = listOf(
        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
        r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("name", r1.o.b(StringScalar.type)).c(),
    )
    private val firstEpisodeSelections: List<r1.s> = listOf(
        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
        r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("firstPageImageUrlTemplate", StringScalar.type).c(),
    )
    val detailSelections: List<r1.s> = listOf(
        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
        r1.m.a_2("databaseId", r1.o.b(SeriesIdType.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("shortDescription", StringScalar.type).c(),
        r1.m.a_2("author", r1.o.b(AuthorType.type))
            .e(authorSelections)
            .c(),
        r1.m.a_2("mylisted", r1.o.b(BooleanType.type)).c(),
        r1.m.a_2("subThumbnailUriTemplate", StringScalar.type)
            .b(listOf(r1.i.a_2(SeriesType.subThumbnailUriTemplateArgument).b("SQUARE_WITH_LOGO").a()))
            .c(),
        r1.m.a_2("supportsTicket", BooleanType.type).c(),
        r1.m.a_2("freeEpisodeOr0ptEpisodeCount", IntScalar.type).c(),
        r1.m.a_2("firstEpisode", EpisodeFields.episodeType)
            .e(firstEpisodeSelections)
            .c(),
    )
}
