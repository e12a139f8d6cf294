/*
 * Turns the JSON "data" of a series purchase history query into Data2 and writes Data2 back as
 * JSON, following the nesting userAccount, then readableProductPurchaseHistories, then pageInfo
 * and edges, then each edge's node. Each level is an Adapter object nested inside its parent, and
 * the parent hands the same reader or writer down to it. Each fromJson keeps locals for its keys,
 * fills them in whatever order the keys arrive, and builds the model once the object's keys are
 * used up. Each toJson writes the same keys in one fixed order. The obj(false) wrapper around each
 * nested adapter opens and closes the JSON object, so the nested adapters deal only with fields.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.DateTimeType
import app.graphql2.SeriesPurchaseHistoryListQuery.Data2
import app.graphql2.SeriesPurchaseHistoryListQuery.Data2.UserAccount
import java.time.ZonedDateTime

/**
 * Top-level adapter, called with the reader or writer already inside the data object, since
 * neither method opens or closes an object itself.
 */
object UserAccountAdapter5 : Adapter<Data2> {
    /**
     * The index of each name here is the branch number used in the when below.
     */
    private val responseNames = listOf("userAccount")


    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters
    ): Data2 {
        // Stays null if the response has no userAccount key, and then missingField fails below
        // rather than building Data2 without it.
        var _userAccount: UserAccount? = null
        
        // selectName returns the index of the next name that is in responseNames, and the loop
        // ends on any other result. If a key appears twice, the later value replaces the earlier
        // one.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> _userAccount = PurchaseHistoriesAdapter.obj(false)
                    .fromJson(reader, customScalarAdapters)
                
                else -> break
            }
        }
        
        return Data2(
            userAccount = _userAccount ?: missingField(reader, "userAccount")
        )
    }
    
    /**
     * Writes only the userAccount member, wrapped in an object by obj(false).
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        writer.name("userAccount")
        PurchaseHistoriesAdapter.obj(false).toJson(writer, customScalarAdapters, value.userAccount)
    }
    
    
    /**
     * Reads the userAccount object, whose only selected field is a nullable connection.
     */
    private object PurchaseHistoriesAdapter : Adapter<UserAccount> {
        private val responseNames = listOf("readableProductPurchaseHistories")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAccount {
            var purchases: UserAccount.ReadableProductPurchaseHistories? = null
            
            while (true) {
                when (reader.selectName(responseNames)) {
                    // nullable() gives null for a JSON null without calling the connection
                    // adapter; a missing key also leaves null, because nothing checks for it
                    // below.
                    0 -> purchases = PurchaseHistoryConnectionAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
            }
            
            return UserAccount(
                readableProductPurchaseHistories = purchases
            )
        }
        
        /**
         * Writes the key even when the value is null, through the nullable wrapper.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccount) {
            writer.name("readableProductPurchaseHistories")
            PurchaseHistoryConnectionAdapter.obj(false).nullable()
                .toJson(writer, customScalarAdapters, value.readableProductPurchaseHistories)
        }
        
        
        /**
         * Reads the paginated connection, made of paging info and a list of edges, and both are
         * required.
         */
        private object PurchaseHistoryConnectionAdapter : Adapter<UserAccount.ReadableProductPurchaseHistories> {
            private val responseNames = listOf("pageInfo", "edges")
            
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): UserAccount.ReadableProductPurchaseHistories {
                var _pageInfo: UserAccount.ReadableProductPurchaseHistories.PageInfo? = null
                var _edges: List<UserAccount.ReadableProductPurchaseHistories.Edge>? = null
                
                while (true) {
                    when (reader.selectName(responseNames)) {
                        0 -> _pageInfo = PageInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
                        // list() reads a JSON array and parses each element as its own object. An
                        // empty array gives an empty list, not a missing field.
                        1 -> _edges = PurchaseEdgeAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                
                // A connection that has edges but no pageInfo, or the other way round, fails here
                // with the name of the absent key.
                return  UserAccount.ReadableProductPurchaseHistories(
                    pageInfo = _pageInfo ?: missingField(reader, "pageInfo"),
                    edges = _edges ?: missingField(reader, "edges")
                )
            }
            
            /**
             * Writes pageInfo before edges, whatever order they had when read.
             */
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: UserAccount.ReadableProductPurchaseHistories
            ) {
                writer.name("pageInfo")
                PageInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
                writer.name("edges")
                PurchaseEdgeAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.edges)
            }
            
            
            /**
             * Reads the paging cursor object, where all three fields must be present and non-null.
             */
            private object PageInfoAdapter : Adapter<UserAccount.ReadableProductPurchaseHistories.PageInfo> {
                private val responseNames = listOf("__typename", "hasNextPage", "endCursor")
                
                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters
                ): UserAccount.ReadableProductPurchaseHistories.PageInfo {
                    // All three start as null, so an absent key leaves its local null and it is
                    // caught by missingField.
                    var _typename: String? = null
                    var _hasNextPage: Boolean? = null
                    var _endCursor: String? = null
                    
                    while (true) {
                        when (reader.selectName(responseNames)) {
                            0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            // StringAdapter is not nullable, so a JSON null endCursor is not
                            // accepted here.
                            2 -> _endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    
                    return UserAccount.ReadableProductPurchaseHistories.PageInfo(
                        __typename = _typename ?: missingField(reader, "__typename"),
                        hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage"),
                        endCursor = _endCursor ?: missingField(reader, "endCursor")
                    )
                }
                
                /**
                 * Writes the fields in the order typename, hasNextPage, endCursor.
                 */
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: UserAccount.ReadableProductPurchaseHistories.PageInfo
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("hasNextPage")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
                    writer.name("endCursor")
                    StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
                }
            }
            
            
            /**
             * Reads one connection edge, which only wraps its node.
             */
            private object PurchaseEdgeAdapter : Adapter<UserAccount.ReadableProductPurchaseHistories.Edge> {
                private val responseNames = listOf("node")
                
                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters
                ): UserAccount.ReadableProductPurchaseHistories.Edge {
                    // A missing node makes the whole edges list fail, since the list parses every
                    // element through this adapter.
                    var _node: UserAccount.ReadableProductPurchaseHistories.Edge.Node? = null
                    
                    while (true) {
                        when (reader.selectName(responseNames)) {
                            0 -> _node = PurchasedProductAdapter.obj(false).fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    
                    return UserAccount.ReadableProductPurchaseHistories.Edge(
                        node = _node ?: missingField(reader, "node")
                    )
                }
                
                /**
                 * The node goes out as a nested object through obj(false).
                 */
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: UserAccount.ReadableProductPurchaseHistories.Edge
                ) {
                    writer.name("node")
                    PurchasedProductAdapter.obj(false).toJson(writer, customScalarAdapters, value.node)
                }
                
                
                /**
                 * Reads one purchased item: five required fields and an optional subtitle.
                 */
                private object PurchasedProductAdapter : Adapter<UserAccount.ReadableProductPurchaseHistories.Edge.Node> {
                    /**
                     * The positions match the branches below: 0 typename, 1 databaseId, 2 title, 3
                     * subtitle, 4 purchasedAt, 5 point.
                     */
                    private val responseNames =
                        listOf("__typename", "databaseId", "title", "subtitle", "purchasedAt", "point")
                    
                    override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters
                    ): UserAccount.ReadableProductPurchaseHistories.Edge.Node {
                        var _typename: String? = null
                        var _databaseId: String? = null
                        var _title: String? = null
                        var _subtitle: String? = null
                        var _purchasedAt: ZonedDateTime? = null
                        var _point: Int? = null
                        
                        while (true) {
                            when (reader.selectName(responseNames)) {
                                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                1 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                                2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                                // NullableStringAdapter accepts a JSON null, so a null subtitle
                                // and an absent subtitle both end up as null.
                                3 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                // purchasedAt is a custom scalar. Its adapter is looked up from
                                // customScalarAdapters by the DateTimeType schema type, so reading
                                // depends on what is registered there for that type.
                                4 -> _purchasedAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                                    .fromJson(reader, customScalarAdapters)
                                
                                // IntAdapter reads a JSON number as an Int.
                                5 -> _point = IntAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        
                        // Every field except subtitle goes through missingField. For example, a
                        // node with title and point but no databaseId fails and names databaseId.
                        return UserAccount.ReadableProductPurchaseHistories.Edge.Node(
                            __typename = _typename ?: missingField(reader, "__typename"),
                            databaseId = _databaseId ?: missingField(reader, "databaseId"),
                            title = _title ?: missingField(reader, "title"),
                            subtitle = _subtitle,
                            purchasedAt = _purchasedAt ?: missingField(reader, "purchasedAt"),
                            point = _point ?: missingField(reader, "point")
                        )
                    }
                    
                    /**
                     * Writes the six fields in declaration order. subtitle is written even when it
                     * is null.
                     */
                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: UserAccount.ReadableProductPurchaseHistories.Edge.Node
                    ) {
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                        writer.name("databaseId")
                        StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                        writer.name("title")
                        StringAdapter.toJson(writer, customScalarAdapters, value.title)
                        writer.name("subtitle")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
                        writer.name("purchasedAt")
                        // Uses the same registered adapter lookup as reading, so the form of the
                        // written date depends on that adapter.
                        customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                            .toJson(writer, customScalarAdapters, value.purchasedAt)
                        writer.name("point")
                        IntAdapter.toJson(writer, customScalarAdapters, value.point)
                    }
                }
            }
        }
    }
}
