/*
 * Converts the JSON data of EpisodeCommentListQuery to and from its Kotlin classes, with one
 * adapter object for each selected object in the response. ViewerDataAdapter reads the root fields
 * node and userAccount. NodeAdapter chooses EpisodeAdapter or UnknownNodeAdapter from __typename,
 * and EpisodeAdapter goes down through the comment connection, each edge and comment, the page
 * info, the series and its serial info. Each field-reading fromJson stores values into nullable
 * locals by name until the object ends, then calls missingField for every required field that is
 * still null. Each field-writing toJson writes all of its fields in a fixed order, nulls included,
 * while the enclosing braces come from the obj() wrappers at the call sites.
 */
package app.graphql.adapter

import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SerialStatus
import app.graphql.adapter2.SerialStatusAdapter
import app.graphql2.EpisodeCommentListQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.readTypename
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

/**
 * Reads and writes the root data object, but only its fields: fromJson never calls beginObject, so
 * the caller must already have opened the object.
 */
object ViewerDataAdapter : Adapter<EpisodeCommentListQuery.Data2> {
    /**
     * selectName reports a field as its position in this list, so the order here must match the
     * branch numbers in fromJson: 0 is node and 1 is userAccount.
     */
    private val RESPONSE_NAMES = listOf(
        "node",
        "userAccount",
    )

    /**
     * Fields may arrive in any order, and a name that appears twice keeps the later value. For an
     * empty object {}, node stays null and the userAccount check throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeCommentListQuery.Data2 {
        var node: EpisodeCommentListQuery.Data2.Node? = null
        var userAccount: EpisodeCommentListQuery.Data2.UserAccount? = null

        // The loop runs until selectName gives an index that no branch handles, which marks the
        // end of the fields this adapter knows.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // node may be JSON null; nullable() turns that into a Kotlin null before obj() or
                // NodeAdapter see it.
                0 -> node = NodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // userAccount has no nullable() wrapper, so its value is read directly as an
                // object.
                1 -> userAccount = UserAccountAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // missingField throws instead of returning, so userAccount is non-null past this point;
        // node has no such check and stays null when it is absent.
        if (userAccount == null) {
            missingField(reader, "userAccount")
        }

        return EpisodeCommentListQuery.Data2(
            node = node,
            userAccount = userAccount
        )
    }

    /**
     * Always writes both names, node first, and writes node as JSON null when value.node is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentListQuery.Data2) {
        writer.name("node")
        NodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
        writer.name("userAccount")
        UserAccountAdapter.obj().toJson(writer, customScalarAdapters, value.userAccount)
    }

    /**
     * Neither method here opens or closes the JSON object. That is left to the .obj() wrapper at
     * the call sites, so this adapter must only be used through .obj().
     */
    private object NodeAdapter : Adapter<EpisodeCommentListQuery.Data2.Node> {

        // Chooses the concrete node adapter from the object's __typename.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeCommentListQuery.Data2.Node {
            // The type name has to be known before any other field is read, because it decides
            // which adapter reads the rest; it is then passed on as that adapter's starting
            // __typename.
            val __typename = reader.readTypename()
            // Only the exact string Episode selects EpisodeAdapter. Any other value, for example a
            // node whose __typename is Series, becomes an OtherNode.
            val result = when (__typename) {
                "Episode" -> EpisodeAdapter.fromJson(reader, customScalarAdapters, __typename)
                else -> UnknownNodeAdapter.fromJson(reader, customScalarAdapters, __typename)
            }
            return result
        }

        /**
         * The runtime class of value decides which adapter writes it, not the value of its
         * __typename field.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentListQuery.Data2.Node) {
            when(value) {
                is EpisodeCommentListQuery.Data2.EpisodeNode -> EpisodeAdapter.toJson(writer, customScalarAdapters, value)
                is EpisodeCommentListQuery.Data2.OtherNode -> UnknownNodeAdapter.toJson(writer, customScalarAdapters, value)
            }
        }
    }

    /**
     * EpisodeAdapter does not implement Adapter because its fromJson needs the type name
     * NodeAdapter has already read. Like NodeAdapter, it reads and writes fields only, inside the
     * object opened by the obj() wrapper around NodeAdapter.
     */
    object EpisodeAdapter {
        /**
         * Positions 0 to 6 match the when branches in fromJson one for one, so adding or moving a
         * name means renumbering those branches.
         */
        private val RESPONSE_NAMES = listOf(
            "__typename",
            "id",
            "databaseId",
            "title",
            "supportsComment",
            "comments",
            "series",
        )

        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): EpisodeCommentListQuery.Data2.EpisodeNode {
            // Starts from the type name NodeAdapter read; if __typename appears again among the
            // fields, the loop replaces it with that value.
            var __typename: String? = __typename
            var id: Id? = null
            var databaseId: String? = null
            var title: String? = null
            var supportsComment: Boolean? = null
            var comments: EpisodeCommentListQuery.Data2.EpisodeNode.Comments? = null
            var series: EpisodeCommentListQuery.Data2.EpisodeNode.Series? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Id values go through the adapter registered for IdScalar.type in
                    // customScalarAdapters, and toJson looks up the same registration, so reading
                    // and writing stay consistent.
                    1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    2 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // supportsComment uses the nullable Boolean adapter and has no missingField
                    // check, so a JSON null and an absent field both give null.
                    4 -> supportsComment = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // comments is optional: JSON null gives null, and an object is handed to
                    // CommentConnectionAdapter.
                    5 -> comments = CommentConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // series is read as a non-null object here, and the check below catches the
                    // case where it is absent.
                    6 -> series = SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Five checks cover the required fields; supportsComment and comments are optional.
            // The first check that fails throws, so the checks after it are not reached.
            if (__typename == null) {
                missingField(reader, "__typename")
            }

            if (id == null) {
                missingField(reader, "id")
            }

            if (databaseId == null) {
                missingField(reader, "databaseId")
            }

            if (title == null) {
                missingField(reader, "title")
            }

            if (series == null) {
                missingField(reader, "series")
            }

            // Every required local is non-null by this point, because each check above throws
            // otherwise.
            return EpisodeCommentListQuery.Data2.EpisodeNode(__typename = __typename, id = id, databaseId = databaseId, title = title, supportsComment = supportsComment, comments = comments, series = series)
        }

        /**
         * Writes the seven fields in RESPONSE_NAMES order, writing a null supportsComment or
         * comments as JSON null.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentListQuery.Data2.EpisodeNode) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("supportsComment")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsComment)
            writer.name("comments")
            CommentConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.comments)
            writer.name("series")
            SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
        }

        /**
         * Reads the comment connection, made of a list of edges and the paging state. The
         * connection itself may be null on the episode, but a connection object that lacks either
         * field fails to parse.
         */
        private object CommentConnectionAdapter : Adapter<EpisodeCommentListQuery.Data2.EpisodeNode.Comments> {
            private val RESPONSE_NAMES = listOf(
                "edges",
                "pageInfo",
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeCommentListQuery.Data2.EpisodeNode.Comments {
                var edges: List<EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge>? = null
                var pageInfo: EpisodeCommentListQuery.Data2.EpisodeNode.Comments.PageInfo? = null

                loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // list() reads a JSON array and applies obj() to each element. For
                        // example, two edge objects give two Edge values in array order, and an
                        // empty array gives an empty list that passes the check below.
                        0 -> edges = CommentEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                        1 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }

                // A missing edges field fails, but an empty array does not.
                if (edges == null) {
                    missingField(reader, "edges")
                }

                if (pageInfo == null) {
                    missingField(reader, "pageInfo")
                }

                return EpisodeCommentListQuery.Data2.EpisodeNode.Comments(edges = edges, pageInfo = pageInfo)
            }

            /**
             * Writes edges as an array in list order, followed by pageInfo.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentListQuery.Data2.EpisodeNode.Comments) {
                writer.name("edges")
                CommentEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
                writer.name("pageInfo")
                PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
            }

            /**
             * Each edge wraps exactly one comment under node; an edge object without node fails in
             * missingField.
             */
            private object CommentEdgeAdapter : Adapter<EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge> {
                private val RESPONSE_NAMES = listOf(
                    "node",
                )

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge {
                    var node: EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge.Node? = null

                    loop@ while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // Unlike the root node, the comment node has no nullable() wrapper.
                            0 -> node = CommentAdapter.obj().fromJson(reader, customScalarAdapters)
                            else -> break@loop
                        }
                    }

                    if (node == null) {
                        missingField(reader, "node")
                    }

                    return EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge(node = node)
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge) {
                    writer.name("node")
                    CommentAdapter.obj().toJson(writer, customScalarAdapters, value.node)
                }

                /**
                 * All seven comment fields are required. Because no adapter here catches the
                 * exception from missingField, one incomplete comment makes the whole response
                 * fail to parse, not just that edge.
                 */
                private object CommentAdapter : Adapter<EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge.Node> {
                    private val RESPONSE_NAMES = listOf(
                        "__typename",
                        "id",
                        "body",
                        "isVisitorLiked",
                        "isVisitorReportable",
                        "likeCount",
                        "publishedAt",
                    )

                    /**
                     * Follows the same name loop as the other adapters: field order in the JSON
                     * does not matter, and a repeated name keeps its later value.
                     */
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge.Node {
                        var __typename: String? = null
                        var id: Id? = null
                        var body: String? = null
                        var isVisitorLiked: Boolean? = null
                        var isVisitorReportable: Boolean? = null
                        var likeCount: Long? = null
                        var publishedAt: ZonedDateTime? = null

                        loop@ while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                                2 -> body = StringAdapter.fromJson(reader, customScalarAdapters)
                                // isVisitorLiked and isVisitorReportable use the non-null
                                // BooleanAdapter, unlike supportsComment on the episode.
                                3 -> isVisitorLiked = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                4 -> isVisitorReportable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                // likeCount is a BigInt scalar, turned into a Long by whatever
                                // adapter is registered for BigIntScalar.type.
                                5 -> likeCount = customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type).fromJson(reader, customScalarAdapters)
                                // publishedAt is turned into a ZonedDateTime by the adapter
                                // registered under DateTimeType.dateTimeType.
                                6 -> publishedAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).fromJson(reader, customScalarAdapters)
                                else -> break@loop
                            }
                        }

                        if (__typename == null) {
                            missingField(reader, "__typename")
                        }

                        if (id == null) {
                            missingField(reader, "id")
                        }

                        if (body == null) {
                            missingField(reader, "body")
                        }

                        if (isVisitorLiked == null) {
                            missingField(reader, "isVisitorLiked")
                        }

                        if (isVisitorReportable == null) {
                            missingField(reader, "isVisitorReportable")
                        }

                        if (likeCount == null) {
                            missingField(reader, "likeCount")
                        }

                        if (publishedAt == null) {
                            missingField(reader, "publishedAt")
                        }

                        return EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge.Node(__typename = __typename, id = id, body = body, isVisitorLiked = isVisitorLiked, isVisitorReportable = isVisitorReportable, likeCount = likeCount, publishedAt = publishedAt)
                    }

                    /**
                     * Writes in RESPONSE_NAMES order, and converts each custom scalar through the
                     * same registered adapter used for reading.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentListQuery.Data2.EpisodeNode.Comments.Edge.Node) {
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                        writer.name("id")
                        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                        writer.name("body")
                        StringAdapter.toJson(writer, customScalarAdapters, value.body)
                        writer.name("isVisitorLiked")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisitorLiked)
                        writer.name("isVisitorReportable")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisitorReportable)
                        writer.name("likeCount")
                        customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type).toJson(writer, customScalarAdapters, value.likeCount)
                        writer.name("publishedAt")
                        customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).toJson(writer, customScalarAdapters, value.publishedAt)
                    }
                }
            }

            /**
             * Holds the paging state for the comment list. All three fields are required here, so
             * a page with no endCursor fails to parse.
             */
            private object PageInfoAdapter : Adapter<EpisodeCommentListQuery.Data2.EpisodeNode.Comments.PageInfo> {
                private val RESPONSE_NAMES = listOf(
                    "__typename",
                    "hasNextPage",
                    "endCursor",
                )

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeCommentListQuery.Data2.EpisodeNode.Comments.PageInfo {
                    var __typename: String? = null
                    var hasNextPage: Boolean? = null
                    var endCursor: String? = null

                    loop@ while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            2 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break@loop
                        }
                    }

                    if (__typename == null) {
                        missingField(reader, "__typename")
                    }

                    if (hasNextPage == null) {
                        missingField(reader, "hasNextPage")
                    }

                    // endCursor is read with the non-null StringAdapter, so it has no optional
                    // form in this adapter.
                    if (endCursor == null) {
                        missingField(reader, "endCursor")
                    }

                    return EpisodeCommentListQuery.Data2.EpisodeNode.Comments.PageInfo(__typename = __typename, hasNextPage = hasNextPage, endCursor = endCursor)
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentListQuery.Data2.EpisodeNode.Comments.PageInfo) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("hasNextPage")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
                    writer.name("endCursor")
                    StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
                }
            }
        }

        /**
         * Reads the episode's series. id uses the general Id scalar and databaseId uses the
         * SeriesId scalar, so two different registered adapters are involved.
         */
        private object SeriesAdapter : Adapter<EpisodeCommentListQuery.Data2.EpisodeNode.Series> {
            private val RESPONSE_NAMES = listOf(
                "id",
                "databaseId",
                "title",
                "serialInfo",
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeCommentListQuery.Data2.EpisodeNode.Series {
                var id: Id? = null
                var databaseId: SeriesId? = null
                var title: String? = null
                var serialInfo: EpisodeCommentListQuery.Data2.EpisodeNode.Series.SerialInfo? = null

                loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        // databaseId comes back as a SeriesId from the adapter registered for
                        // SeriesIdType.type, not as a plain string.
                        1 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                        // serialInfo is optional: JSON null and an absent field both leave it
                        // null, and no check below requires it.
                        3 -> serialInfo = SerialInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }

                if (id == null) {
                    missingField(reader, "id")
                }

                // Only id, databaseId and title are required; serialInfo may stay null.
                if (databaseId == null) {
                    missingField(reader, "databaseId")
                }

                if (title == null) {
                    missingField(reader, "title")
                }

                return EpisodeCommentListQuery.Data2.EpisodeNode.Series(id = id, databaseId = databaseId, title = title, serialInfo = serialInfo)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentListQuery.Data2.EpisodeNode.Series) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("databaseId")
                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
                writer.name("serialInfo")
                SerialInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.serialInfo)
            }

            /**
             * Holds only the serial status. No field is required, so an empty object {} gives
             * SerialInfo(status = null).
             */
            private object SerialInfoAdapter : Adapter<EpisodeCommentListQuery.Data2.EpisodeNode.Series.SerialInfo> {
                private val RESPONSE_NAMES = listOf(
                    "status",
                )

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeCommentListQuery.Data2.EpisodeNode.Series.SerialInfo {
                    var status: SerialStatus? = null

                    loop@ while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // SerialStatusAdapter decodes the status, and nullable() lets a JSON
                            // null through as null.
                            0 -> status = SerialStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                            else -> break@loop
                        }
                    }

                    return EpisodeCommentListQuery.Data2.EpisodeNode.Series.SerialInfo(status = status)
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentListQuery.Data2.EpisodeNode.Series.SerialInfo) {
                    writer.name("status")
                    SerialStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
                }
            }
        }
    }

    /**
     * Handles every node whose __typename is not Episode. It keeps only the type name, so no other
     * field of such a node is stored in the result.
     */
    object UnknownNodeAdapter {
        private val RESPONSE_NAMES = listOf(
            "__typename",
        )

        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): EpisodeCommentListQuery.Data2.OtherNode {
            // Starts from the name NodeAdapter read, as EpisodeAdapter does, and a later
            // __typename field replaces it.
            var __typename: String? = __typename

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            if (__typename == null) {
                missingField(reader, "__typename")
            }

            return EpisodeCommentListQuery.Data2.OtherNode(__typename = __typename)
        }

        /**
         * Writes only __typename, so writing an OtherNode and reading it back gives an OtherNode
         * with the same __typename.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentListQuery.Data2.OtherNode) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Reads the viewer's account data, which here is a single optional flag.
     */
    private object UserAccountAdapter : Adapter<EpisodeCommentListQuery.Data2.UserAccount> {
        private val RESPONSE_NAMES = listOf(
            "isCommentManageUser",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeCommentListQuery.Data2.UserAccount {
            var isCommentManageUser: Boolean? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Because this uses NullableBooleanAdapter and has no missing check, JSON
                    // null, an absent field and an empty object {} all give isCommentManageUser =
                    // null.
                    0 -> isCommentManageUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return EpisodeCommentListQuery.Data2.UserAccount(isCommentManageUser = isCommentManageUser)
        }

        /**
         * Always writes the name, and writes a null flag as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentListQuery.Data2.UserAccount) {
            writer.name("isCommentManageUser")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCommentManageUser)
        }
    }
}
