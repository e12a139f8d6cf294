/*
 * Builds the series detail selection: identifiers, title and description, the required author, the
 * mylisted flag, a square thumbnail template with logo, ticket support, an episode count and the
 * first episode. The author and first-episode lists sit above detailSelections. Object properties
 * initialize in order, and detailSelections reads both of them while it is being built.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.AuthorType
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object SeriesDetailSelections {
    /**
     * author is declared non-null, so these three fields come with every series detail, while the
     * surrounding nullable fields may not.
     */
    private val authorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("name", StringScalar.type.notNull()).build(),
    )
    /**
     * Nested under the nullable firstEpisode field, so a series without a first episode yields
     * null rather than these fields.
     */
    private val firstEpisodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("firstPageImageUrlTemplate", StringScalar.type).build(),
    )
    /**
     * subThumbnailUriTemplate takes its argument from SeriesType.type1 with the value
     * SQUARE_WITH_LOGO. Because it is selected only once here, it needs no alias, unlike in
     * ThumbnailSelections.
     */
    val detailSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("shortDescription", StringScalar.type).build(),
        CompiledField.Builder("author", AuthorType.type.notNull())
            .selections(authorSelections)
            .build(),
        CompiledField.Builder("mylisted", BooleanType.type.notNull()).build(),
        CompiledField.Builder("subThumbnailUriTemplate", StringScalar.type)
            .arguments(listOf(CompiledArgument.Builder(SeriesType.type1).value("SQUARE_WITH_LOGO").build()))
            .build(),
        CompiledField.Builder("supportsTicket", BooleanType.type).build(),
        CompiledField.Builder("freeEpisodeOr0ptEpisodeCount", IntScalar.type).build(),
        CompiledField.Builder("firstEpisode", EpisodeFields.episodeType)
            .selections(firstEpisodeSelections)
            .build(),
    )
}
