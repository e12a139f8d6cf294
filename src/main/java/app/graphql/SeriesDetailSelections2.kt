/*
 * Lists the fields of a series detail response as Apollo compiled selections. It holds every field
 * of SeriesSummarySelections2.selections with the same types, plus the author's name, an episode
 * count and a second thumbnail template.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.AuthorType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object SeriesDetailSelections2 {

    private val authorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", StringScalar.type.notNull()).build()
    )

    /**
     * Only databaseId, title and author are non-null here. The sub-thumbnail is requested with the
     * value SQUARE_WITH_LOGO for the argument SeriesType.type1 and comes back under the alias
     * subThumbnailSquareWithLogo, so response parsing must read that key and not
     * subThumbnailUriTemplate.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("author", AuthorType.type.notNull())
            .selections(authorSelections).build(),
        CompiledField.Builder("freeEpisodeOr0ptEpisodeCount", IntScalar.type).build(),
        CompiledField.Builder("shortDescription", StringScalar.type).build(),
        CompiledField.Builder("supportsTicket", BooleanType.type).build(),
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
        CompiledField.Builder("subThumbnailUriTemplate", StringScalar.type)
            .alias("subThumbnailSquareWithLogo")
            .arguments(
                listOf(
                    CompiledArgument.Builder(SeriesType.type1)
                        .value("SQUARE_WITH_LOGO").build()
                )
            )
            .build()
    )
}
