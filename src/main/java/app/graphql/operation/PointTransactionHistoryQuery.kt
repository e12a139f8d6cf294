package app.graphql.operation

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
     * __typename, the standard GraphQL field naming the concrete type, is fetched beside the block
     * keyed by "PageInfo" so the response can be matched to that type.
     */
    private val pageInfoSelections = listOf(
        r1.m.a_2(
            "__typename",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.n.a_2(
            "PageInfo",
            listOf("PageInfo")
        ).b(PageInfoSelections.pageInfoSelections).a()
    )

    private val transactionSelections = listOf(
        r1.m.a_2(
            "__typename",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.n.a_2(
            "PointTransactionHistory",
            listOf("PointTransactionHistory")
        ).b(PointHistoryFields.fields).a()
    )

    private val nodeSelections = listOf(
        r1.m.a_2(
            "node",
            r1.o.b(PointTransactionHistoryType.getType())
        ).e(transactionSelections).c()
    )

    /**
     * Declared after nodeSelections and before historiesSelections because object properties
     * initialize top to bottom, and each list must be set before the list that nests it.
     */
    private val edgesSelections = listOf(
        r1.m.a_2(
            "pageInfo",
            r1.o.b(PageInfoType.getType())
        ).e(pageInfoSelections).c(),
        r1.m.a_2(
            "edges",
            r1.o.b(
                r1.o.a(
                    r1.o.b(PointTransactionHistoryEdgeType.getType())
                )
            )
        ).e(nodeSelections).c()
    )

    /**
     * Page size is fixed at 50, so 120 entries take three requests (50, 50, 20). The "after"
     * variable sets where each page starts.
     */
    private val historiesSelections = listOf(
        r1.m.a_2(
            "pointTransactionHistories",
            PointTransactionHistoryConnectionType.getType()
        ).b(
            listOf(
                r1.i.a_2(
                    UserAccountType.nestedAfterArgument
                ).b(r1.u_2("after")).a(),
                r1.i.a_2(
                    UserAccountType.nestedFirstArgument
                ).b(50).a()
            )
        ).e(edgesSelections).c()
    )

    private val rootSelections = listOf(
        r1.m.a_2(
            "userAccount",
            r1.o.b(UserAccountType.getType())
        ).e(historiesSelections).c()
    )

    val selections: List<r1.s> = rootSelections
}
