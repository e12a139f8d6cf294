/*
 * Lists the fields of a series summary as Apollo compiled selections. databaseId and title are
 * non-null, while the description, ticket support and thumbnail template may be null.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.StringScalar

object SeriesSummarySelections2 {

    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("shortDescription", StringScalar.type).build(),
        CompiledField.Builder("supportsTicket", BooleanType.type).build(),
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build()
    )
}
