/*
 * Defines the Apollo query that loads one page of comments on an episode, together with the
 * episode's own fields, its series and a viewer permission flag. The query class hands Apollo the
 * operation id, document text, variable writer and response adapter, and the nested Data2 types
 * model the parsed result. Each comment node is exposed through the Message interface and the page
 * info through Flag, so other code can read them without knowing the GraphQL shape.
 */
package app.graphql2




import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.CommentSorting
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SerialStatus
import app.graphql.adapter.EpisodeVariablesAdapter
import app.graphql.adapter.ViewerDataAdapter
import app.graphql.operation.CommentListQuery
import app.viewmodel.Flag
import app.viewmodel.Message
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

/**
 * after and sort default to Optional.Absent, so the first page uses the server's default ordering.
 */
data class EpisodeCommentListQuery(val episodeId: Id,
                                   val after: Optional<String> = Optional.Absent,
                                   val sort: Optional<CommentSorting> = Optional.Absent) : Query<EpisodeCommentListQuery.Data2> {
    override fun id(): String = "9e5048d99d3bf5ee8a68673cb67bf2911d276c2d49a9488927ca33eeed169097"

    override fun document(): String = DOCUMENT

    override fun name(): String = "EpisodeCommentList"

    /**
     * Parsing is delegated to ViewerDataAdapter, wrapped by obj() so it reads the response as a
     * JSON object.
     */
    override fun adapter(): Adapter<Data2> = ViewerDataAdapter.obj()

    /**
     * The selection tree comes from CommentListQuery.selections, not from DOCUMENT, so editing
     * DOCUMENT alone leaves this tree unchanged.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(CommentListQuery.selections).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Writing the episodeId, after and sort variables is delegated to EpisodeVariablesAdapter,
        // with withDefaultValues passed through unchanged.
        EpisodeVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        /**
         * The page size is fixed at first: 30 inside the text, so variables cannot change it; the
         * EpisodeComment and ForwardPageInfo fragments are appended after the operation.
         */
        val DOCUMENT: String
            get() = "query EpisodeCommentList(\$episodeId: ID!, \$after: String, \$sort: CommentSorting) { node(id: \$episodeId) { __typename ... on Episode { id databaseId title supportsComment comments(after: \$after, first: 30, sort: \$sort) { edges { node { __typename id ...EpisodeComment } } pageInfo { __typename ...ForwardPageInfo } } series { id databaseId title serialInfo { status } } } } userAccount { isCommentManageUser } }  fragment EpisodeComment on Comment { id body isVisitorLiked isVisitorReportable likeCount publishedAt }  fragment ForwardPageInfo on PageInfo { hasNextPage endCursor }"
    }

    data class Data2(val node: Node?, val userAccount: UserAccount) : Query.Data {

        interface Node {
            companion object {
                /**
                 * Returns null for OtherNode or any other Node, so callers must check the result
                 * before reading episode fields.
                 */
                fun Node.asEpisodeNode(): EpisodeNode? = this as? EpisodeNode
            }
        }

        data class EpisodeNode(val __typename: String, val id: Id, val databaseId: String, val title: String, val supportsComment: Boolean?, val comments: Comments?, val series: Series) : Node {
            data class Comments(val edges: List<Edge>, val pageInfo: PageInfo) {
                data class Edge(val node: Node) {
                    /**
                     * Maps comment fields onto Message: sender is the id value, size is likeCount,
                     * isRead is whether the viewer liked it, and isStarred is whether the viewer
                     * can report it; a comment with likeCount 5 reports size 5.
                     */
                    data class Node(val __typename: String, val id: Id, override val body: String, val isVisitorLiked: Boolean, val isVisitorReportable: Boolean, val likeCount: Long, override val publishedAt: ZonedDateTime) : Message {
                        override val sender: String get() = id.value


                        override val size: Long get() = likeCount

                        override val isRead: Boolean get() = isVisitorLiked

                        override val isStarred: Boolean get() = isVisitorReportable

                        companion object
                    }
                }

                /**
                 * isEnabled is true while more pages exist, and caption holds endCursor, which the
                 * next request passes as after.
                 */
                data class PageInfo(val __typename: String, val hasNextPage: Boolean, val endCursor: String) : Flag {
                    override val isEnabled: Boolean get() = hasNextPage

                    override val caption: String get() = endCursor

                    companion object
                }
            }

            data class Series(val id: Id, val databaseId: SeriesId, val title: String, val serialInfo: SerialInfo?) {
                data class SerialInfo(val status: SerialStatus?)
            }
        }

        /**
         * Keeps only the typename for nodes that are not built as EpisodeNode.
         */
        data class OtherNode(val __typename: String) : Node

        /**
         * The flag is nullable, so callers must decide how to treat a missing value.
         */
        data class UserAccount(val isCommentManageUser: Boolean?)
    }
}
