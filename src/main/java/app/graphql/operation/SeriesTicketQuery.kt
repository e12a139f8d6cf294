/*
 * Describes a query that loads a single series, chosen by the variable "seriesId". It reads the
 * series' identity, title, optional thumbnail URI template and mylist flag, alongside a nullable
 * dralaTecEndAt date-time. The series fields are selected directly, with no fragment, so no
 * __typename selection is needed there.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

/**
 * series is nullable, but all of its inner fields except thumbnailUriTemplate are non-null, so a
 * present series always has id, databaseId, title and mylisted. Two identifiers come back: id as
 * an ID scalar and databaseId as a SeriesIdType.
 */
object SeriesTicketQuery {
    /**
     * dralaTecEndAt is a root field, a sibling of series rather than part of it. It
     * therefore does not depend on the series found through the "seriesId" argument.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "series",
            SeriesType.seriesType
        )
            .arguments(listOf(
                CompiledArgument.Builder(QueryType.databaseId3).value(CompiledVariable("seriesId")).build()
            ))
            .selections(listOf(
                CompiledField.Builder(
                    "id",
                    IdScalar.type.notNull()
                ).build(),
                CompiledField.Builder(
                    "databaseId",
                    SeriesIdType.type.notNull()
                ).build(),
                CompiledField.Builder(
                    "title",
                    StringScalar.type.notNull()
                ).build(),
                CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
                CompiledField.Builder(
                    "mylisted",
                    BooleanType.type.notNull()
                ).build()
            ))
            .build(),
        CompiledField.Builder("dralaTecEndAt", DateTimeType.dateTimeType).build()
    )
}
