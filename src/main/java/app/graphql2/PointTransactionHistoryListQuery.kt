/*
 * Defines an Apollo query that fetches one page of at most 50 point transaction history entries
 * for the user account, starting after an optional cursor. document, name and id describe the
 * operation. rootField supplies the selection set, and adapter() parses the response into the
 * nested Data2 classes. Variables are written by PageVariablesAdapter from this instance. Each
 * node and the page info are also exposed through the EpisodeSummary and Flag interfaces, so code
 * typed against those interfaces can take them directly.
 */
package app.graphql2

import app.graphql.adapter.PageVariablesAdapter
import app.graphql.adapter.UserAccountAdapter4
import app.graphql.operation.PointTransactionHistoryQuery
import app.cyvezo.schema.QueryType
import app.viewmodel.EpisodeSummary
import app.viewmodel.Flag
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.time.ZonedDateTime

/**
 * after defaults to Optional.Absent; passing a previous page's endCursor asks for the entries that
 * follow it, through the after and first arguments in document.
 */
data class PointTransactionHistoryListQuery(
    val after: Optional<String> = Optional.Absent,
) : Query<PointTransactionHistoryListQuery.Data2> {
    override fun adapter(): Adapter<Data2> = UserAccountAdapter4.obj()
    override fun document(): String = Companion.document
    override fun name(): String = "PointTransactionHistoryList"
    /**
     * The id is a fixed string and is not computed from document, so editing the query text leaves
     * it unchanged.
     */
    override fun id(): String = "9233e9b357934f9200f8797af90afd685ca33e3cf034e54d007afe526dca19ba"
    /**
     * The selections come from PointTransactionHistoryQuery, not from document, so the two must be
     * changed together.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
            .selections(PointTransactionHistoryQuery.selections)
            .build()
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes this whole instance so the adapter can read after, and forwards withDefaultValues
        // unchanged.
        PageVariablesAdapter.writeVariables(
          writer = writer,
          value = this,
          customScalarAdapters = customScalarAdapters,
          withDefaultValues = withDefaultValues
        )
    }
    data class Data2(
        val userAccount: UserAccount
    ) : Query.Data {
        data class UserAccount(
            val pointTransactionHistories: PointTransactionHistories?
        ) {
            /**
             * This field is nullable, so an account can come back with no history object at all.
             */
            data class PointTransactionHistories(
                val pageInfo: PageInfo,
                val edges: List<Edge>
            ) {
                data class Edge(
                    val node: Node
                ) {
                    /**
                     * Presents a transaction as an EpisodeSummary: a node with point 300 reports
                     * pageCount 300, and its publishedAt is occurredAt.
                     */
                    data class Node(
                        val __typename: String,
                        val databaseId: String,
                        override val title: String,
                        val occurredAt: ZonedDateTime,
                        val point: Int
                    ) : EpisodeSummary {
                        override val pageCount: Int get() = point
                        override val publishedAt: ZonedDateTime get() = occurredAt

                        companion object
                    }
                }
                /**
                 * As a Flag, isEnabled equals hasNextPage and caption carries endCursor, so a
                 * false flag means no further page is available.
                 */
                data class PageInfo(
                    val __typename: String,
                    val hasNextPage: Boolean,
                    val endCursor: String
                ) : Flag {
                    override val isEnabled: Boolean get() = hasNextPage
                    override val caption: String get() = endCursor

                    companion object
                }
            }
        }
    }
    companion object {
        /**
         * The getter rebuilds the string on each access. ${'$'} emits a literal dollar sign for
         * the GraphQL variable, and first: 50 fixes the page size.
         */
        val document: String
            get() = "query PointTransactionHistoryList(${'$'}after: String) { userAccount { pointTransactionHistories(after: ${'$'}after, first: 50) { pageInfo { __typename ...ForwardPageInfo } edges { node { __typename ...PointTransactionHistory } } } } }  fragment ForwardPageInfo on PageInfo { hasNextPage endCursor }  fragment PointTransactionHistory on PointTransactionHistory { databaseId title occurredAt point }"
    }
}
