/*
 * Defines a GraphQL query that looks up one node by id and, when that node is a genre, returns its
 * name and its ticket-available series sorted by ranking. The id variable is written by the
 * imported variables adapter, and NodeFieldAdapter2 parses the response into Data. Data.Node is
 * sealed, so a caller gets either a GenreNode or an OtherNode. GenreNode and its nested Series,
 * Edge and SeriesNode implement the Collection2 and SeriesCard view-model interfaces, so a parsed
 * result can go to the UI layer without mapping, and asGenre does that narrowing.
 */
package app.graphql2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.QueryType
import app.graphql.adapter.GenreContentsVariablesAdapter as IdVariableAdapter2
import app.graphql.adapter.NodeFieldAdapter2
import app.graphql.operation.GenreNodeQuery
import app.viewmodel.Collection2
import app.viewmodel.SeriesCard
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.io.IOException

/**
 * Fetches one node by id. The result is a GenreNode only when that node is a Genre; any other node
 * type arrives as OtherNode carrying just its __typename.
 */
class GenreContentsQuery(
    val id: Id
) : Query<GenreContentsQuery.Data> {
    /**
     * obj(false) wraps the data adapter so it reads the response object directly, without
     * buffering it first.
     */
    override fun adapter(): Adapter<Data> = NodeFieldAdapter2.obj(false)

    override fun id(): String = OPERATION_ID

    override fun document(): String = QUERY_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Delegates all variable writing to the imported adapter, which receives this query
        // instance and passes withDefaultValues through unchanged.
        IdVariableAdapter2.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * The selections come from GenreNodeQuery rather than being parsed from QUERY_DOCUMENT, so
     * both have to change together when fields are added or removed.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data", QueryType.queryType
    ).selections(GenreNodeQuery.selections).build()

    /**
     * Queries compare by id alone, which matches hashCode below; two instances built for the same
     * id are interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is GenreContentsQuery && id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String {
        return "GenreContentsQuery(id=$id)"
    }

    /**
     * node is nullable because the node field in the response can be null.
     */
    data class Data(
        val node: Node?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            return this === other || other is Data && node == other.node
        }

        override fun hashCode(): Int {
            // node is nullable, so this uses Kotlin's nullable hashCode, which gives 0 for null;
            // Data(null) therefore hashes to 0.
            return node.hashCode()
        }

        override fun toString(): String {
            return "Data(node=" + node + ")"
        }

        /**
         * asGenre returns non-null for GenreNode, which implements Collection2, and null for
         * OtherNode, which does not.
         */
        sealed interface Node {
            companion object {
                // Returns the node as a genre section, or null for any other node type.
                fun Node.asGenre(): Collection2? = this as? Collection2
            }
        }

        /**
         * Only the typename is kept, so two OtherNodes of the same type compare equal even when
         * they came from different ids.
         */
        class OtherNode(val __typename: String) : Node {
            override fun equals(other: Any?): Boolean {
                return this === other || other is OtherNode &&
                        __typename == other.__typename
            }

            override fun hashCode(): Int {
                return __typename.hashCode()
            }

            override fun toString(): String {
                return "OtherNode(__typename=$__typename)"
            }
        }

        /**
         * Filled from the GenreSection fragment; name and series satisfy Collection2, so the node
         * can be shown directly as a section.
         */
        data class GenreNode(
            val __typename: String,
            val id: Id,
            override val name: String,
            override val series: Series
        ) : Node, Collection2 {

            /**
             * totalCount is read from the server and not derived from edges, so it need not equal
             * edges.size.
             */
            data class Series(
                val totalCount: Int,
                override val edges: List<Edge>
            ) : Collection2.CollectionDetails {
                override fun toString(): String {
                    return "Series(totalCount=$totalCount, edges=$edges)"
                }

                data class Edge(
                    override val node: SeriesNode
                ) : Collection2.CollectionDetails.CollectionItem {
                    override fun toString(): String {
                        return "Edge(node=$node)"
                    }

                    /**
                     * Fields follow the CampaignSeries fragment, where
                     * subThumbnailHorizontalWithLogo is an alias for subThumbnailUriTemplate with
                     * type HORIZONTAL_WITH_LOGO.
                     */
                    data class SeriesNode(
                        val __typename: String,
                        override val databaseId: SeriesId,
                        override val title: String,
                        override val shortDescription: String?,
                        override val supportsTicket: Boolean?,
                        override val thumbnailUriTemplate: String?,
                        override val subThumbnailHorizontalWithLogo: String?,
                        override val ticketAvailableEpisodeCount: Int?
                    ) : SeriesCard, Collection2.CollectionDetails.CollectionItem.CollectionSeries {
                        override fun toString(): String {
                            // The label printed is Node, which follows the response field name and
                            // not this class name.
                            return "Node(__typename=${__typename}, databaseId=$databaseId, title=$title" +
                                    ", shortDescription=$shortDescription, supportsTicket=$supportsTicket" +
                                    ", thumbnailUriTemplate=$thumbnailUriTemplate" +
                                    ", subThumbnailHorizontalWithLogo=$subThumbnailHorizontalWithLogo" +
                                    ", ticketAvailableEpisodeCount=$ticketAvailableEpisodeCount)"
                        }

                        /**
                         * Empty, and present only so that extension functions can be declared on
                         * SeriesNode.Companion.
                         */
                        companion object
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returned by id() and treated here as an opaque string.
         */
        const val OPERATION_ID: String = "ae438089b66d95c169728c220561d6a177ae4f3497e018ae251081240aa597aa"

        /**
         * This getter builds the string on each access. The dollar signs are escaped so that $id
         * reaches the server literally instead of being read as a Kotlin template. Only Genre
         * nodes select GenreSection, so any other type parses to OtherNode.
         */
        val QUERY_DOCUMENT: String
            get() = "query GenreContents(\$id: ID!) { node(id: \$id) { __typename ... on Genre { __typename ...GenreSection } } }  fragment CampaignSeries on Series { databaseId title shortDescription supportsTicket thumbnailUriTemplate subThumbnailHorizontalWithLogo: subThumbnailUriTemplate(type: HORIZONTAL_WITH_LOGO) ticketAvailableEpisodeCount }  fragment GenreSection on Genre { id name series(restrictToTicketAvailable: true, sort: RANKING) { totalCount edges { node { __typename ...CampaignSeries } } } }"

        /**
         * Returned by name(), so OperationNameInterceptor sends this value as its header.
         */
        const val OPERATION_NAME: String = "GenreContents"
    }
}
