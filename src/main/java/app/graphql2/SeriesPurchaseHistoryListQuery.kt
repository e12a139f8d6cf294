/*
 * Defines a GraphQL query that fetches one page of up to 50 readable product purchase histories
 * for the user account, paging forward from an optional cursor. The query object supplies the
 * document text and the root field selections. It writes its variables through
 * PageVariablesAdapterAlt and parses the response with UserAccountAdapter5 into the Data2 tree. In
 * that tree, page info is exposed as a Flag and each edge node as a Volume, so view code can use
 * them without knowing the query. To get the next page, pass the endCursor from the previous
 * PageInfo as `after`.
 */
package app.graphql2



import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.PageVariablesAdapterAlt
import app.graphql.adapter.UserAccountAdapter5
import app.viewmodel.Flag
import app.viewmodel.Volume
import java.time.ZonedDateTime
import app.graphql.operation.PurchaseHistoryQuery
import app.cyvezo.schema.QueryType
/**
 * The default is Absent, so whether `after` is written at all depends on the variable adapter and
 * on withDefaultValues.
 */
data class SeriesPurchaseHistoryListQuery(
    val after: Optional<String> = Optional.Absent,
) : Query<SeriesPurchaseHistoryListQuery.Data2> {
    override fun id(): String = "888faf058648f94225a4dca70c277861bf55052f4036dad2dfa50bf004628ab8"

    override fun name(): String = "SeriesPurchaseHistoryList"

    override fun document(): String = Companion.document()

    /**
     * Passing false turns off buffering, so the adapter reads the JSON fields in the order they
     * arrive.
     */
    override fun adapter(): Adapter<Data2> = UserAccountAdapter5.obj(false)

    /**
     * The selections come from PurchaseHistoryQuery and must describe the same fields as
     * document(), or cached and parsed data will disagree.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.queryType)
            .selections(PurchaseHistoryQuery.selections)
            .build()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        PageVariablesAdapterAlt.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data2(
        val userAccount: UserAccount,
    ) : Query.Data {
        data class UserAccount(
            val readableProductPurchaseHistories: ReadableProductPurchaseHistories?,
        ) {
            data class ReadableProductPurchaseHistories(
                val pageInfo: PageInfo,
                val edges: List<Edge>,
            ) {
                /**
                 * PageInfo is a plain class, so equals and hashCode are written by hand and
                 * compare all three fields in the same order.
                 */
                class PageInfo(
                    val __typename: String,
                    val hasNextPage: Boolean,
                    val endCursor: String,
                ) : Flag {
                    override fun toString(): String {
                        return "PageInfo(__typename=$__typename, hasNextPage=$hasNextPage, endCursor=$endCursor)"
                    }

                    /**
                     * The caption is the raw cursor string that the next request needs.
                     */
                    override val caption: String get() = endCursor

                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is PageInfo) return false

                        if (__typename != other.__typename) return false
                        if (hasNextPage != other.hasNextPage) return false
                        if (endCursor != other.endCursor) return false

                        return true
                    }

                    override fun hashCode(): Int {
                        var result = __typename.hashCode()
                        result = 31 * result + hasNextPage.hashCode()
                        result = 31 * result + endCursor.hashCode()
                        return result
                    }

                    /**
                     * This is true only while the server reports more pages, for example
                     * hasNextPage=false disables further loading.
                     */
                    override val isEnabled: Boolean get() = hasNextPage

                    companion object
                }

                data class Edge(
                    val node: Node,
                ) {
                    data class Node(
                        val __typename: String,
                        val databaseId: String,
                        override val title: String,
                        val subtitle: String?,
                        val purchasedAt: ZonedDateTime,
                        val point: Int,
                    ) : Volume {
                        /**
                         * Node maps to Volume like this: subtitle becomes the caption, purchasedAt
                         * becomes releasedAt, and point becomes number, so point 30 is shown as
                         * number 30.
                         */
                        override val caption: String?
                            get() = subtitle

                        override val releasedAt: ZonedDateTime
                            get() = purchasedAt

                        override val number: Int
                            get() = point

                        companion object
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The page size is fixed at 50 in the text. Node fields must stay in step with the
         * SeriesPurchaseHistory fragment.
         */
        fun document(): String = """
            query SeriesPurchaseHistoryList(${'$'}after: String) { userAccount { readableProductPurchaseHistories(after: ${'$'}after, first: 50) { pageInfo { __typename ...ForwardPageInfo } edges { node { __typename ...SeriesPurchaseHistory } } } } }  fragment ForwardPageInfo on PageInfo { hasNextPage endCursor }  fragment SeriesPurchaseHistory on ReadableProductPurchaseHistory { databaseId title subtitle purchasedAt point }
        """.trimIndent()
    }
}
