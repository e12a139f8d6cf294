package app.graphql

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
 * GraphQL field selections for a series with its horizontal logo thumbnail.
 */
internal object WorkSummaryFields {
    /**
     * subThumbnailUriTemplate is paired with subThumbnailHorizontalWithLogo and
     * HORIZONTAL_WITH_LOGO, the same pair as in SeriesListItemFields. Both lists then read one
     * thumbnail variant, so keep the strings in step.
     */
    val fields: List<s> = listOf(
        m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
        m.a_2("title", o.b(StringScalar.type)).c(),
        m.a_2("shortDescription", StringScalar.type).c(),
        m.a_2("supportsTicket", BooleanType.type).c(),
        m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
        m.a_2("subThumbnailUriTemplate", StringScalar.type)
            .a("subThumbnailHorizontalWithLogo").b(
                listOf(
                    i.a_2(SeriesType.type).b("HORIZONTAL_WITH_LOGO").a(),
                )
            ).c(),
        m.a_2("ticketAvailableEpisodeCount", IntScalar.type).c(),
    )
}
