package app.graphql

import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * GraphQL field selections for a series summary.
 */
internal object SeriesSummaryFields {
    /**
     * Selects the same three fields as SeriesThumbnailFields, but a change to one list does not
     * carry over to the other.
     */
    val fields: List<s> = listOf(
        m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
        m.a_2("title", o.b(StringScalar.type)).c(),
        m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
    )
}
