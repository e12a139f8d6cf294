/*
 * Builds the query for one page of the user account's point transaction history, read as a
 * connection under the non-null userAccount. Lists nest bottom up: the PointHistoryFields fragment
 * inside each node, nodes inside edges, and edges beside pageInfo under pointTransactionHistories,
 * each list declared above the one that uses it. Only the after variable comes from the caller.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql.PageInfoSelections
import app.graphql.PointHistoryFields
import app.cyvezo.schema.PageInfoType
import app.cyvezo.schema.PointTransactionHistoryConnectionType
import app.cyvezo.schema.PointTransactionHistoryEdgeType
import app.cyvezo.schema.PointTransactionHistoryType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

/** Selections requested for the user's point transaction histories, 50 entries per page. */
object PointTransactionHistoryQuery {
    /**
     * PageInfo fields come through a fragment built from the shared PageInfoSelections list, with
     * __typename selected so the fragment can be matched.
     */
    private val pageInfoSelections = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "PageInfo",
            listOf("PageInfo")
        ).selections(PageInfoSelections.pageInfoSelections).build()
    )

    /**
     * Each history entry's fields come from PointHistoryFields, applied when the returned
     * __typename is PointTransactionHistory.
     */
    private val transactionSelections = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "PointTransactionHistory",
            listOf("PointTransactionHistory")
        ).selections(PointHistoryFields.fields).build()
    )

    private val nodeSelections = listOf(
        CompiledField.Builder(
            "node",
            PointTransactionHistoryType.type.notNull()
        ).selections(transactionSelections).build()
    )

    /**
     * Asked for on the connection: pageInfo first, then edges typed
     * [PointTransactionHistoryEdge!]!, so neither the list nor any edge in it may be null.
     */
    private val edgesSelections = listOf(
        CompiledField.Builder(
            "pageInfo",
            PageInfoType.type.notNull()
        ).selections(pageInfoSelections).build(),
        CompiledField.Builder(
            "edges",
            PointTransactionHistoryEdgeType.type.notNull().list().notNull()
        ).selections(nodeSelections).build()
    )

    /**
     * after comes from the variable while first is a literal 50; if each page is filled up to 50,
     * reading 120 entries takes three requests returning 50, 50 and 20. The connection field
     * itself is nullable.
     */
    private val historiesSelections = listOf(
        CompiledField.Builder(
            "pointTransactionHistories",
            PointTransactionHistoryConnectionType.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    UserAccountType.nestedAfterArgument
                ).value(CompiledVariable("after")).build(),
                CompiledArgument.Builder(
                    UserAccountType.nestedFirstArgument
                ).value(50).build()
            )
        ).selections(edgesSelections).build()
    )

    private val rootSelections = listOf(
        CompiledField.Builder(
            "userAccount",
            UserAccountType.type.notNull()
        ).selections(historiesSelections).build()
    )

    val selections: List<CompiledSelection> = rootSelections
}
