package app.graphql

import app.cyvezo.schema.AuthorType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object SupportsTicketSeriesSelections {

    private val authorSelections: List<r1.s> = listOf(
        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
        r1.m.a_2("name", r1.o.b(StringScalar.type)).c(),
    )
    private val firstEpisodeSelections: List<r1.s> = listOf(
        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
        r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("firstPageImageUrl", StringScalar.type).c(),
    )
    /**
     * Unlike SeriesDetailSelections, author here omits databaseId, and firstEpisode asks for
     * firstPageImageUrl rather than firstPageImageUrlTemplate.
     */
    private val seriesSelections: List<r1.s> = listOf(
        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
        r1.m.a_2("databaseId", r1.o.b(SeriesIdType.type)).c(),
        r1.m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
        r1.m.a_2("subThumbnailUriTemplate", StringScalar.type).a("squareThumbnailUriTemplate")
            .b(listOf(r1.i.a_2(SeriesType.subThumbnailUriTemplateArgument).b("SQUARE_WITH_LOGO").a())).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("author", r1.o.b(AuthorType.type))
            .e(authorSelections).c(),
        r1.m.a_2("shortDescription", StringScalar.type).c(),
        r1.m.a_2("firstEpisode", EpisodeFields.episodeType)
            .e(firstEpisodeSelections).c(),
    )
    /**
     * supportsDralaTecSeriesList wraps SeriesType.seriesType in r1.o.b, r1.o.a and
     * r1.o.b. Each element reads seriesSelections, which is declared above because of
     * initialization order.
     */
    val ticketSelections: List<r1.s> = listOf(
        r1.m.a_2("supportsDralaTecSeriesList", r1.o.b(r1.o.a(r1.o.b(SeriesType.seriesType))))
            .e(seriesSelections).c(),
    )
}
