package app.graphql

import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * GraphQL field selections for a series thumbnail.
 */
internal object SeriesThumbnailFields {
    /**
     * SeriesDetailFields reuses this list for its Series entry, so adding a field here widens that
     * selection too.
     */
    val fields: List<s> = listOf(
        m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
        m.a_2("title", o.b(StringScalar.type)).c(),
        m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
    )
}
