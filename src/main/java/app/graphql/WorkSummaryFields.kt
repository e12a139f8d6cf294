/*
 * Lists a flat selection for a series summary card: ids, title, short description, ticket support,
 * ticket-available episode count, the main thumbnail template and a horizontal logo thumbnail
 * aliased as subThumbnailHorizontalWithLogo.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
/**
 * GraphQL field selections for a series with its horizontal logo thumbnail.
 */
internal object WorkSummaryFields {
    /**
     * Only databaseId and title are non-null. The aliased thumbnail uses the same argument value
     * and alias as SeriesListItemFields, so both produce the same response key.
     */
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("shortDescription", StringScalar.type).build(),
        CompiledField.Builder("supportsTicket", BooleanType.type).build(),
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
        CompiledField.Builder("subThumbnailUriTemplate", StringScalar.type)
            .alias("subThumbnailHorizontalWithLogo").arguments(
                listOf(
                    CompiledArgument.Builder(SeriesType.type1).value("HORIZONTAL_WITH_LOGO").build(),
                )
            ).build(),
        CompiledField.Builder("ticketAvailableEpisodeCount", IntScalar.type).build(),
    )
}
