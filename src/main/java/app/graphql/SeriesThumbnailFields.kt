/*
 * Lists the three flat fields of a series thumbnail (id, title and optional template) and is
 * nested by SeriesDetailFields inside its Series fragment.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.StringScalar
/**
 * GraphQL field selections for a series thumbnail.
 */
internal object SeriesThumbnailFields {
    /**
     * thumbnailUriTemplate is the only field here that may be null.
     */
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
    )
}
