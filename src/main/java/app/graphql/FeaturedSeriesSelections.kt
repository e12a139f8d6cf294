package app.graphql

import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.PageImage
import app.cyvezo.schema.ReadableProductAccessibility
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.StringScalar

/**
 * srcSelections and ichioshiSelections must stay above featuredSelections. Kotlin initializes
 * object properties in declaration order, so a list declared later would still be null when read.
 */
object FeaturedSeriesSelections {
    private val srcSelections: List<r1.s> = listOf(
        r1.m.a_2("src", r1.o.b(StringScalar.type)).c(),
    )
    private val ichioshiSelections: List<r1.s> = listOf(
        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
        r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("firstPageImageUrl", StringScalar.type).c(),
        r1.m.a_2("ichioshiPageImages", r1.o.b(r1.o.a(r1.o.b(PageImage.type))))
            .e(srcSelections)
            .c(),
        r1.m.a_2("accessibility", r1.o.b(ReadableProductAccessibility.rawValue)).c(),
    )
    val featuredSelections: List<r1.s> = listOf(
        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
        r1.m.a_2("databaseId", r1.o.b(SeriesIdType.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("shortDescription", StringScalar.type).c(),
        r1.m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
        r1.m.a_2("firstEpisode", EpisodeFields.episodeType)
            .e(ichioshiSelections)
            .c(),
    )
}
