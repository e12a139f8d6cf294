package app.graphql

import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.StringScalar
import r1.m
import r1.o
import r1.s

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
