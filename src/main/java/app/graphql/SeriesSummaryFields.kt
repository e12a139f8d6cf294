/*
 * Lists the three flat fields of a series summary: its non-null databaseId and title, and an
 * optional thumbnail URI template.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.StringScalar
/**
 * GraphQL field selections for a series summary.
 */
internal object SeriesSummaryFields {
    /**
     * Declared identically to SeriesThumbnailFields.fields, but kept as a separate list.
     */
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
    )
}
