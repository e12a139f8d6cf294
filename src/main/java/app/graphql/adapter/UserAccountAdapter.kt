/*
 * Reads the JSON of a user account's saved list into a nested object tree, and writes that tree
 * back out as JSON, through Apollo's Adapter interface. The tree runs from Data2 to userAccount,
 * then mylist, then a list of edges plus pageInfo. Each edge holds one series node with an author,
 * an optional ticket, three optional latest episodes and a latest volume. Each level is a nested
 * singleton object whose fromJson loops on selectName over its own RESPONSE_NAMES, keeps each
 * field in a local var and builds the model once the loop ends, while toJson writes the same keys
 * back in list order. Nested objects go through obj(false), arrays through list() and optional
 * objects through nullable(), and custom scalars are looked up in the CustomScalarAdapters passed
 * down from the root. The adapters keep no mutable state between calls.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.json.readTypename
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import app.graphql2.MyPageMyListQuery.Data2
import app.graphql2.MyPageMyListQuery.Data2.UserAccount
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist.Edge
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist.Edge.Node
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist.Edge.Node.Author
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist.Edge.Node.LatestEpisode
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist.Edge.Node.LatestFreeEpisode
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist.Edge.Node.LatestPaidEpisode
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist.Edge.Node.LatestVolume
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist.Edge.Node.LatestVolume.VolumeEdge
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist.Edge.Node.LatestVolume.VolumeEdge.OtherNode
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist.Edge.Node.LatestVolume.VolumeEdge.VolumeEdgeNode
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist.Edge.Node.LatestVolume.VolumeEdge.VolumeNode
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist.Edge.Node.Ticket
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist.PageInfo
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Root adapter for Data2. Its only field, userAccount, is required, so a response without that key
 * throws instead of producing a Data2.
 */
object UserAccountAdapter : Adapter<Data2> {
    /**
     * Calls selectName straight away without beginObject, so the caller must already have opened
     * the data object and must close it afterwards.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        // Stays null until the userAccount key is matched. If the key appears twice, the second
        // value replaces the first, because each match simply reassigns the var.
        var userAccount: UserAccount? = null
        while (true) {
            // selectName returns the position of the next key in RESPONSE_NAMES, so 0 means
            // userAccount. A result that matches no branch, as when no listed key remains, goes to
            // else and ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) calls beginObject and endObject around MyListAdapter's own loop
                // without buffering, so MyListAdapter only ever sees the inside of the userAccount
                // object.
                0 -> userAccount = MyListAdapter.obj(false)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField has return type Nothing, so it can only end by throwing. Data2 is therefore
        // built only when userAccount was actually read.
        return Data2(
            userAccount = userAccount ?: missingField(reader, "userAccount")
        )
    }

    /**
     * Writes only the key and value. The braces around them come from the caller, which mirrors
     * fromJson starting inside an already opened object.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data2
    ) {
        writer.name("userAccount")
        // Uses the same obj(false) wrapper as the read side, so the userAccount value is written
        // as a nested JSON object that MyListAdapter fills with its keys.
        MyListAdapter.obj(false).toJson(writer, customScalarAdapters, value.userAccount)
    }

    /**
     * The index of each entry is the branch number used in fromJson. Every nested object declares
     * its own private RESPONSE_NAMES, and the unqualified name in each loop resolves to the
     * innermost one, so each loop matches only its own keys.
     */
    private val RESPONSE_NAMES = listOf("userAccount")

    /**
     * Maps a UserAccount, whose single field is the required mylist connection.
     */
    private object MyListAdapter : Adapter<UserAccount> {
        // Follows the same loop shape as the root, but resolves against its own one-entry
        // RESPONSE_NAMES. Here index 0 means mylist, not userAccount.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAccount {
            var mylist: Mylist? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> mylist = ConnectionAdapter.obj(false)
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A userAccount object without a mylist key throws here instead of yielding an empty
            // account.
            return UserAccount(
                mylist = mylist ?: missingField(reader, "mylist")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters, value: UserAccount
        ) {
            writer.name("mylist")
            ConnectionAdapter.obj(false).toJson(writer, customScalarAdapters, value.mylist)
        }

        private val RESPONSE_NAMES = listOf("mylist")

        // Maps the mylist connection, a page of edges plus pagination info. Both keys are
        // required, but an empty edges array is accepted and gives an empty list.
        private object ConnectionAdapter : Adapter<Mylist> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Mylist {
                var edges: List<Edge>? = null
                var pageInfo: PageInfo? = null
                // The two keys may arrive in either order. If pageInfo comes first, branch 1 runs
                // on the first pass and branch 0 on the second, and the resulting Mylist is the
                // same.
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // list() reads a JSON array and applies the obj-wrapped EdgeAdapter to
                        // each element, so the list keeps the response order. The element adapter
                        // has no nullable() wrapper, so every element must be an object.
                        0 -> edges = EdgeAdapter.obj(false).list()
                            .fromJson(reader, customScalarAdapters)
                        1 -> pageInfo = PageInfoAdapter.obj(false)
                            .fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Both checks run only after the loop has consumed the whole object. If both keys
                // are absent, edges is checked first and is the one reported.
                return Mylist(
                    edges = edges ?: missingField(reader, "edges"),
                    pageInfo = pageInfo ?: missingField(reader, "pageInfo")
                )
            }

            // Always writes edges before pageInfo, whatever order the keys had when they were
            // read.
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters, value: Mylist
            ) {
                writer.name("edges")
                // The list() and obj(false) chain matches the read side, so edges is written as an
                // array of objects in list order.
                EdgeAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.edges)
                writer.name("pageInfo")
                PageInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
            }

            private val RESPONSE_NAMES = listOf("edges", "pageInfo")

            // Reads the pagination block. All three fields, including endCursor, are required, so
            // a page whose response has no endCursor key throws.
            private object PageInfoAdapter : Adapter<PageInfo> {
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
                    var __typename: String? = null
                    var endCursor: String? = null
                    var hasNextPage: Boolean? = null
                    while (true) {
                        // Index 0 is __typename, 1 is endCursor and 2 is hasNextPage. For example,
                        // keys arriving as hasNextPage, endCursor, __typename hit branches 2, 1
                        // and 0 in turn, and all three vars are set when the loop ends.
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                            2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Each absent key throws under its own JSON name. When several are missing,
                    // the first in this argument order is the one reported.
                    return PageInfo(
                        __typename = __typename ?: missingField(reader, "__typename"),
                        endCursor = endCursor ?: missingField(reader, "endCursor"),
                        hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage")
                    )
                }

                // Writes the three keys in RESPONSE_NAMES order, each through the same non-null
                // adapter that read it.
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters, value: PageInfo
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("endCursor")
                    StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
                    writer.name("hasNextPage")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
                }

                private val RESPONSE_NAMES = listOf("__typename", "endCursor", "hasNextPage")
            }

            // Maps one edge of the list. Each edge wraps exactly one required series node, which
            // is read inside its own object by SeriesAdapter.
            private object EdgeAdapter : Adapter<Edge> {
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
                    var node: Node? = null
                    while (true) {
                        // Only node is listed here. The loop therefore ends at the first key that
                        // is not node, after at most one read per node key.
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> node = SeriesAdapter.obj(false)
                                .fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // An edge object without a node key throws, so no Edge is ever built with a
                    // null node.
                    return Edge(
                        node = node ?: missingField(reader, "node")
                    )
                }

                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters, value: Edge
                ) {
                    writer.name("node")
                    // The node is written as a nested object through the same obj(false) wrapping
                    // that the read side uses.
                    SeriesAdapter.obj(false).toJson(writer, customScalarAdapters, value.node)
                }

                private val RESPONSE_NAMES = listOf("node")

                /**
                 * Reads the series node, the widest object in this file. It has sixteen keys:
                 * eight required (__typename, id, databaseId, title, author, hasNewEpisode,
                 * latestVolume, mylisted) and eight passed on as possibly null.
                 */
                private object SeriesAdapter : Adapter<Node> {
                    // Every key has a local var that starts as null. The optional ones are handed
                    // to the constructor unchanged, so an absent key and an explicit JSON null
                    // both give null.
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
                        var __typename: String? = null
                        // Held as Id while reading but passed to the constructor as graphqlId. The
                        // JSON key itself stays id.
                        var id: Id? = null
                        // The series databaseId is the SeriesId scalar, looked up by
                        // SeriesIdType.type. The episode and volume adapters instead read their
                        // databaseId as a plain String.
                        var databaseId: SeriesId? = null
                        var title: String? = null
                        var titleKana: String? = null
                        var author: Author? = null
                        var ticket: Ticket? = null
                        var hasNewEpisode: Boolean? = null
                        var latestEpisode: LatestEpisode? = null
                        var latestFreeEpisode: LatestFreeEpisode? = null
                        var latestPaidEpisode: LatestPaidEpisode? = null
                        var thumbnailUriTemplate: String? = null
                        var subThumbnailUriTemplate: String? = null
                        var latestVolume: LatestVolume? = null
                        var mylisted: Boolean? = null
                        var visitorCanReceiveNotification: Boolean? = null
                        while (true) {
                            // The branch number is the key's position in the sixteen-entry list
                            // below. For example, ticket is at position 6 and lands on branch 6.
                            // Inserting a name into the list without renumbering would move every
                            // later key onto the wrong adapter.
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                // The same IdScalar.type lookup is used in b. If the key
                                // differed between the two, a node written and read back would not
                                // yield the same Id.
                                1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                                // The scalar adapter is fetched from customScalarAdapters on every
                                // read. toJson uses the same SeriesIdType.type key, so a value is
                                // written by the same adapter that parsed it.
                                2 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                                // title is required: it is read by the non-null StringAdapter and
                                // guarded by missingField in the constructor call.
                                3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                                // Read through NullableStringAdapter rather than the StringAdapter used for title.
                                // In this file every optional string (titleKana and both thumbnail
                                // templates) uses NullableStringAdapter, and every required one uses StringAdapter.
                                4 -> titleKana = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                // author has no nullable() wrapper and is required below, so the
                                // value must be a JSON object containing at least a name.
                                5 -> author = AuthorAdapter.obj(false)
                                    .fromJson(reader, customScalarAdapters)
                                // Wrapped in IntAdapter, the same way as latestEpisode,
                                // latestFreeEpisode, latestPaidEpisode, freeTermStartAt and
                                // unlimitedChargeEndAt. Every field read this way is passed to its
                                // constructor without a fallback, so making one of them required
                                // means changing both the reader and the constructor argument.
                                6 -> ticket = TicketAdapter.obj(false).nullable()
                                    .fromJson(reader, customScalarAdapters)
                                // hasNewEpisode is required and read as a non-null Boolean.
                                7 -> hasNewEpisode = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                // Each of the three latest-episode fields has its own adapter
                                // wrapped in nullable(). A JSON null is returned as null without
                                // reaching the object adapter, and a missing key leaves the var
                                // null.
                                8 -> latestEpisode = EpisodeAdapter.obj(false).nullable()
                                    .fromJson(reader, customScalarAdapters)
                                9 -> latestFreeEpisode = FreeEpisodeAdapter.obj(false).nullable()
                                    .fromJson(reader, customScalarAdapters)
                                10 -> latestPaidEpisode = PaidEpisodeAdapter.obj(false).nullable()
                                    .fromJson(reader, customScalarAdapters)
                                // thumbnailUriTemplate and subThumbnailUriTemplate are both
                                // optional; each may be null or absent without failing the node.
                                11 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                12 -> subThumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                // Unlike the episode fields, latestVolume has no nullable()
                                // wrapper and is required below, so it must be present as an
                                // object with an edges array.
                                13 -> latestVolume = LatestVolumeAdapter.obj(false)
                                    .fromJson(reader, customScalarAdapters)
                                14 -> mylisted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                // hasNewEpisode and mylisted are read through BooleanAdapter and have
                                // fallbacks. This Boolean is read through NullableBooleanAdapter and is the only
                                // one on Node left without a fallback.
                                15 -> visitorCanReceiveNotification = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // Required fields throw through missingField in argument order. If both id
                        // and title are absent, the error names id because it is checked first.
                        return Node(
                            __typename = __typename ?: missingField(reader, "__typename"),
                            graphqlId = id ?: missingField(reader, "id"),
                            databaseId = databaseId ?: missingField(reader, "databaseId"),
                            title = title ?: missingField(reader, "title"),
                            titleKana = titleKana,
                            author = author ?: missingField(reader, "author"),
                            ticket = ticket,
                            hasNewEpisode = hasNewEpisode ?: missingField(reader, "hasNewEpisode"),
                            latestEpisode = latestEpisode,
                            latestFreeEpisode = latestFreeEpisode,
                            latestPaidEpisode = latestPaidEpisode,
                            thumbnailUriTemplate = thumbnailUriTemplate,
                            subThumbnailUriTemplate = subThumbnailUriTemplate,
                            latestVolume = latestVolume ?: missingField(reader, "latestVolume"),
                            mylisted = mylisted ?: missingField(reader, "mylisted"),
                            visitorCanReceiveNotification = visitorCanReceiveNotification
                        )
                    }

                    // Writes all sixteen keys in RESPONSE_NAMES order, optional ones included.
                    // Their nullable adapters write a null value as JSON null rather than leaving
                    // the key out.
                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters, value: Node
                    ) {
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                        writer.name("id")
                        // Writes value.graphqlId with the same IdScalar.type lookup used when
                        // reading.
                        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.graphqlId)
                        writer.name("databaseId")
                        customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                        writer.name("title")
                        StringAdapter.toJson(writer, customScalarAdapters, value.title)
                        writer.name("titleKana")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleKana)
                        writer.name("author")
                        AuthorAdapter.obj(false).toJson(writer, customScalarAdapters, value.author)
                        writer.name("ticket")
                        // Uses the same obj(false).nullable() chain as the read, so a null ticket
                        // is written as JSON null rather than as an empty object.
                        TicketAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.ticket)
                        writer.name("hasNewEpisode")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNewEpisode)
                        writer.name("latestEpisode")
                        EpisodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.latestEpisode)
                        writer.name("latestFreeEpisode")
                        FreeEpisodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.latestFreeEpisode)
                        writer.name("latestPaidEpisode")
                        PaidEpisodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.latestPaidEpisode)
                        writer.name("thumbnailUriTemplate")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
                        writer.name("subThumbnailUriTemplate")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailUriTemplate)
                        writer.name("latestVolume")
                        LatestVolumeAdapter.obj(false).toJson(writer, customScalarAdapters, value.latestVolume)
                        writer.name("mylisted")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.mylisted)
                        writer.name("visitorCanReceiveNotification")
                        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.visitorCanReceiveNotification)
                    }

                    // The index of each entry is the branch number in fromJson, and toJson writes
                    // the keys in this same order.
                    private val RESPONSE_NAMES =
                        listOf(
                            "__typename",
                            "id",
                            "databaseId",
                            "title",
                            "titleKana",
                            "author",
                            "ticket",
                            "hasNewEpisode",
                            "latestEpisode",
                            "latestFreeEpisode",
                            "latestPaidEpisode",
                            "thumbnailUriTemplate",
                            "subThumbnailUriTemplate",
                            "latestVolume",
                            "mylisted",
                            "visitorCanReceiveNotification"
                        )

                    // Maps the latestVolume connection, which has a single required edges array
                    // and no page info.
                    private object LatestVolumeAdapter : Adapter<LatestVolume> {
                        override fun fromJson(
                            reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters
                        ): LatestVolume {
                            var edges: List<VolumeEdge>? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    // An empty array gives an empty list and passes the required
                                    // check. Only an absent edges key throws.
                                    0 -> edges =
                                        VolumeEdgeAdapter.obj(false).list()
                                            .fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            return LatestVolume(
                                edges = edges ?: missingField(reader, "edges")
                            )
                        }

                        override fun toJson(
                            writer: JsonWriter,
                            customScalarAdapters: CustomScalarAdapters, value: LatestVolume
                        ) {
                            // Each element is written through obj(false), so every volume edge
                            // appears as its own JSON object in the array.
                            writer.name("edges")
                            VolumeEdgeAdapter.obj(false).list()
                                .toJson(writer, customScalarAdapters, value.edges)
                        }

                        private val RESPONSE_NAMES = listOf("edges")

                        // Maps one volume edge. It holds one required node whose concrete type
                        // VolumeNodeAdapter decides.
                        private object VolumeEdgeAdapter : Adapter<VolumeEdge> {
                            override fun fromJson(
                                reader: JsonReader,
                                customScalarAdapters: CustomScalarAdapters
                            ): VolumeEdge {
                                // Typed as the supertype VolumeEdgeNode, because the node comes
                                // back as either a VolumeNode or an OtherNode.
                                var node: VolumeEdgeNode? = null
                                while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        0 -> node = VolumeNodeAdapter.obj(false)
                                            .fromJson(reader, customScalarAdapters)
                                        else -> break
                                    }
                                }
                                // An edge without a node key throws, whatever the node's type
                                // would have been.
                                return VolumeEdge(
                                    node = node ?: missingField(reader, "node")
                                )
                            }

                            override fun toJson(
                                writer: JsonWriter,
                                customScalarAdapters: CustomScalarAdapters, value: VolumeEdge
                            ) {
                                writer.name("node")
                                VolumeNodeAdapter.obj(false)
                                    .toJson(writer, customScalarAdapters, value.node)
                            }

                            private val RESPONSE_NAMES = listOf("node")

                            // Chooses between two node models for the volume edge. The per-field
                            // work is done by the two nested helper objects rather than by
                            // separate Adapter instances.
                            private object VolumeNodeAdapter : Adapter<VolumeEdgeNode> {
                                // readTypename supplies the typename before the branch. The chosen
                                // helper then keeps reading the same open object and gets that
                                // typename as its starting value.
                                override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                                ): VolumeEdgeNode {
                                    // The node type is chosen by its __typename; anything other than a Volume keeps only the typename
                                    val __typename = reader.readTypename()
                                    // The match is an exact, case-sensitive String comparison. A
                                    // typename of volume in lowercase, for example, takes the
                                    // OtherNode branch.
                                    return when (__typename) {
                                        "Volume" -> VolumeNodeAdapter2.readVolumeNode(
                                            reader,
                                            customScalarAdapters,
                                            __typename
                                        )
                                        else -> OtherNodeAdapter.readTypenameOnly(
                                            reader,
                                            customScalarAdapters,
                                            __typename
                                        )
                                    }
                                }

                                // Dispatches on the value's runtime class, not on its __typename
                                // field. A VolumeNode whose __typename is not Volume is still
                                // written with all four fields.
                                override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters, value: VolumeEdgeNode
                                ) {
                                    // This when is a statement, so it has no else. A value of any
                                    // other VolumeEdgeNode subtype matches neither branch and
                                    // writes no fields.
                                    when (value) {
                                        is VolumeNode -> VolumeNodeAdapter2.writeVolumeNode(
                                            writer,
                                            customScalarAdapters,
                                            value
                                        )
                                        is OtherNode -> OtherNodeAdapter.writeTypenameOnly(
                                            writer,
                                            customScalarAdapters,
                                            value
                                        )
                                    }
                                }

                                // VolumeNodeAdapter2 holds the read and write for the Volume
                                // branch. The suppression covers the local var in readVolumeNode
                                // that reuses the parameter name __typename.
                                @Suppress("NAME_SHADOWING")
                                object VolumeNodeAdapter2 {
                                    /**
                                     * Takes the reader inside the node object, after the typename
                                     * has been read. All four fields are required in the result.
                                     */
                                    fun readVolumeNode(
                                        reader: JsonReader,
                                        customScalarAdapters: CustomScalarAdapters,
                                        __typename: String
                                    ): VolumeNode {
                                        // Starts from the typename already read, so the result
                                        // carries it even if __typename is not matched again in
                                        // this loop. A later __typename key overwrites it.
                                        var __typename: String? = __typename
                                        var id: Id? = null
                                        // The volume's databaseId is a plain String read by
                                        // StringAdapter, not the SeriesId scalar used on the
                                        // series node.
                                        var databaseId: String? = null
                                        var openAt: ZonedDateTime? = null
                                        while (true) {
                                            // Matches against this helper's own four-entry list,
                                            // in which index 3 is openAt.
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                0 -> __typename =
                                                    StringAdapter.fromJson(reader, customScalarAdapters)
                                                1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                                                    .fromJson(reader, customScalarAdapters)
                                                2 -> databaseId =
                                                    StringAdapter.fromJson(reader, customScalarAdapters)
                                                // openAt is required. By contrast, freeTermStartAt
                                                // in FreeEpisodeAdapter is read through IntAdapter and
                                                // may stay null.
                                                3 -> openAt =
                                                    customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                                                        .fromJson(reader, customScalarAdapters)
                                                else -> break
                                            }
                                        }
                                        // An absent id, databaseId or openAt throws here, naming
                                        // the JSON key.
                                        return VolumeNode(
                                            __typename = __typename
                                                ?: missingField(reader, "__typename"),
                                            graphqlId = id ?: missingField(reader, "id"),
                                            databaseId = databaseId
                                                ?: missingField(reader, "databaseId"),
                                            openAt = openAt ?: missingField(reader, "openAt")
                                        )
                                    }

                                    /**
                                     * Writes the four keys without opening or closing an object
                                     * itself. The obj(false) wrapper around VolumeNodeAdapter
                                     * supplies the braces.
                                     */
                                    fun writeVolumeNode(
                                        writer: JsonWriter,
                                        customScalarAdapters: CustomScalarAdapters,
                                        value: VolumeNode
                                    ) {
                                        writer.name("__typename")
                                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                        writer.name("id")
                                        // The Id handed to the scalar adapter is constructed from
                                        // value.id at write time.
                                        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                                            .toJson(writer, customScalarAdapters, Id(value.id))
                                        writer.name("databaseId")
                                        StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                                        writer.name("openAt")
                                        // Same DateTimeType lookup as the read, without
                                        // nullable(), which matches openAt being non-null in the
                                        // model.
                                        customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                                            .toJson(writer, customScalarAdapters, value.openAt)
                                    }

                                    /**
                                     * Indices 0 to 3 are __typename, id, databaseId and openAt, in
                                     * that order, for readVolumeNode's branches and for the write
                                     * order.
                                     */
                                    private val RESPONSE_NAMES = listOf("__typename", "id", "databaseId", "openAt")
                                }

                                // OtherNodeAdapter handles every typename except Volume and keeps
                                // only __typename. The suppression covers the same reuse of the
                                // parameter name as in VolumeNodeAdapter2.
                                @Suppress("NAME_SHADOWING")
                                object OtherNodeAdapter {
                                    /**
                                     * The loop still runs even though the typename is already
                                     * known, so that a later __typename key in the same object
                                     * replaces the passed-in value.
                                     */
                                    fun readTypenameOnly(
                                        reader: JsonReader,
                                        customScalarAdapters: CustomScalarAdapters,
                                        __typename: String
                                    ): OtherNode {
                                        var __typename: String? = __typename
                                        while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                0 -> __typename =
                                                    StringAdapter.fromJson(reader, customScalarAdapters)
                                                else -> break
                                            }
                                        }
                                        return OtherNode(
                                            __typename = __typename
                                                ?: missingField(reader, "__typename")
                                        )
                                    }

                                    /**
                                     * Writes a single __typename key. The enclosing object is
                                     * opened and closed by the obj(false) wrapper around
                                     * VolumeNodeAdapter.
                                     */
                                    fun writeTypenameOnly(
                                        writer: JsonWriter,
                                        customScalarAdapters: CustomScalarAdapters,
                                        value: OtherNode
                                    ) {
                                        writer.name("__typename")
                                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                    }

                                    private val RESPONSE_NAMES = listOf("__typename")
                                }
                            }
                        }
                    }

                    // Maps the latest paid episode: id, databaseId and publishedAt, all required
                    // once the object is present. Whether the object itself may be null is decided
                    // by the nullable() wrapper on the series node.
                    private object PaidEpisodeAdapter : Adapter<LatestPaidEpisode> {
                        override fun fromJson(
                            reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters
                        ): LatestPaidEpisode {
                            var id: Id? = null
                            var databaseId: String? = null
                            var publishedAt: ZonedDateTime? = null
                            // Branch 0 is id, 1 is databaseId and 2 is publishedAt. No __typename
                            // key is read at this level.
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> id =
                                        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                                            .fromJson(reader, customScalarAdapters)
                                    1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                                    // publishedAt goes through the DateTimeType scalar adapter
                                    // with no nullable() wrapper, so it must be a non-null
                                    // timestamp.
                                    2 -> publishedAt =
                                        customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                                            .fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            return LatestPaidEpisode(
                                graphqlId = id ?: missingField(reader, "id"),
                                databaseId = databaseId ?: missingField(
                                    reader,
                                    "databaseId"
                                ),
                                publishedAt = publishedAt
                                    ?: missingField(reader, "publishedAt")
                            )
                        }

                        /**
                         * Writes the three keys in list order. The Id passed to the scalar adapter
                         * is constructed from value.id, as in writeVolumeNode.
                         */
                        override fun toJson(
                            writer: JsonWriter,
                            customScalarAdapters: CustomScalarAdapters, value: LatestPaidEpisode
                        ) {
                            writer.name("id")
                            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                                .toJson(writer, customScalarAdapters, Id(value.id))
                            writer.name("databaseId")
                            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                            writer.name("publishedAt")
                            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                                .toJson(writer, customScalarAdapters, value.publishedAt)
                        }

                        private val RESPONSE_NAMES = listOf("id", "databaseId", "publishedAt")
                    }

                    // Maps the latest free episode. It has the same three required fields as
                    // PaidEpisodeAdapter plus freeTermStartAt, the one field here that may be
                    // null.
                    private object FreeEpisodeAdapter : Adapter<LatestFreeEpisode> {
                        override fun fromJson(
                            reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters
                        ): LatestFreeEpisode {
                            var id: Id? = null
                            var databaseId: String? = null
                            var publishedAt: ZonedDateTime? = null
                            var freeTermStartAt: ZonedDateTime? = null
                            // Branch 3 is freeTermStartAt. A response without that key leaves the
                            // var null, which the constructor accepts.
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> id =
                                        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                                            .fromJson(reader, customScalarAdapters)
                                    1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                                    2 -> publishedAt =
                                        customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                                            .fromJson(reader, customScalarAdapters)
                                    // Wrapped in IntAdapter, unlike publishedAt. This matches the
                                    // missing fallback for freeTermStartAt below.
                                    3 -> freeTermStartAt =
                                        (customScalarAdapters.responseAdapterFor<ZonedDateTime>(
                                                DateTimeType.type
                                            )).nullable()
                                            .fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            // The three required fields are checked here. freeTermStartAt is
                            // passed without a fallback, so an absent key and a JSON null both
                            // give null.
                            return LatestFreeEpisode(
                                graphqlId = id ?: missingField(reader, "id"),
                                databaseId = databaseId ?: missingField(
                                    reader,
                                    "databaseId"
                                ),
                                publishedAt = publishedAt
                                    ?: missingField(reader, "publishedAt"),
                                freeTermStartAt = freeTermStartAt
                            )
                        }

                        /**
                         * Writes the four keys in list order, so freeTermStartAt always appears,
                         * as JSON null when the value is null.
                         */
                        override fun toJson(
                            writer: JsonWriter,
                            customScalarAdapters: CustomScalarAdapters, value: LatestFreeEpisode
                        ) {
                            writer.name("id")
                            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                                .toJson(writer, customScalarAdapters, Id(value.id))
                            writer.name("databaseId")
                            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                            writer.name("publishedAt")
                            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                                .toJson(writer, customScalarAdapters, value.publishedAt)
                            // nullable() turns the ZonedDateTime adapter into one that accepts
                            // ZonedDateTime?. Without it, a possibly null freeTermStartAt could
                            // not be passed to toJson.
                            writer.name("freeTermStartAt")
                            (customScalarAdapters.responseAdapterFor<ZonedDateTime>(
                                    DateTimeType.type
                                )).nullable().toJson(writer, customScalarAdapters, value.freeTermStartAt)
                        }

                        private val RESPONSE_NAMES = listOf("id", "databaseId", "publishedAt", "freeTermStartAt")
                    }

                    // Maps the latest episode with the same three required fields and the same
                    // read and write order as the paid episode.
                    private object EpisodeAdapter : Adapter<LatestEpisode> {
                        override fun fromJson(
                            reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters
                        ): LatestEpisode {
                            var id: Id? = null
                            var databaseId: String? = null
                            var publishedAt: ZonedDateTime? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> id =
                                        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                                            .fromJson(reader, customScalarAdapters)
                                    1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                                    2 -> publishedAt =
                                        customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                                            .fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            // Each absent key throws under its JSON name. Id is checked first,
                            // then databaseId, then publishedAt.
                            return LatestEpisode(
                                graphqlId = id ?: missingField(reader, "id"),
                                databaseId = databaseId ?: missingField(
                                    reader,
                                    "databaseId"
                                ),
                                publishedAt = publishedAt
                                    ?: missingField(reader, "publishedAt")
                            )
                        }

                        /**
                         * Writes id, databaseId and publishedAt in that order. The Id is
                         * constructed from value.id before the scalar adapter writes it.
                         */
                        override fun toJson(
                            writer: JsonWriter,
                            customScalarAdapters: CustomScalarAdapters, value: LatestEpisode
                        ) {
                            writer.name("id")
                            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                                .toJson(writer, customScalarAdapters, Id(value.id))
                            writer.name("databaseId")
                            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                            writer.name("publishedAt")
                            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                                .toJson(writer, customScalarAdapters, value.publishedAt)
                        }

                        private val RESPONSE_NAMES = listOf("id", "databaseId", "publishedAt")
                    }

                    // Maps the author object, whose single name field is required. An author
                    // object without a name key throws.
                    private object AuthorAdapter : Adapter<Author> {
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Author {
                            var name: String? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            return Author(
                                name = name ?: missingField(reader, "name")
                            )
                        }

                        override fun toJson(
                            writer: JsonWriter,
                            customScalarAdapters: CustomScalarAdapters, value: Author
                        ) {
                            writer.name("name")
                            StringAdapter.toJson(writer, customScalarAdapters, value.name)
                        }

                        private val RESPONSE_NAMES = listOf("name")
                    }

                    // Maps the ticket state of a series. Once a ticket object is present,
                    // chargedAt, isCharged and availableUnlimitedCharge are required, and only
                    // unlimitedChargeEndAt may be null.
                    private object TicketAdapter : Adapter<Ticket> {
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ticket {
                            var chargedAt: ZonedDateTime? = null
                            var isCharged: Boolean? = null
                            var unlimitedChargeEndAt: ZonedDateTime? = null
                            var availableUnlimitedCharge: Boolean? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    // Required inside the ticket even though the ticket itself is
                                    // optional on the node. A null ticket never reaches this loop,
                                    // but a present ticket without chargedAt throws below.
                                    0 -> chargedAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
                                    1 -> isCharged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                    // Wrapped in IntAdapter like the other optional timestamps,
                                    // whereas chargedAt on the line above is not.
                                    2 -> unlimitedChargeEndAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable().fromJson(reader, customScalarAdapters)
                                    3 -> availableUnlimitedCharge = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            // For example, a ticket with chargedAt, isCharged false and
                            // availableUnlimitedCharge true, but no unlimitedChargeEndAt key,
                            // builds a Ticket whose end time is null. Dropping isCharged instead
                            // throws.
                            return Ticket(
                                chargedAt = chargedAt ?: missingField(reader, "chargedAt"),
                                isCharged = isCharged ?: missingField(reader, "isCharged"),
                                unlimitedChargeEndAt = unlimitedChargeEndAt,
                                availableUnlimitedCharge = availableUnlimitedCharge ?: missingField(reader, "availableUnlimitedCharge")
                            )
                        }

                        /**
                         * Writes the four keys in list order. A null unlimitedChargeEndAt is
                         * written as JSON null through the nullable() scalar adapter.
                         */
                        override fun toJson(
                            writer: JsonWriter,
                            customScalarAdapters: CustomScalarAdapters, value: Ticket
                        ) {
                            writer.name("chargedAt")
                            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.chargedAt)
                            writer.name("isCharged")
                            BooleanAdapter.toJson(writer, customScalarAdapters, value.isCharged)
                            writer.name("unlimitedChargeEndAt")
                            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable().toJson(writer, customScalarAdapters, value.unlimitedChargeEndAt)
                            writer.name("availableUnlimitedCharge")
                            BooleanAdapter.toJson(writer, customScalarAdapters, value.availableUnlimitedCharge)
                        }

                        /**
                         * Gives the branch numbers in fromJson: 0 is chargedAt, 1 isCharged, 2
                         * unlimitedChargeEndAt and 3 availableUnlimitedCharge.
                         */
                        private val RESPONSE_NAMES = listOf("chargedAt", "isCharged", "unlimitedChargeEndAt", "availableUnlimitedCharge")
                    }
                }
            }
        }
    }
}
