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
import schema.ReadableProductPurchaseHistory
import app.cyvezo.schema.ReadableProductPurchaseHistoryConnection
import app.cyvezo.schema.ReadableProductPurchaseHistoryEdge
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

/**
 * Purchase history of the account, one page of the connection per request.
 */
object PurchaseHistoryQuery {

    private val pageInfoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("PageInfo", listOf("PageInfo"))
            .selections(PageInfoSelections.pageInfoSelections)
            .build(),
    )

    /**
     * Each edge node is read through a ReadableProductPurchaseHistory-conditioned block of
     * PurchasedTitleSelections.
     */
    private val purchaseHistoryNodeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment
            .a_2(
                "ReadableProductPurchaseHistory",
                listOf("ReadableProductPurchaseHistory"),
            )
            .b(PurchasedTitleSelections.purchasedTitleSelections)
            .a(),
    )

    private val edgeFields: List<CompiledSelection> = listOf(
        CompiledField
            .a_2(
                "node",
                ReadableProductPurchaseHistory.type.notNull(),
            )
            .e(purchaseHistoryNodeFields)
            .c(),
    )

    private val purchaseHistoryConnectionFields: List<CompiledSelection> = listOf(
        CompiledField
            .a_2(
                "pageInfo",
                PageInfoType.type.notNull(),
            )
            .e(pageInfoFields)
            .c(),
        CompiledField
            .a_2(
                "edges",
                ReadableProductPurchaseHistoryEdge.type.notNull().list().notNull(),
            )
            .e(edgeFields)
            .c(),
    )

    /**
     * The page size is fixed at 50, and the after cursor variable picks the page. In Relay-style
     * paging a null after starts at the beginning. For example, 120 purchases take three requests
     * returning 50, 50 and 20 edges. Each request passes the cursor from the previous page'CompiledSelection
     * pageInfo.
     */
    private val purchaseHistoryFields: List<CompiledSelection> = listOf(
        CompiledField
            .a_2(
                "readableProductPurchaseHistories",
                ReadableProductPurchaseHistoryConnection.type,
            )
            .b(
                listOf(
                    CompiledArgument.Builder(UserAccountType.connectionAfterArgument)
                        .value(CompiledVariable("after"))
                        .build(),
                    CompiledArgument.Builder(UserAccountType.connectionFirstArgument)
                        .value(50)
                        .build(),
                )
            )
            .e(purchaseHistoryConnectionFields)
            .c(),
    )

    val selections: List<CompiledSelection> = listOf(
        CompiledField
            .a_2(
                "userAccount",
                UserAccountType.userAccountType.notNull(),
            )
            .e(purchaseHistoryFields)
            .c(),
    )
}
