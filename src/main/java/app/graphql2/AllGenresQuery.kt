/*
 * Declares an Apollo query with no variables that fetches the genres list in shuffled order, each
 * genre carrying its ticket-available series sorted by ranking. The nested Data2, Genre, Series,
 * Edge and Node classes mirror the selection in queryDocument and implement Collection2 and
 * SeriesCard, so callers get view-model types directly. adapter() hands parsing to GenresAdapter,
 * and rootField() describes the same shape through GenreSelections.
 */
package app.graphql2

import app.cyvezo.schema.QueryType
import app.graphql.adapter.GenresAdapter
import app.graphql.operation.GenreSelections
import app.viewmodel.Collection2
import app.viewmodel.SeriesCard
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

class AllGenresQuery: Query<AllGenresQuery.Data2> {

    data class Data2(val genres: List<Genre>): Query.Data {

        data class Genre(
            val __typename: String,
            val id: Id,
            override val name: String,
            override val series: Series,
        ): Collection2 {
            companion object

            data class Series(val totalCount: Int, override val edges: List<Edge>): Collection2.CollectionDetails {

                data class Edge(override val node: Node): Collection2.CollectionDetails.CollectionItem {

                    /**
                     * Fields follow the CampaignSeries fragment; subThumbnailHorizontalWithLogo is
                     * the alias the query gives to subThumbnailUriTemplate(type:
                     * HORIZONTAL_WITH_LOGO).
                     */
                    data class Node(
                        val __typename: String,
                        override val databaseId: SeriesId,
                        override val title: String,
                        override val shortDescription: String?,
                        override val supportsTicket: Boolean?,
                        override val thumbnailUriTemplate: String?,
                        override val subThumbnailHorizontalWithLogo: String?,
                        override val ticketAvailableEpisodeCount: Int?
                    ): SeriesCard, Collection2.CollectionDetails.CollectionItem.CollectionSeries {
                        companion object
                    }
                }
            }
        }
    }

    override fun document(): String = queryDocument()

    override fun id(): String = "3199587727ad3c1d2c04ebfe0aa23b0a3345cfbdab469785db60eaec640eaa1b"

    override fun name() = "AllGenresConents"

    override fun adapter(): Adapter<Data2> = GenresAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.queryType)
            .selections(GenreSelections.selections)
            .build()

    /**
     * Writes nothing because the operation declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean
    ) {
    }

    /**
     * With no variables, every instance describes the same request, so equality depends only on
     * the class and hashCode uses the class to match.
     */
    override fun equals(other: Any?) = other != null && other::class == this::class

    override fun hashCode() = this::class.hashCode()

    companion object {
        // The fragments must stay in step with Data2's fields and with GenresAdapter, which reads
        // the response into them.
        fun queryDocument(): String =
            "query AllGenresConents { genres(sort: SHUFFLE) { __typename ...GenreSection } }  fragment CampaignSeries on Series { databaseId title shortDescription supportsTicket thumbnailUriTemplate subThumbnailHorizontalWithLogo: subThumbnailUriTemplate(type: HORIZONTAL_WITH_LOGO) ticketAvailableEpisodeCount }  fragment GenreSection on Genre { id name series(restrictToTicketAvailable: true, sort: RANKING) { totalCount edges { node { __typename ...CampaignSeries } } } }"
    }
}
