package app.graphql.adapter

import app.cyvezo.schema.DateTimeType
import app.graphql2.SeriesPurchaseHistoryListQuery.Data2
import app.graphql2.SeriesPurchaseHistoryListQuery.Data2.UserAccount
import java.time.ZonedDateTime

/**
 * Reads and writes Data2, which holds the single key userAccount. Each nested private object
 * handles one level of the response and is reachable only through its parent.
 */
object UserAccountAdapter5 : r1.a_2<Data2> {
    private val responseNames = listOf("userAccount")


    override fun a(
        reader: v1.f, customScalarAdapters: r1.v_2
    ): Data2 {
        var _userAccount: UserAccount? = null
        
        // The loop leaves on any result not matched by a branch. A key seen twice keeps the later
        // value, since each branch just reassigns.
        while (true) {
            when (reader.a2(responseNames)) {
                0 -> _userAccount = r1.b_2.d(PurchaseHistoriesAdapter, false, 1, null)
                    .a(reader, customScalarAdapters)
                
                else -> break
            }
        }
        
        // A field never seen in the loop is passed to r1.f.a with its response name instead of
        // reaching Data2 as null.
        return Data2(
            userAccount = _userAccount ?: r1.f.a(reader, "userAccount")
        )
    }
    
    /**
     * Keys are written in the same order as responseNames, each name directly followed by its
     * value. Reader and writer wrap every nested adapter the same way, so a change to one wrapping
     * must be made in both.
     */
    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2) {
        writer.y1("userAccount")
        r1.b_2.d(PurchaseHistoriesAdapter, false, 1, null).b(writer, customScalarAdapters, value.userAccount)
    }
    
    
    private object PurchaseHistoriesAdapter : r1.a_2<UserAccount> {
        private val responseNames = listOf("readableProductPurchaseHistories")
        
        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): UserAccount {
            var purchases: UserAccount.ReadableProductPurchaseHistories? = null
            
            while (true) {
                when (reader.a2(responseNames)) {
                    0 -> purchases = r1.b_2.b(r1.b_2.d(PurchaseHistoryConnectionAdapter, false, 1, null))
                        .a(reader, customScalarAdapters)
                    
                    else -> break
                }
            }
            
            // readableProductPurchaseHistories has no fallback either; if the key never arrives,
            // purchases stays null and UserAccount is built with null.
            return UserAccount(
                readableProductPurchaseHistories = purchases
            )
        }
        
        override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: UserAccount) {
            writer.y1("readableProductPurchaseHistories")
            r1.b_2.b(r1.b_2.d(PurchaseHistoryConnectionAdapter, false, 1, null))
                .b(writer, customScalarAdapters, value.readableProductPurchaseHistories)
        }
        
        
        private object PurchaseHistoryConnectionAdapter : r1.a_2<UserAccount.ReadableProductPurchaseHistories> {
            /**
             * pageInfo and edges both fall back to r1.f.a when absent, so neither reaches the
             * constructor as null.
             */
            private val responseNames = listOf("pageInfo", "edges")
            
            override fun a(
                reader: v1.f,
                customScalarAdapters: r1.v_2
            ): UserAccount.ReadableProductPurchaseHistories {
                var _pageInfo: UserAccount.ReadableProductPurchaseHistories.PageInfo? = null
                var _edges: List<UserAccount.ReadableProductPurchaseHistories.Edge>? = null
                
                while (true) {
                    when (reader.a2(responseNames)) {
                        0 -> _pageInfo = r1.b_2.d(PageInfoAdapter, false, 1, null).a(reader, customScalarAdapters)
                        // Each list element goes through PurchaseEdgeAdapter. An empty list is
                        // non-null, so it is kept as is; only a missing edges key reaches the
                        // fallback.
                        1 -> _edges = r1.b_2.a(r1.b_2.d(PurchaseEdgeAdapter, false, 1, null)).a(reader, customScalarAdapters)
                        else -> break
                    }
                }
                
                return  UserAccount.ReadableProductPurchaseHistories(
                    pageInfo = _pageInfo ?: r1.f.a(reader, "pageInfo"),
                    edges = _edges ?: r1.f.a(reader, "edges")
                )
            }
            
            override fun b(
                writer: v1.h,
                customScalarAdapters: r1.v_2,
                value: UserAccount.ReadableProductPurchaseHistories
            ) {
                writer.y1("pageInfo")
                r1.b_2.d(PageInfoAdapter, false, 1, null).b(writer, customScalarAdapters, value.pageInfo)
                writer.y1("edges")
                r1.b_2.a(r1.b_2.d(PurchaseEdgeAdapter, false, 1, null)).b(writer, customScalarAdapters, value.edges)
            }
            
            
            private object PageInfoAdapter : r1.a_2<UserAccount.ReadableProductPurchaseHistories.PageInfo> {
                /**
                 * __typename is the GraphQL field naming the object's type. All three PageInfo
                 * fields take a fallback, including endCursor.
                 */
                private val responseNames = listOf("__typename", "hasNextPage", "endCursor")
                
                override fun a(
                    reader: v1.f,
                    customScalarAdapters: r1.v_2
                ): UserAccount.ReadableProductPurchaseHistories.PageInfo {
                    var _typename: String? = null
                    var _hasNextPage: Boolean? = null
                    var _endCursor: String? = null
                    
                    while (true) {
                        when (reader.a2(responseNames)) {
                            0 -> _typename = r1.b_2.a.a(reader, customScalarAdapters)
                            1 -> _hasNextPage = r1.b_2.f.a(reader, customScalarAdapters)
                            2 -> _endCursor = r1.b_2.a.a(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    
                    return UserAccount.ReadableProductPurchaseHistories.PageInfo(
                        typename = _typename ?: r1.f.a(reader, "__typename"),
                        hasNextPage = _hasNextPage ?: r1.f.a(reader, "hasNextPage"),
                        endCursor = _endCursor ?: r1.f.a(reader, "endCursor")
                    )
                }
                
                override fun b(
                    writer: v1.h,
                    customScalarAdapters: r1.v_2,
                    value: UserAccount.ReadableProductPurchaseHistories.PageInfo
                ) {
                    writer.y1("__typename")
                    r1.b_2.a.b(writer, customScalarAdapters, value.typename)
                    writer.y1("hasNextPage")
                    r1.b_2.f.b(writer, customScalarAdapters, value.hasNextPage)
                    writer.y1("endCursor")
                    r1.b_2.a.b(writer, customScalarAdapters, value.endCursor)
                }
            }
            
            
            private object PurchaseEdgeAdapter : r1.a_2<UserAccount.ReadableProductPurchaseHistories.Edge> {
                private val responseNames = listOf("node")
                
                override fun a(
                    reader: v1.f,
                    customScalarAdapters: r1.v_2
                ): UserAccount.ReadableProductPurchaseHistories.Edge {
                    var _node: UserAccount.ReadableProductPurchaseHistories.Edge.Node? = null
                    
                    while (true) {
                        when (reader.a2(responseNames)) {
                            0 -> _node = r1.b_2.d(PurchasedProductAdapter, false, 1, null).a(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    
                    return UserAccount.ReadableProductPurchaseHistories.Edge(
                        node = _node ?: r1.f.a(reader, "node")
                    )
                }
                
                override fun b(
                    writer: v1.h,
                    customScalarAdapters: r1.v_2,
                    value: UserAccount.ReadableProductPurchaseHistories.Edge
                ) {
                    writer.y1("node")
                    r1.b_2.d(PurchasedProductAdapter, false, 1, null).b(writer, customScalarAdapters, value.node)
                }
                
                
                private object PurchasedProductAdapter : r1.a_2<UserAccount.ReadableProductPurchaseHistories.Edge.Node> {
                    /**
                     * The reader's branch numbers follow the positions in this list, with 0 for
                     * __typename through 5 for point. Reordering the list without the branches
                     * would put values into the wrong variables.
                     */
                    private val responseNames =
                        listOf("__typename", "databaseId", "title", "subtitle", "purchasedAt", "point")
                    
                    override fun a(
                        reader: v1.f,
                        customScalarAdapters: r1.v_2
                    ): UserAccount.ReadableProductPurchaseHistories.Edge.Node {
                        var _typename: String? = null
                        var _databaseId: String? = null
                        var _title: String? = null
                        var _subtitle: String? = null
                        // point is read and written as Int, not as a custom scalar.
                        var _purchasedAt: ZonedDateTime? = null
                        var _point: Int? = null
                        
                        while (true) {
                            when (reader.a2(responseNames)) {
                                0 -> _typename = r1.b_2.a.a(reader, customScalarAdapters)
                                1 -> _databaseId = r1.b_2.a.a(reader, customScalarAdapters)
                                2 -> _title = r1.b_2.a.a(reader, customScalarAdapters)
                                3 -> _subtitle = r1.b_2.i.a(reader, customScalarAdapters)
                                // The adapter for purchasedAt is looked up in customScalarAdapters
                                // by DateTimeType.type rather than fixed here, and the writer
                                // below does the same lookup, so reading and writing share one
                                // conversion for ZonedDateTime.
                                4 -> _purchasedAt = customScalarAdapters.h<ZonedDateTime>(DateTimeType.type)
                                    .a(reader, customScalarAdapters)
                                
                                5 -> _point = r1.b_2.b.a(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        
                        return UserAccount.ReadableProductPurchaseHistories.Edge.Node(
                            typename = _typename ?: r1.f.a(reader, "__typename"),
                            databaseId = _databaseId ?: r1.f.a(reader, "databaseId"),
                            title = _title ?: r1.f.a(reader, "title"),
                            subtitle = _subtitle,
                            purchasedAt = _purchasedAt ?: r1.f.a(reader, "purchasedAt"),
                            point = _point ?: r1.f.a(reader, "point")
                        )
                    }
                    
                    override fun b(
                        writer: v1.h,
                        customScalarAdapters: r1.v_2,
                        value: UserAccount.ReadableProductPurchaseHistories.Edge.Node
                    ) {
                        writer.y1("__typename")
                        r1.b_2.a.b(writer, customScalarAdapters, value.typename)
                        writer.y1("databaseId")
                        r1.b_2.a.b(writer, customScalarAdapters, value.databaseId)
                        writer.y1("title")
                        r1.b_2.a.b(writer, customScalarAdapters, value.title)
                        writer.y1("subtitle")
                        r1.b_2.i.b(writer, customScalarAdapters, value.subtitle)
                        writer.y1("purchasedAt")
                        customScalarAdapters.h<ZonedDateTime>(DateTimeType.type)
                            .b(writer, customScalarAdapters, value.purchasedAt)
                        writer.y1("point")
                        r1.b_2.b.b(writer, customScalarAdapters, value.point)
                    }
                }
            }
        }
    }
}
