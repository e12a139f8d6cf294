/*
 * Reads the current user's purchase history as a Relay-style connection. userAccount holds
 * readableProductPurchaseHistories, whose pageInfo and edges drive paging. Per-item fields come
 * from PurchasedTitleSelections and paging fields from PageInfoSelections, each applied through a
 * fragment whose type condition matches the object it sits on. The lists run from node fields to
 * edges, then to the connection and the root, because each property reads those declared above it
 * at initialization.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.graphql.PageInfoSelections
import app.graphql.PurchasedTitleSelections
import app.cyvezo.schema.PageInfoType
import app.cyvezo.schema.ReadableProductPurchaseHistoryType
import app.cyvezo.schema.ReadableProductPurchaseHistoryConnection
import app.cyvezo.schema.ReadableProductPurchaseHistoryEdge
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

object PurchaseHistoryQuery {

    /**
     * __typename accompanies the PageInfo fragment so the response object can be matched to the
     * fragment's type condition before PageInfoSelections fields are read from it.
     */
    private val pageInfoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("PageInfo", listOf("PageInfo"))
            .selections(PageInfoSelections.pageInfoSelections)
            .build(),
    )

    /**
     * The node's own fields are not listed here. Everything beyond __typename comes through the
     * ReadableProductPurchaseHistory fragment, so a change to the item fields belongs in
     * PurchasedTitleSelections.
     */
    private val purchaseHistoryNodeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
                "ReadableProductPurchaseHistory",
                listOf("ReadableProductPurchaseHistory"),
            )
            .selections(PurchasedTitleSelections.purchasedTitleSelections)
            .build(),
    )

    private val edgeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "node",
                ReadableProductPurchaseHistoryType.type.notNull(),
            )
            .selections(purchaseHistoryNodeFields)
            .build(),
    )

    /**
     * pageInfo and edges are both non-null, and edges is a non-null list of non-null edges whose
     * node is also non-null. An empty page therefore arrives as an empty edges list, and every
     * listed edge carries a node.
     */
    private val purchaseHistoryConnectionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "pageInfo",
                PageInfoType.type.notNull(),
            )
            .selections(pageInfoFields)
            .build(),
        CompiledField.Builder(
                "edges",
                ReadableProductPurchaseHistoryEdge.type.notNull().list().notNull(),
            )
            .selections(edgeFields)
            .build(),
    )

    /**
     * The page size is fixed at 50, and the after cursor variable picks the page. In Relay-style
     * paging a null after starts at the beginning. For example, 120 purchases take three requests
     * returning 50, 50 and 20 edges. Each request passes the cursor from the previous page'CompiledSelection
     * pageInfo.
     */
    private val purchaseHistoryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "readableProductPurchaseHistories",
                ReadableProductPurchaseHistoryConnection.type,
            )
            .arguments(
                listOf(
                    CompiledArgument.Builder(UserAccountType.connectionAfterArgument)
                        .value(CompiledVariable("after"))
                        .build(),
                    CompiledArgument.Builder(UserAccountType.connectionFirstArgument)
                        .value(50)
                        .build(),
                )
            )
            .selections(purchaseHistoryConnectionFields)
            .build(),
    )

    /**
     * userAccount is non-null, but the connection beneath it has no notNull. Callers must
     * therefore handle a null readableProductPurchaseHistories even when the account itself is
     * returned.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "userAccount",
                UserAccountType.type.notNull(),
            )
            .selections(purchaseHistoryFields)
            .build(),
    )
}
