/*
 * Defines a GraphQL query with no variables that fetches the series available with tickets,
 * selecting each series through the VerticalListSeries fragment. The adapter parses the response
 * into Data. Each nested SeriesList item implements SeriesDetail by exposing its response fields
 * under that interface's property names. The companion holds the identifier, document and name.
 * Equality depends only on the class, since no variables exist.
 */
package app.graphql2




import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.adapter.TicketAvailableSeriesSliceAdapter
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.viewmodel.SeriesDetail
import app.graphql.operation.TicketAvailableSeriesSelections
import app.cyvezo.schema.QueryType
class TicketSeriesListQuery : Query<TicketSeriesListQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = getDocument()

    override fun name(): String = OPERATION_NAME

    // The query takes no variables, so nothing is written.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    override fun adapter(): Adapter<Data> = TicketAvailableSeriesSliceAdapter.obj()

    /**
     * The selection set comes from TicketAvailableSeriesSelections and is not derived from the
     * document string in the companion.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(TicketAvailableSeriesSelections.selections).build()

    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * ticketAvailableSeriesSlice is nullable, so a response without it still yields Data. When
     * present, its seriesList must be a non-null list.
     */
    data class Data(val ticketAvailableSeriesSlice: TicketAvailableSeriesSlice?) : Query.Data {
        data class TicketAvailableSeriesSlice(val seriesList: List<SeriesList>) {
            /**
             * Property names follow the query fields. subThumbnailSquareWithLogo is the alias the
             * document gives to subThumbnailUriTemplate requested with type SQUARE_WITH_LOGO.
             */
            data class SeriesList(
                val __typename: String,
                val databaseId: SeriesId,
                override val title: String,
                val author: Author,
                val freeEpisodeOr0ptEpisodeCount: Int?,
                val shortDescription: String?,
                val supportsTicket: Boolean?,
                val thumbnailUriTemplate: String?,
                val subThumbnailSquareWithLogo: String?
            ) : SeriesDetail {
                /**
                 * Author carries only the name field selected under author, and serves as the
                 * SeriesDetail imprint.
                 */
                data class Author(override val name: String) : SeriesDetail.Imprint

                override val imprint: Author get() = author

                /**
                 * Exposes databaseId under the interface's id name without converting it.
                 */
                override val id: SeriesId get() = databaseId

                override val isFinished: Boolean? get() = supportsTicket

                override val volume: Int? get() = freeEpisodeOr0ptEpisodeCount

                override val cover: String? get() = subThumbnailSquareWithLogo

                override val url: String? get() = shortDescription

                override val subtitle: String? get() = thumbnailUriTemplate

                /**
                 * Exposes __typename, which the query requests beside the fragment fields.
                 */
                fun getTypename(): String = __typename

                /**
                 * An empty companion, so extension members can be attached to SeriesList.
                 */
                companion object
            }
        }
    }

    companion object {
        private const val OPERATION_ID: String = "8e19f5b04a1fcfe73e59dea9e2873bbb3500fc5b91e56b3c9e1966a4f3e38373"

        /**
         * The fragment definition follows the query on the same line, and the document uses it
         * through the spread in seriesList.
         */
        fun getDocument(): String = """
            query TicketSeriesList { ticketAvailableSeriesSlice { seriesList { __typename ...VerticalListSeries } } }  fragment VerticalListSeries on Series { databaseId title author { name } freeEpisodeOr0ptEpisodeCount shortDescription supportsTicket thumbnailUriTemplate subThumbnailSquareWithLogo: subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) }
        """.trimIndent()

        const val OPERATION_NAME: String = "TicketSeriesList"
    }
}
