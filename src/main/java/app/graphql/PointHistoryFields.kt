/*
 * Lists the four flat, non-null fields read for one point history entry: its id, title, time of
 * occurrence and point value.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.StringScalar
/**
 * GraphQL field selections for a point history entry.
 */
internal object PointHistoryFields {
    /**
     * point is a plain IntScalar, so a single entry's value is a GraphQL Int, a signed 32-bit
     * integer.
     */
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("occurredAt", DateTimeType.dateTimeType.notNull()).build(),
        CompiledField.Builder("point", IntScalar.type.notNull()).build(),
    )
}
