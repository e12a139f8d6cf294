package app.graphql

import app.cyvezo.schema.AuthorType
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * GraphQL field selections for a series with its author and square logo thumbnail.
 */
internal object WorkAuthorFields {
    /**
     * author contributes only its name.
     */
    private val authorFields: List<s> = listOf(
        m.a_2("name", o.b(StringScalar.type)).c(),
    )
    /**
     * Uses SQUARE_WITH_LOGO with subThumbnailSquareWithLogo, where WorkSummaryFields and
     * SeriesListItemFields use the horizontal pair. Changing one string without the other breaks
     * the match.
     */
    val fields: List<s> = listOf(
        m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
        m.a_2("title", o.b(StringScalar.type)).c(),
        m.a_2("author", o.b(AuthorType.type))
            .e(authorFields).c(),
        m.a_2("supportsTicket", BooleanType.type).c(),
        m.a_2("freeEpisodeOr0ptEpisodeCount", IntScalar.type).c(),
        m.a_2("shortDescription", StringScalar.type).c(),
        m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
        m.a_2("subThumbnailUriTemplate", StringScalar.type)
            .a("subThumbnailSquareWithLogo").b(
                listOf(
                    i.a_2(SeriesType.type).b("SQUARE_WITH_LOGO").a(),
                )
            ).c(),
    )
}
