/*
 * Converts the JSON response of GenreContentsQuery into its Kotlin data classes and back, using
 * the Apollo adapter API. Parsing starts in NodeFieldAdapter2, which reads the optional "node"
 * field through NodeUnionAdapter2. That adapter reads __typename and hands the rest of the object
 * to GenreAdapter for "Genre" or to PlainNodeAdapter2 for any other type. GenreAdapter goes down
 * through nested adapters for series, edges and series nodes. Each reader keeps local variables
 * that a selectName loop fills, then builds the data class, and each writer emits the same fields
 * in a fixed order.
 */
package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import app.graphql2.GenreContentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.readTypename
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Entry adapter for the whole query result, whose only field is the possibly null "node".
 */
object NodeFieldAdapter2 : Adapter<GenreContentsQuery.Data> {
    /**
     * The index of each name in this list is the number matched by the when branches in fromJson,
     * so both must change together.
     */
    private val RESPONSE_NAMES = listOf("node")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenreContentsQuery.Data {
        var node: GenreContentsQuery.Data.Node? = null
        // Reads fields until selectName returns an index outside the list, for example when the
        // object has no names left.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null here leaves node null without dispatching on a typename. .obj() opens
                // and closes the object, so the inner adapters read only its fields.
                0 -> node = NodeUnionAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // "node" is never passed to missingField here, so a response without that key builds
        // Data(node = null) instead of failing.
        return GenreContentsQuery.Data(
            node = node,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GenreContentsQuery.Data
    ) {
        // No beginObject is written here; the caller's wrapper opens and closes the enclosing
        // object around this field.
        writer.name("node")
        // The same obj().nullable() chain as in fromJson writes a JSON null for a null node and an
        // object otherwise.
        NodeUnionAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    /**
     * Not an Adapter itself: NodeUnionAdapter2 calls it once __typename has been read and "Genre"
     * was found.
     */
    object GenreAdapter {
        private val RESPONSE_NAMES = listOf("__typename", "id", "name", "series")

        @Throws(IOException::class)
        fun readGenre(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): GenreContentsQuery.Data.GenreNode {
            // Starts from the typename the union adapter already read, so the field counts as
            // present even if the loop does not meet it again; a later "__typename" key overwrites
            // it.
            var _typename : String? = typename
            var id : Id? = null
            var name : String? = null
            var series : GenreContentsQuery.Data.GenreNode.Series? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The Id adapter is looked up from the registered custom scalar adapters on
                    // each call, so an adapter must be registered for IdScalar.type before
                    // parsing.
                    1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // series is read as a JSON object through obj(), so a JSON null here fails
                    // instead of giving null.
                    3 -> series = SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws, so all four fields are required. A Genre object that lacks
            // "series" ends parsing with an error instead of returning a partial node.
            return GenreContentsQuery.Data.GenreNode(
                __typename = _typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                name = name ?: missingField(reader, "name"),
                series = series ?: missingField(reader, "series"),
            )
        }

        @Throws(IOException::class)
        fun writeGenre(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenreContentsQuery.Data.GenreNode) {
            // Writes the fields in the order of RESPONSE_NAMES, without begin or end object calls,
            // because NodeUnionAdapter2 runs inside the obj() wrapper.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("series")
            SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
        }

        /**
         * Reads the required "series" object: a total count and the list of edges.
         */
        private object SeriesAdapter : Adapter<GenreContentsQuery.Data.GenreNode.Series> {
            private val RESPONSE_NAMES = listOf("totalCount", "edges")

            @Throws(IOException::class)
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenreContentsQuery.Data.GenreNode.Series {
                var totalCount : Int? = null
                var edges : List<GenreContentsQuery.Data.GenreNode.Series.Edge>? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                        // list() reads a JSON array and runs the obj()-wrapped EdgeAdapter once
                        // for each element, so "edges": [] gives an empty list, not a missing
                        // field.
                        1 -> edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Example: {"totalCount": 0, "edges": []} becomes Series(totalCount = 0, edges =
                // emptyList()), while a response without "edges" throws through missingField.
                return GenreContentsQuery.Data.GenreNode.Series(
                    totalCount = totalCount ?: missingField(reader, "totalCount"),
                    edges = edges ?: missingField(reader, "edges"),
                )
            }

            @Throws(IOException::class)
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenreContentsQuery.Data.GenreNode.Series) {
                writer.name("totalCount")
                IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
                writer.name("edges")
                // Writes the edges back as a JSON array in list order, one object per edge.
                EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
            }

            /**
             * Each edge wraps exactly one required series node.
             */
            private object EdgeAdapter : Adapter<GenreContentsQuery.Data.GenreNode.Series.Edge> {
                private val RESPONSE_NAMES = listOf("node")

                @Throws(IOException::class)
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenreContentsQuery.Data.GenreNode.Series.Edge {
                    var node : GenreContentsQuery.Data.GenreNode.Series.Edge.SeriesNode? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // A JSON null or an absent "node" key both end in missingField, since
                            // the node is not wrapped with nullable().
                            0 -> node = SeriesNodeAdapter.obj().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    return GenreContentsQuery.Data.GenreNode.Series.Edge(
                        node = node ?: missingField(reader, "node"),
                    )
                }

                @Throws(IOException::class)
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenreContentsQuery.Data.GenreNode.Series.Edge) {
                    writer.name("node")
                    SeriesNodeAdapter.obj().toJson(writer, customScalarAdapters, value.node)
                }

                private object SeriesNodeAdapter : Adapter<GenreContentsQuery.Data.GenreNode.Series.Edge.SeriesNode> {
                    /**
                     * Eight names in a fixed order; index 0 through 7 in the when below must match
                     * them.
                     */
                    private val RESPONSE_NAMES = listOf("__typename",
                        "databaseId",
                        "title",
                        "shortDescription",
                        "supportsTicket",
                        "thumbnailUriTemplate",
                        "subThumbnailHorizontalWithLogo",
                        "ticketAvailableEpisodeCount")

                    /**
                     * Only __typename, databaseId and title are required. The other five fields
                     * use nullable adapters and have no missingField fallback.
                     */
                    @Throws(IOException::class)
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenreContentsQuery.Data.GenreNode.Series.Edge.SeriesNode {
                        var _typename : String? = null
                        var databaseId : SeriesId? = null
                        var title : String? = null
                        var shortDescription : String? = null
                        var supportsTicket : Boolean? = null
                        var thumbnailUriTemplate : String? = null
                        var subThumbnailHorizontalWithLogo : String? = null
                        var ticketAvailableEpisodeCount : Int? = null

                        while(true){
                            when(reader.selectName(RESPONSE_NAMES)){
                                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                // databaseId comes from the custom scalar adapter registered for
                                // SeriesIdType.type, which yields a SeriesId.
                                1 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                                // A JSON null and an absent key both leave shortDescription null,
                                // so the resulting object cannot tell the two cases apart.
                                3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                4 -> supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                                5 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                6 -> subThumbnailHorizontalWithLogo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                7 -> ticketAvailableEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // For example, a node with only __typename, databaseId and title builds
                        // with the other five values set to null.
                        return GenreContentsQuery.Data.GenreNode.Series.Edge.SeriesNode(
                            __typename = _typename ?: missingField(reader, "__typename"),
                            databaseId = databaseId ?: missingField(reader, "databaseId"),
                            title = title ?: missingField(reader, "title"),
                            shortDescription = shortDescription,
                            supportsTicket = supportsTicket,
                            thumbnailUriTemplate = thumbnailUriTemplate,
                            subThumbnailHorizontalWithLogo = subThumbnailHorizontalWithLogo,
                            ticketAvailableEpisodeCount = ticketAvailableEpisodeCount,
                        )
                    }

                    /**
                     * Always writes all eight keys. Null optional values come out as JSON null, so
                     * re-serialized output gains keys that the input may have left out.
                     */
                    @Throws(IOException::class)
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenreContentsQuery.Data.GenreNode.Series.Edge.SeriesNode){
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                        writer.name("databaseId")
                        customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                        writer.name("title")
                        StringAdapter.toJson(writer, customScalarAdapters, value.title)
                        writer.name("shortDescription")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
                        writer.name("supportsTicket")
                        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTicket)
                        writer.name("thumbnailUriTemplate")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
                        writer.name("subThumbnailHorizontalWithLogo")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailHorizontalWithLogo)
                        writer.name("ticketAvailableEpisodeCount")
                        NullableIntAdapter.toJson(writer, customScalarAdapters, value.ticketAvailableEpisodeCount)
                    }
                }
            }
        }
    }

    // Picks the node adapter by the response's __typename.
    private object NodeUnionAdapter2 : Adapter<GenreContentsQuery.Data.Node> {
        /**
         * Dispatches on the typename read first from the object. Only "Genre" maps to a full node,
         * and any other value falls through to OtherNode.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenreContentsQuery.Data.Node {
            // __typename is passed on to the chosen reader, which uses it as the starting value of
            // its own typename field.
            return when (val __typename = reader.readTypename()) {
                "Genre" -> GenreAdapter.readGenre(reader, customScalarAdapters, __typename)
                else -> PlainNodeAdapter2.readPlain(reader, customScalarAdapters, __typename)
            }
        }

        /**
         * Writing picks the branch by the runtime class of the value, not by its stored __typename
         * string.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenreContentsQuery.Data.Node) {
            // A GenreNode is written with all its fields and an OtherNode with only __typename.
            when (value) {
                is GenreContentsQuery.Data.GenreNode -> GenreAdapter.writeGenre(writer, customScalarAdapters, value)
                is GenreContentsQuery.Data.OtherNode -> PlainNodeAdapter2.writePlain(writer, customScalarAdapters, value)
            }
        }
    }

    /**
     * Fallback for node types other than "Genre", which keeps only the type name.
     */
    object PlainNodeAdapter2 {
        private val RESPONSE_NAMES = listOf("__typename")

        @Throws(IOException::class)
        fun readPlain(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): GenreContentsQuery.Data.OtherNode {
            // As in GenreAdapter.readGenre, the typename passed in counts as already present, so
            // missingField here only fires if it was null.
            var _typename : String? = typename
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The result carries the type name alone; no other field of such a node is kept.
            return GenreContentsQuery.Data.OtherNode(__typename = _typename ?: missingField(reader, "__typename"))
        }

        @Throws(IOException::class)
        fun writePlain(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenreContentsQuery.Data.OtherNode) {
            // Emits the single __typename key, which is everything readPlain keeps.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
