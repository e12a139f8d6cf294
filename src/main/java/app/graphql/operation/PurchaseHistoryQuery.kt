package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import app.graphql.PageInfoSelections
import app.graphql.PurchasedTitleSelections
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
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

    private val pageInfoFields: List<s> = listOf(
        m.a_2("__typename", o.b(StringScalar.type)).c(),
        n.a_2("PageInfo", listOf("PageInfo"))
            .b(PageInfoSelections.pageInfoSelections)
            .a(),
    )

    /**
     * Each edge node is read through a ReadableProductPurchaseHistory-conditioned block of
     * PurchasedTitleSelections.
     */
    private val purchaseHistoryNodeFields: List<s> = listOf(
        m.a_2("__typename", o.b(StringScalar.type)).c(),
        n
            .a_2(
                "ReadableProductPurchaseHistory",
                listOf("ReadableProductPurchaseHistory"),
            )
            .b(PurchasedTitleSelections.purchasedTitleSelections)
            .a(),
    )

    private val edgeFields: List<s> = listOf(
        m
            .a_2(
                "node",
                o.b(ReadableProductPurchaseHistory.type),
            )
            .e(purchaseHistoryNodeFields)
            .c(),
    )

    private val purchaseHistoryConnectionFields: List<s> = listOf(
        m
            .a_2(
                "pageInfo",
                o.b(PageInfoType.type),
            )
            .e(pageInfoFields)
            .c(),
        m
            .a_2(
                "edges",
                o.b(
                    o.a(o.b(ReadableProductPurchaseHistoryEdge.type))
                ),
            )
            .e(edgeFields)
            .c(),
    )

    /**
     * The page size is fixed at 50, and the after cursor variable picks the page. In Relay-style
     * paging a null after starts at the beginning. For example, 120 purchases take three requests
     * returning 50, 50 and 20 edges. Each request passes the cursor from the previous page's
     * pageInfo.
     */
    private val purchaseHistoryFields: List<s> = listOf(
        m
            .a_2(
                "readableProductPurchaseHistories",
                ReadableProductPurchaseHistoryConnection.type,
            )
            .b(
                listOf(
                    i.a_2(UserAccountType.connectionAfterArgument)
                        .b(CompiledVariable("after"))
                        .a(),
                    i.a_2(UserAccountType.connectionFirstArgument)
                        .b(50)
                        .a(),
                )
            )
            .e(purchaseHistoryConnectionFields)
            .c(),
    )

    val selections: List<s> = listOf(
        m
            .a_2(
                "userAccount",
                o.b(UserAccountType.userAccountType),
            )
            .e(purchaseHistoryFields)
            .c(),
    )
}
