package app.graphql.adapter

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
 * Root of a nested adapter tree for MyPageMyListQuery data: userAccount, then mylist, then edges
 * and pageInfo, then each series node with its author, ticket, episodes and latest volume. At
 * every level, a reads and b writes, and the two must stay mirror images so a written value reads
 * back the same.
 */
object UserAccountAdapter : r1.a_2<Data2> {
    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data2 {
        var userAccount: UserAccount? = null
        while (true) {
            // Each pass handles one field, and the returned value is a position in RESPONSE_NAMES,
            // so 0 means "userAccount". Any value without a branch ends the loop. A field that
            // never appears leaves userAccount null, and construction then goes to the fallback
            // below.
            when (reader.a2(RESPONSE_NAMES)) {
                0 -> userAccount = r1.b_2.d(MyListAdapter, false)
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The string given with the fallback is the same as the entry in RESPONSE_NAMES. Keep the
        // two equal when renaming a field.
        return Data2(
            userAccount = userAccount ?: r1.f.a(reader, "userAccount")
        )
    }

    override fun b(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        value: Data2
    ) {
        writer.y1("userAccount")
        // Uses the same wrapped adapter as the reader. Changing one side alone would make written
        // data unreadable by a.
        r1.b_2.d(MyListAdapter, false).b(writer, customScalarAdapters, value.userAccount)
    }

    /**
     * Positions in this list are the branch numbers in a.
     */
    private val RESPONSE_NAMES = listOf("userAccount")

    private object MyListAdapter : r1.a_2<UserAccount> {
        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): UserAccount {
            var mylist: Mylist? = null
            while (true) {
                when (reader.a2(RESPONSE_NAMES)) {
                    0 -> mylist = r1.b_2.d(ConnectionAdapter, false)
                        .a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fallback name "mylist" must match RESPONSE_NAMES below.
            return UserAccount(
                mylist = mylist ?: r1.f.a(reader, "mylist")
            )
        }

        override fun b(
            writer: v1.h,
            customScalarAdapters: r1.v_2, value: UserAccount
        ) {
            writer.y1("mylist")
            r1.b_2.d(ConnectionAdapter, false).b(writer, customScalarAdapters, value.mylist)
        }

        private val RESPONSE_NAMES = listOf("mylist")

        // Reads one connection page: the list of edges plus its pageInfo.
        private object ConnectionAdapter : r1.a_2<Mylist> {
            override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Mylist {
                var edges: List<Edge>? = null
                var pageInfo: PageInfo? = null
                while (true) {
                    when (reader.a2(RESPONSE_NAMES)) {
                        // The wrapped adapter yields a List<Edge>, and each element is read
                        // through EdgeAdapter. An empty list is still non-null and does not reach
                        // the fallback.
                        0 -> edges = r1.b_2.a(r1.b_2.d(EdgeAdapter, false))
                            .a(reader, customScalarAdapters)
                        1 -> pageInfo = r1.b_2.d(PageInfoAdapter, false)
                            .a(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Both edges and pageInfo are required; only a missing or null value reaches a
                // fallback.
                return Mylist(
                    edges = edges ?: r1.f.a(reader, "edges"),
                    pageInfo = pageInfo ?: r1.f.a(reader, "pageInfo")
                )
            }

            override fun b(
                writer: v1.h,
                customScalarAdapters: r1.v_2, value: Mylist
            ) {
                writer.y1("edges")
                // Wrapped exactly as in the reader; the two must change together.
                r1.b_2.a(r1.b_2.d(EdgeAdapter, false)).b(writer, customScalarAdapters, value.edges)
                writer.y1("pageInfo")
                r1.b_2.d(PageInfoAdapter, false).b(writer, customScalarAdapters, value.pageInfo)
            }

            // Index 0 is edges and index 1 is pageInfo, matching the branches in a.
            private val RESPONSE_NAMES = listOf("edges", "pageInfo")

            // Reads __typename, endCursor and hasNextPage; all three are treated as required.
            private object PageInfoAdapter : r1.a_2<PageInfo> {
                override fun a(reader: v1.f, customScalarAdapters: r1.v_2): PageInfo {
                    var __typename: String? = null
                    var endCursor: String? = null
                    var hasNextPage: Boolean? = null
                    while (true) {
                        when (reader.a2(RESPONSE_NAMES)) {
                            0 -> __typename = r1.b_2.a.a(reader, customScalarAdapters)
                            1 -> endCursor = r1.b_2.a.a(reader, customScalarAdapters)
                            2 -> hasNextPage = r1.b_2.f.a(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // endCursor gets a fallback just like hasNextPage, unlike the optional string
                    // fields on Node.
                    return PageInfo(
                        __typename = __typename ?: r1.f.a(reader, "__typename"),
                        endCursor = endCursor ?: r1.f.a(reader, "endCursor"),
                        hasNextPage = hasNextPage ?: r1.f.a(reader, "hasNextPage")
                    )
                }

                override fun b(
                    writer: v1.h,
                    customScalarAdapters: r1.v_2, value: PageInfo
                ) {
                    writer.y1("__typename")
                    r1.b_2.a.b(writer, customScalarAdapters, value.__typename)
                    writer.y1("endCursor")
                    r1.b_2.a.b(writer, customScalarAdapters, value.endCursor)
                    writer.y1("hasNextPage")
                    r1.b_2.f.b(writer, customScalarAdapters, value.hasNextPage)
                }

                private val RESPONSE_NAMES = listOf("__typename", "endCursor", "hasNextPage")
            }

            // Each edge holds exactly one series node, which is required.
            private object EdgeAdapter : r1.a_2<Edge> {
                override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Edge {
                    var node: Node? = null
                    while (true) {
                        when (reader.a2(RESPONSE_NAMES)) {
                            0 -> node = r1.b_2.d(SeriesAdapter, false)
                                .a(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    return Edge(
                        node = node ?: r1.f.a(reader, "node")
                    )
                }

                override fun b(
                    writer: v1.h,
                    customScalarAdapters: r1.v_2, value: Edge
                ) {
                    writer.y1("node")
                    r1.b_2.d(SeriesAdapter, false).b(writer, customScalarAdapters, value.node)
                }

                private val RESPONSE_NAMES = listOf("node")

                /**
                 * Reads one series entry of the list. Branch numbers follow RESPONSE_NAMES below,
                 * and the writer in b emits the same fields in the same order.
                 */
                private object SeriesAdapter : r1.a_2<Node> {
                    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Node {
                        var __typename: String? = null
                        var id: Id? = null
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
                            // Each branch only assigns, so if a field arrives twice the later read
                            // wins.
                            when (reader.a2(RESPONSE_NAMES)) {
                                0 -> __typename = r1.b_2.a.a(reader, customScalarAdapters)
                                // The same IdScalar.getType() lookup is used in b. If the key
                                // differed between the two, a node written and read back would not
                                // yield the same Id.
                                1 -> id = customScalarAdapters.h<Id>(IdScalar.getType()).a(reader, customScalarAdapters)
                                // Only the series-level databaseId goes through SeriesIdType.
                                // Episode and volume databaseId values are plain strings, so the
                                // two are not interchangeable.
                                2 -> databaseId = customScalarAdapters.h<SeriesId>(SeriesIdType.getType()).a(reader, customScalarAdapters)
                                3 -> title = r1.b_2.a.a(reader, customScalarAdapters)
                                // Read through r1.b_2.i rather than the r1.b_2.a used for title.
                                // In this file every optional string (titleKana and both thumbnail
                                // templates) uses r1.b_2.i, and every required one uses r1.b_2.a.
                                4 -> titleKana = r1.b_2.i.a(reader, customScalarAdapters)
                                5 -> author = r1.b_2.d(AuthorAdapter, false)
                                    .a(reader, customScalarAdapters)
                                // Wrapped in r1.b_2.b, the same way as latestEpisode,
                                // latestFreeEpisode, latestPaidEpisode, freeTermStartAt and
                                // unlimitedChargeEndAt. Every field read this way is passed to its
                                // constructor without a fallback, so making one of them required
                                // means changing both the reader and the constructor argument.
                                6 -> ticket = r1.b_2.b(r1.b_2.d(TicketAdapter, false))
                                    .a(reader, customScalarAdapters)
                                7 -> hasNewEpisode = r1.b_2.f.a(reader, customScalarAdapters)
                                8 -> latestEpisode = r1.b_2.b(r1.b_2.d(EpisodeAdapter, false))
                                    .a(reader, customScalarAdapters)
                                9 -> latestFreeEpisode = r1.b_2.b(r1.b_2.d(FreeEpisodeAdapter, false))
                                    .a(reader, customScalarAdapters)
                                10 -> latestPaidEpisode = r1.b_2.b(r1.b_2.d(PaidEpisodeAdapter, false))
                                    .a(reader, customScalarAdapters)
                                11 -> thumbnailUriTemplate = r1.b_2.i.a(reader, customScalarAdapters)
                                12 -> subThumbnailUriTemplate = r1.b_2.i.a(reader, customScalarAdapters)
                                13 -> latestVolume = r1.b_2.d(LatestVolumeAdapter, false)
                                    .a(reader, customScalarAdapters)
                                14 -> mylisted = r1.b_2.f.a(reader, customScalarAdapters)
                                // hasNewEpisode and mylisted are read through r1.b_2.f and have
                                // fallbacks. This Boolean is read through r1.b_2.l and is the only
                                // one on Node left without a fallback.
                                15 -> visitorCanReceiveNotification = r1.b_2.l.a(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // Only the fields given a fallback are required. titleKana, ticket, the
                        // three episode fields, both thumbnail templates and
                        // visitorCanReceiveNotification may stay null and pass straight through.
                        // latestVolume is required even though every episode field is optional.
                        return Node(
                            __typename = __typename ?: r1.f.a(reader, "__typename"),
                            id = id ?: r1.f.a(reader, "id"),
                            databaseId = databaseId ?: r1.f.a(reader, "databaseId"),
                            title = title ?: r1.f.a(reader, "title"),
                            titleKana = titleKana,
                            author = author ?: r1.f.a(reader, "author"),
                            ticket = ticket,
                            hasNewEpisode = hasNewEpisode ?: r1.f.a(reader, "hasNewEpisode"),
                            latestEpisode = latestEpisode,
                            latestFreeEpisode = latestFreeEpisode,
                            latestPaidEpisode = latestPaidEpisode,
                            thumbnailUriTemplate = thumbnailUriTemplate,
                            subThumbnailUriTemplate = subThumbnailUriTemplate,
                            latestVolume = latestVolume ?: r1.f.a(reader, "latestVolume"),
                            mylisted = mylisted ?: r1.f.a(reader, "mylisted"),
                            visitorCanReceiveNotification = visitorCanReceiveNotification
                        )
                    }

                    override fun b(
                        writer: v1.h,
                        customScalarAdapters: r1.v_2, value: Node
                    ) {
                        // Written in RESPONSE_NAMES order using separate name literals, so a
                        // renamed field must be changed both here and in the list.
                        writer.y1("__typename")
                        r1.b_2.a.b(writer, customScalarAdapters, value.__typename)
                        writer.y1("id")
                        customScalarAdapters.h<Id>(IdScalar.getType()).b(writer, customScalarAdapters, value.id)
                        writer.y1("databaseId")
                        customScalarAdapters.h<SeriesId>(SeriesIdType.getType()).b(writer, customScalarAdapters, value.databaseId)
                        writer.y1("title")
                        r1.b_2.a.b(writer, customScalarAdapters, value.title)
                        writer.y1("titleKana")
                        r1.b_2.i.b(writer, customScalarAdapters, value.titleKana)
                        writer.y1("author")
                        r1.b_2.d(AuthorAdapter, false).b(writer, customScalarAdapters, value.author)
                        writer.y1("ticket")
                        r1.b_2.b(r1.b_2.d(TicketAdapter, false)).b(writer, customScalarAdapters, value.ticket)
                        writer.y1("hasNewEpisode")
                        r1.b_2.f.b(writer, customScalarAdapters, value.hasNewEpisode)
                        writer.y1("latestEpisode")
                        r1.b_2.b(r1.b_2.d(EpisodeAdapter, false)).b(writer, customScalarAdapters, value.latestEpisode)
                        writer.y1("latestFreeEpisode")
                        r1.b_2.b(r1.b_2.d(FreeEpisodeAdapter, false)).b(writer, customScalarAdapters, value.latestFreeEpisode)
                        writer.y1("latestPaidEpisode")
                        r1.b_2.b(r1.b_2.d(PaidEpisodeAdapter, false)).b(writer, customScalarAdapters, value.latestPaidEpisode)
                        writer.y1("thumbnailUriTemplate")
                        r1.b_2.i.b(writer, customScalarAdapters, value.thumbnailUriTemplate)
                        writer.y1("subThumbnailUriTemplate")
                        r1.b_2.i.b(writer, customScalarAdapters, value.subThumbnailUriTemplate)
                        writer.y1("latestVolume")
                        r1.b_2.d(LatestVolumeAdapter, false).b(writer, customScalarAdapters, value.latestVolume)
                        writer.y1("mylisted")
                        r1.b_2.f.b(writer, customScalarAdapters, value.mylisted)
                        writer.y1("visitorCanReceiveNotification")
                        r1.b_2.l.b(writer, customScalarAdapters, value.visitorCanReceiveNotification)
                    }

                    // The branch numbers 0 to 15 in a are positions in this list. Inserting a name
                    // in the middle renumbers every branch after it. The writer in b repeats these
                    // names as its own string literals in the same order, so a rename must be made
                    // in both places.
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

                    // Reads the latestVolume connection, whose edges list is required but may be
                    // empty.
                    private object LatestVolumeAdapter : r1.a_2<LatestVolume> {
                        override fun a(
                            reader: v1.f,
                            customScalarAdapters: r1.v_2
                        ): LatestVolume {
                            var edges: List<VolumeEdge>? = null
                            while (true) {
                                when (reader.a2(RESPONSE_NAMES)) {
                                    // Each element goes through VolumeEdgeAdapter. An empty list
                                    // passes the fallback check below, since only null reaches it.
                                    0 -> edges =
                                        r1.b_2.a(r1.b_2.d(VolumeEdgeAdapter, false))
                                            .a(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            return LatestVolume(
                                edges = edges ?: r1.f.a(reader, "edges")
                            )
                        }

                        override fun b(
                            writer: v1.h,
                            customScalarAdapters: r1.v_2, value: LatestVolume
                        ) {
                            writer.y1("edges")
                            r1.b_2.a(r1.b_2.d(VolumeEdgeAdapter, false))
                                .b(writer, customScalarAdapters, value.edges)
                        }

                        private val RESPONSE_NAMES = listOf("edges")

                        // An edge with one required node whose concrete class depends on its
                        // __typename.
                        private object VolumeEdgeAdapter : r1.a_2<VolumeEdge> {
                            override fun a(
                                reader: v1.f,
                                customScalarAdapters: r1.v_2
                            ): VolumeEdge {
                                var node: VolumeEdgeNode? = null
                                while (true) {
                                    when (reader.a2(RESPONSE_NAMES)) {
                                        0 -> node = r1.b_2.d(VolumeNodeAdapter, false)
                                            .a(reader, customScalarAdapters)
                                        else -> break
                                    }
                                }
                                return VolumeEdge(
                                    node = node ?: r1.f.a(reader, "node")
                                )
                            }

                            override fun b(
                                writer: v1.h,
                                customScalarAdapters: r1.v_2, value: VolumeEdge
                            ) {
                                writer.y1("node")
                                r1.b_2.d(VolumeNodeAdapter, false)
                                    .b(writer, customScalarAdapters, value.node)
                            }

                            private val RESPONSE_NAMES = listOf("node")

                            // Reads a node that is either a VolumeNode or an OtherNode. The
                            // typename decides which of the two adapter objects below reads the
                            // remaining fields.
                            private object VolumeNodeAdapter : r1.a_2<VolumeEdgeNode> {
                                override fun a(
                                    reader: v1.f,
                                    customScalarAdapters: r1.v_2
                                ): VolumeEdgeNode {
                                    // The node type is chosen by its __typename; anything other than a Volume keeps only the typename
                                    val typename = v1.g.a(reader)
                                    // Matched on the exact string "Volume". Any other typename,
                                    // including one that differs only in case, becomes an
                                    // OtherNode that keeps nothing but the typename.
                                    return when (typename) {
                                        "Volume" -> VolumeNodeAdapter2.readVolumeNode(
                                            reader,
                                            customScalarAdapters,
                                            typename
                                        )
                                        else -> OtherNodeAdapter.readTypenameOnly(
                                            reader,
                                            customScalarAdapters,
                                            typename
                                        )
                                    }
                                }

                                override fun b(
                                    writer: v1.h,
                                    customScalarAdapters: r1.v_2, value: VolumeEdgeNode
                                ) {
                                    // Chooses the writer by Kotlin subtype rather than by the
                                    // stored __typename string.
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

                                // Suppressed because the local var __typename in readVolumeNode
                                // shadows the parameter of the same name.
                                @Suppress("NAME_SHADOWING")
                                object VolumeNodeAdapter2 {
                                    fun readVolumeNode(
                                        reader: v1.f,
                                        customScalarAdapters: r1.v_2,
                                        __typename: String
                                    ): VolumeNode {
                                        // Seeded with the typename passed in from
                                        // VolumeNodeAdapter.a, so a body that does not repeat
                                        // __typename still produces it. A __typename read at index
                                        // 0 replaces the seeded value.
                                        var __typename: String? = __typename
                                        var id: Id? = null
                                        // A plain String here, not a SeriesId as on Node.
                                        var databaseId: String? = null
                                        var openAt: ZonedDateTime? = null
                                        while (true) {
                                            when (reader.a2(RESPONSE_NAMES)) {
                                                0 -> __typename =
                                                    r1.b_2.a.a(reader, customScalarAdapters)
                                                1 -> id = customScalarAdapters.h<Id>(IdScalar.getType())
                                                    .a(reader, customScalarAdapters)
                                                2 -> databaseId =
                                                    r1.b_2.a.a(reader, customScalarAdapters)
                                                // openAt is required. By contrast, freeTermStartAt
                                                // in FreeEpisodeAdapter is read through r1.b_2.b and
                                                // may stay null.
                                                3 -> openAt =
                                                    customScalarAdapters.h<ZonedDateTime>(DateTimeType.getType())
                                                        .a(reader, customScalarAdapters)
                                                else -> break
                                            }
                                        }
                                        return VolumeNode(
                                            __typename = __typename
                                                ?: r1.f.a(reader, "__typename"),
                                            id = id ?: r1.f.a(reader, "id"),
                                            databaseId = databaseId
                                                ?: r1.f.a(reader, "databaseId"),
                                            openAt = openAt ?: r1.f.a(reader, "openAt")
                                        )
                                    }

                                    /**
                                     * Writes all four Volume fields in RESPONSE_NAMES order,
                                     * including __typename, so a reader can choose the Volume
                                     * branch again.
                                     */
                                    fun writeVolumeNode(
                                        writer: v1.h,
                                        customScalarAdapters: r1.v_2,
                                        value: VolumeNode
                                    ) {
                                        writer.y1("__typename")
                                        r1.b_2.a.b(writer, customScalarAdapters, value.__typename)
                                        writer.y1("id")
                                        customScalarAdapters.h<Id>(IdScalar.getType())
                                            .b(writer, customScalarAdapters, value.id)
                                        writer.y1("databaseId")
                                        r1.b_2.a.b(writer, customScalarAdapters, value.databaseId)
                                        writer.y1("openAt")
                                        customScalarAdapters.h<ZonedDateTime>(DateTimeType.getType())
                                            .b(writer, customScalarAdapters, value.openAt)
                                    }

                                    /**
                                     * Indices 0 to 3 match the branches in readVolumeNode.
                                     */
                                    private val RESPONSE_NAMES = listOf("__typename", "id", "databaseId", "openAt")
                                }

                                @Suppress("NAME_SHADOWING")
                                object OtherNodeAdapter {
                                    fun readTypenameOnly(
                                        reader: v1.f,
                                        customScalarAdapters: r1.v_2,
                                        __typename: String
                                    ): OtherNode {
                                        // Same seeding as in readVolumeNode, with index 0
                                        // overriding the passed-in typename.
                                        var __typename: String? = __typename
                                        while (true) {
                                            when (reader.a2(RESPONSE_NAMES)) {
                                                0 -> __typename =
                                                    r1.b_2.a.a(reader, customScalarAdapters)
                                                else -> break
                                            }
                                        }
                                        return OtherNode(
                                            __typename = __typename
                                                ?: r1.f.a(reader, "__typename")
                                        )
                                    }

                                    /**
                                     * Writes only __typename, so any other fields the node had are
                                     * not written back.
                                     */
                                    fun writeTypenameOnly(
                                        writer: v1.h,
                                        customScalarAdapters: r1.v_2,
                                        value: OtherNode
                                    ) {
                                        writer.y1("__typename")
                                        r1.b_2.a.b(writer, customScalarAdapters, value.__typename)
                                    }

                                    private val RESPONSE_NAMES = listOf("__typename")
                                }
                            }
                        }
                    }

                    // Has the same three fields and types as EpisodeAdapter. It is still a
                    // separate object because it builds LatestPaidEpisode rather than
                    // LatestEpisode.
                    private object PaidEpisodeAdapter : r1.a_2<LatestPaidEpisode> {
                        override fun a(
                            reader: v1.f,
                            customScalarAdapters: r1.v_2
                        ): LatestPaidEpisode {
                            var id: Id? = null
                            var databaseId: String? = null
                            var publishedAt: ZonedDateTime? = null
                            while (true) {
                                when (reader.a2(RESPONSE_NAMES)) {
                                    0 -> id =
                                        customScalarAdapters.h<Id>(IdScalar.getType())
                                            .a(reader, customScalarAdapters)
                                    1 -> databaseId = r1.b_2.a.a(reader, customScalarAdapters)
                                    2 -> publishedAt =
                                        customScalarAdapters.h<ZonedDateTime>(DateTimeType.getType())
                                            .a(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            // All three fields are required; the whole object is optional only at
                            // the Node level.
                            return LatestPaidEpisode(
                                id = id ?: r1.f.a(reader, "id"),
                                databaseId = databaseId ?: r1.f.a(
                                    reader,
                                    "databaseId"
                                ),
                                publishedAt = publishedAt
                                    ?: r1.f.a(reader, "publishedAt")
                            )
                        }

                        override fun b(
                            writer: v1.h,
                            customScalarAdapters: r1.v_2, value: LatestPaidEpisode
                        ) {
                            writer.y1("id")
                            customScalarAdapters.h<Id>(IdScalar.getType())
                                .b(writer, customScalarAdapters, value.id)
                            writer.y1("databaseId")
                            r1.b_2.a.b(writer, customScalarAdapters, value.databaseId)
                            writer.y1("publishedAt")
                            customScalarAdapters.h<ZonedDateTime>(DateTimeType.getType())
                                .b(writer, customScalarAdapters, value.publishedAt)
                        }

                        private val RESPONSE_NAMES = listOf("id", "databaseId", "publishedAt")
                    }

                    // Same fields as EpisodeAdapter plus freeTermStartAt, which is the only
                    // optional one.
                    private object FreeEpisodeAdapter : r1.a_2<LatestFreeEpisode> {
                        override fun a(
                            reader: v1.f,
                            customScalarAdapters: r1.v_2
                        ): LatestFreeEpisode {
                            var id: Id? = null
                            var databaseId: String? = null
                            var publishedAt: ZonedDateTime? = null
                            var freeTermStartAt: ZonedDateTime? = null
                            while (true) {
                                when (reader.a2(RESPONSE_NAMES)) {
                                    0 -> id =
                                        customScalarAdapters.h<Id>(IdScalar.getType())
                                            .a(reader, customScalarAdapters)
                                    1 -> databaseId = r1.b_2.a.a(reader, customScalarAdapters)
                                    2 -> publishedAt =
                                        customScalarAdapters.h<ZonedDateTime>(DateTimeType.getType())
                                            .a(reader, customScalarAdapters)
                                    // Wrapped in r1.b_2.b, unlike publishedAt. This matches the
                                    // missing fallback for freeTermStartAt below.
                                    3 -> freeTermStartAt =
                                        r1.b_2.b(
                                            customScalarAdapters.h<ZonedDateTime>(
                                                DateTimeType.getType()
                                            )
                                        )
                                            .a(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            // freeTermStartAt has no fallback and stays null when absent.
                            return LatestFreeEpisode(
                                id = id ?: r1.f.a(reader, "id"),
                                databaseId = databaseId ?: r1.f.a(
                                    reader,
                                    "databaseId"
                                ),
                                publishedAt = publishedAt
                                    ?: r1.f.a(reader, "publishedAt"),
                                freeTermStartAt = freeTermStartAt
                            )
                        }

                        override fun b(
                            writer: v1.h,
                            customScalarAdapters: r1.v_2, value: LatestFreeEpisode
                        ) {
                            writer.y1("id")
                            customScalarAdapters.h<Id>(IdScalar.getType())
                                .b(writer, customScalarAdapters, value.id)
                            writer.y1("databaseId")
                            r1.b_2.a.b(writer, customScalarAdapters, value.databaseId)
                            writer.y1("publishedAt")
                            customScalarAdapters.h<ZonedDateTime>(DateTimeType.getType())
                                .b(writer, customScalarAdapters, value.publishedAt)
                            writer.y1("freeTermStartAt")
                            // Wrapped the same way as in the reader so a null freeTermStartAt
                            // round-trips.
                            r1.b_2.b(
                                customScalarAdapters.h<ZonedDateTime>(
                                    DateTimeType.getType()
                                )
                            ).b(writer, customScalarAdapters, value.freeTermStartAt)
                        }

                        private val RESPONSE_NAMES = listOf("id", "databaseId", "publishedAt", "freeTermStartAt")
                    }

                    // Reads latestEpisode. Its id, databaseId and publishedAt are all required
                    // once the episode itself is present.
                    private object EpisodeAdapter : r1.a_2<LatestEpisode> {
                        override fun a(
                            reader: v1.f,
                            customScalarAdapters: r1.v_2
                        ): LatestEpisode {
                            var id: Id? = null
                            var databaseId: String? = null
                            var publishedAt: ZonedDateTime? = null
                            while (true) {
                                when (reader.a2(RESPONSE_NAMES)) {
                                    0 -> id =
                                        customScalarAdapters.h<Id>(IdScalar.getType())
                                            .a(reader, customScalarAdapters)
                                    1 -> databaseId = r1.b_2.a.a(reader, customScalarAdapters)
                                    2 -> publishedAt =
                                        customScalarAdapters.h<ZonedDateTime>(DateTimeType.getType())
                                            .a(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            return LatestEpisode(
                                id = id ?: r1.f.a(reader, "id"),
                                databaseId = databaseId ?: r1.f.a(
                                    reader,
                                    "databaseId"
                                ),
                                publishedAt = publishedAt
                                    ?: r1.f.a(reader, "publishedAt")
                            )
                        }

                        override fun b(
                            writer: v1.h,
                            customScalarAdapters: r1.v_2, value: LatestEpisode
                        ) {
                            writer.y1("id")
                            customScalarAdapters.h<Id>(IdScalar.getType())
                                .b(writer, customScalarAdapters, value.id)
                            writer.y1("databaseId")
                            r1.b_2.a.b(writer, customScalarAdapters, value.databaseId)
                            writer.y1("publishedAt")
                            customScalarAdapters.h<ZonedDateTime>(DateTimeType.getType())
                                .b(writer, customScalarAdapters, value.publishedAt)
                        }

                        private val RESPONSE_NAMES = listOf("id", "databaseId", "publishedAt")
                    }

                    // Author carries only a required name; the author field itself is also
                    // required on Node.
                    private object AuthorAdapter : r1.a_2<Author> {
                        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Author {
                            var name: String? = null
                            while (true) {
                                when (reader.a2(RESPONSE_NAMES)) {
                                    0 -> name = r1.b_2.a.a(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            return Author(
                                name = name ?: r1.f.a(reader, "name")
                            )
                        }

                        override fun b(
                            writer: v1.h,
                            customScalarAdapters: r1.v_2, value: Author
                        ) {
                            writer.y1("name")
                            r1.b_2.a.b(writer, customScalarAdapters, value.name)
                        }

                        private val RESPONSE_NAMES = listOf("name")
                    }

                    // Reads the optional ticket on Node. Inside it, only unlimitedChargeEndAt may
                    // be null.
                    private object TicketAdapter : r1.a_2<Ticket> {
                        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Ticket {
                            var chargedAt: ZonedDateTime? = null
                            var isCharged: Boolean? = null
                            var unlimitedChargeEndAt: ZonedDateTime? = null
                            var availableUnlimitedCharge: Boolean? = null
                            while (true) {
                                when (reader.a2(RESPONSE_NAMES)) {
                                    0 -> chargedAt = customScalarAdapters.h<ZonedDateTime>(DateTimeType.getType()).a(reader, customScalarAdapters)
                                    1 -> isCharged = r1.b_2.f.a(reader, customScalarAdapters)
                                    // Wrapped in r1.b_2.b like the other optional timestamps,
                                    // whereas chargedAt on the line above is not.
                                    2 -> unlimitedChargeEndAt = r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.getType())).a(reader, customScalarAdapters)
                                    3 -> availableUnlimitedCharge = r1.b_2.f.a(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            // chargedAt, isCharged and availableUnlimitedCharge are required.
                            // unlimitedChargeEndAt passes through as null when absent.
                            return Ticket(
                                chargedAt = chargedAt ?: r1.f.a(reader, "chargedAt"),
                                isCharged = isCharged ?: r1.f.a(reader, "isCharged"),
                                unlimitedChargeEndAt = unlimitedChargeEndAt,
                                availableUnlimitedCharge = availableUnlimitedCharge ?: r1.f.a(reader, "availableUnlimitedCharge")
                            )
                        }

                        override fun b(
                            writer: v1.h,
                            customScalarAdapters: r1.v_2, value: Ticket
                        ) {
                            writer.y1("chargedAt")
                            customScalarAdapters.h<ZonedDateTime>(DateTimeType.getType()).b(writer, customScalarAdapters, value.chargedAt)
                            writer.y1("isCharged")
                            r1.b_2.f.b(writer, customScalarAdapters, value.isCharged)
                            writer.y1("unlimitedChargeEndAt")
                            // Wrapped the same way as in the reader so a null unlimitedChargeEndAt
                            // is written back.
                            r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.getType())).b(writer, customScalarAdapters, value.unlimitedChargeEndAt)
                            writer.y1("availableUnlimitedCharge")
                            r1.b_2.f.b(writer, customScalarAdapters, value.availableUnlimitedCharge)
                        }

                        /**
                         * Order fixes the branch numbers 0 to 3 in a and the write order in b.
                         */
                        private val RESPONSE_NAMES = listOf("chargedAt", "isCharged", "unlimitedChargeEndAt", "availableUnlimitedCharge")
                    }
                }
            }
        }
    }
}
