/*
 * Describes a series with its author: ids, title, author name, ticket support, episode count,
 * short description, main thumbnail template and a square logo thumbnail. The author name is
 * nested through authorFields, which is declared above fields for initialisation order.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.AuthorType
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
/**
 * GraphQL field selections for a series with its author and square logo thumbnail.
 */
internal object WorkAuthorFields {
    private val authorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", StringScalar.type.notNull()).build(),
    )
    /**
     * subThumbnailUriTemplate is requested with SeriesType.type1 set to SQUARE_WITH_LOGO and read
     * back under the alias subThumbnailSquareWithLogo. WorkSummaryFields and SeriesListItemFields
     * request the same field with HORIZONTAL_WITH_LOGO under a different alias, so the two
     * variants never share a response key.
     */
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("author", AuthorType.type.notNull())
            .selections(authorFields).build(),
        CompiledField.Builder("supportsTicket", BooleanType.type).build(),
        CompiledField.Builder("freeEpisodeOr0ptEpisodeCount", IntScalar.type).build(),
        CompiledField.Builder("shortDescription", StringScalar.type).build(),
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
        CompiledField.Builder("subThumbnailUriTemplate", StringScalar.type)
            .alias("subThumbnailSquareWithLogo").arguments(
                listOf(
                    CompiledArgument.Builder(SeriesType.type1).value("SQUARE_WITH_LOGO").build(),
                )
            ).build(),
    )
}
