/*
 * Selects the series that support tickets, each with ids, thumbnail templates, title, author,
 * description and first episode. The list field is a non-null list of non-null series, so it may
 * be empty, but every entry carries the full series selection. The author and first-episode lists
 * are built before the series list that nests them.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.AuthorType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object SupportsTicketSeriesSelections {

    /**
     * Narrower than the author selection in SeriesDetailSelections: only id and name, with no
     * databaseId.
     */
    private val authorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("name", StringScalar.type.notNull()).build(),
    )
    /**
     * Requests firstPageImageUrl, whereas SeriesDetailSelections requests
     * firstPageImageUrlTemplate, so the parsed first-episode results differ between the two.
     */
    private val firstEpisodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("firstPageImageUrl", StringScalar.type).build(),
    )
    /**
     * The square template is aliased to squareThumbnailUriTemplate and read under that key, while
     * thumbnailUriTemplate stays unaliased beside it. firstEpisode is nullable, so it comes back
     * null when a series has none.
     */
    private val seriesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
        CompiledField.Builder("subThumbnailUriTemplate", StringScalar.type).alias("squareThumbnailUriTemplate")
            .arguments(listOf(CompiledArgument.Builder(SeriesType.type1).value("SQUARE_WITH_LOGO").build())).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("author", AuthorType.type.notNull())
            .selections(authorSelections).build(),
        CompiledField.Builder("shortDescription", StringScalar.type).build(),
        CompiledField.Builder("firstEpisode", EpisodeFields.episodeType)
            .selections(firstEpisodeSelections).build(),
    )
    /**
     * supportsDralaTecSeriesList wraps SeriesType.seriesType in r1.o.b, r1.o.a and
     * r1.o.b. Each element reads seriesSelections, which is declared above because of
     * initialization order.
     */
    val ticketSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("supportsDralaTecSeriesList", SeriesType.seriesType.notNull().list().notNull())
            .selections(seriesSelections).build(),
    )
}
