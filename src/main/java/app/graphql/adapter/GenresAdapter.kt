/*
 * Converts an all-genres query response to and from AllGenresQuery.Data2, with one nested adapter
 * object for each level: genres, each genre, its series connection, each edge and each edge's
 * node. Reading goes top down. Each fromJson collects fields into local nullable variables in a
 * selectName loop, then rejects missing required fields and builds the data class. Writing mirrors
 * this, emitting each field name and then its value in a fixed order. The adapters keep no mutable
 * state: each object holds only its own RESPONSE_NAMES list, whose order must match the indexes in
 * its when branches.
 */
package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import app.graphql2.AllGenresQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Reads and writes only the body of the data object. The opening and closing of that object are
 * left to the caller, just as the inner levels leave them to obj().
 */
object GenresAdapter : Adapter<AllGenresQuery.Data2> {
    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AllGenresQuery.Data2 {
        // Starts as null so that, after the loop, an absent "genres" key can be told apart from an
        // empty array.
        var genres: List<AllGenresQuery.Data2.Genre>? = null

        // Each pass reads one key. A key listed in RESPONSE_NAMES yields its index, and any other
        // result falls to else and ends the loop. If a key appears twice, the later value
        // overwrites the earlier one.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // .obj() wraps each element in begin/end object and list() handles the array. An
                // empty array is kept as an empty list, not treated as missing.
                0 -> genres = GenreAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField does not return, so a response without "genres" fails here, and past this
        // check the compiler treats genres as non-null.
        if (genres == null) {
            missingField(reader, "genres")
        }
        return AllGenresQuery.Data2(
            genres = genres,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllGenresQuery.Data2) {
        // Inside an object the name must come before its value, so each field is written as this
        // name-then-value pair.
        writer.name("genres")
        GenreAdapter.obj().list().toJson(writer, customScalarAdapters, value.genres)
    }

    /**
     * Handles one element of the genres array. The obj() wrapper in the parent supplies the
     * object's opening and closing, so this code sees only the keys.
     */
    private object GenreAdapter : Adapter<AllGenresQuery.Data2.Genre> {
        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AllGenresQuery.Data2.Genre {
            // All four fields are required, so each one stays null only when its key never appears
            // in the object.
            var typename: String? = null
            var id: Id? = null
            var name: String? = null
            var series: AllGenresQuery.Data2.Genre.Series? = null

            while (true) {
                // RESPONSE_NAMES here resolves to this object's own list, not the outer one,
                // because the innermost object's member takes precedence. Index 3 therefore means
                // "series".
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The Id value comes from whatever adapter is registered for IdScalar.type in
                    // customScalarAdapters, so how it is parsed is decided at registration, not
                    // here.
                    1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                        .fromJson(reader, customScalarAdapters)
                    2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> series = SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A genre object with __typename, id and name but no "series" key gets through the
            // first three checks, stops at the last one, and no Genre is built.
            if (typename == null) missingField(reader, "__typename")
            if (id == null) missingField(reader, "id")
            if (name == null) missingField(reader, "name")
            if (series == null) missingField(reader, "series")

            return AllGenresQuery.Data2.Genre(
                __typename = typename,
                id = id,
                name = name,
                series = series,
            )
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AllGenresQuery.Data2.Genre,
        ) {
            // Writes the fields in the same order as RESPONSE_NAMES, although reading does not
            // depend on that order, since selectName matches keys by name.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            // Looks up the same registered adapter as fromJson, so reading and writing of id stay
            // tied to one registration.
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                .toJson(writer, customScalarAdapters, value.id)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("series")
            SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
        }

        /**
         * Reads a genre's series connection: a count plus the list of edges.
         */
        private object SeriesAdapter : Adapter<AllGenresQuery.Data2.Genre.Series> {
            @Throws(IOException::class)
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
            ): AllGenresQuery.Data2.Genre.Series {
                // Both fields are required. totalCount is never compared with the number of edges,
                // so a count of 120 with 20 edges is accepted as it is.
                var totalCount: Int? = null
                var edges: List<AllGenresQuery.Data2.Genre.Series.Edge>? = null

                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                        // An empty edges array gives an empty list, which passes the required
                        // check below; only an absent key fails it.
                        1 -> edges =
                            EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                if (totalCount == null) missingField(reader, "totalCount")
                if (edges == null) missingField(reader, "edges")

                return AllGenresQuery.Data2.Genre.Series(
                    totalCount = totalCount,
                    edges = edges,
                )
            }

            @Throws(IOException::class)
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: AllGenresQuery.Data2.Genre.Series,
            ) {
                writer.name("totalCount")
                // Uses the non-nullable IntAdapter because totalCount is always present on a built
                // Series.
                IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

                writer.name("edges")
                EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
            }

            /**
             * Wraps a single node. Its only key is "node", and that node object must be present.
             */
            private object EdgeAdapter : Adapter<AllGenresQuery.Data2.Genre.Series.Edge> {
                @Throws(IOException::class)
                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                ): AllGenresQuery.Data2.Genre.Series.Edge {
                    var node: AllGenresQuery.Data2.Genre.Series.Edge.Node? = null

                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> node = NodeAdapter.obj().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    // Because missingField does not return, a missing "node" fails the read of
                    // this edge and, with it, the enclosing edges list, series and genre.
                    if (node == null) missingField(reader, "node")

                    return AllGenresQuery.Data2.Genre.Series.Edge(
                        node = node,
                    )
                }

                @Throws(IOException::class)
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: AllGenresQuery.Data2.Genre.Series.Edge,
                ) {
                    writer.name("node")
                    NodeAdapter.obj().toJson(writer, customScalarAdapters, value.node)
                }

                /**
                 * Reads one series node. Only __typename, databaseId and title are required. The
                 * other five fields accept either an explicit JSON null or an absent key, and both
                 * leave the value null.
                 */
                private object NodeAdapter : Adapter<AllGenresQuery.Data2.Genre.Series.Edge.Node> {
                    @Throws(IOException::class)
                    override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters,
                    ): AllGenresQuery.Data2.Genre.Series.Edge.Node {
                        var typename: String? = null
                        var databaseId: SeriesId? = null
                        var title: String? = null
                        var shortDescription: String? = null
                        var supportsTicket: Boolean? = null
                        var thumbnailUriTemplate: String? = null
                        var subThumbnailHorizontalWithLogo: String? = null
                        var ticketAvailableEpisodeCount: Int? = null

                        while (true) {
                            // Branches 0 to 7 follow the order of this object's RESPONSE_NAMES,
                            // not the outer lists.
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                // databaseId is decoded by the adapter registered for
                                // SeriesIdType.type, not IdScalar.type as the genre id is, so the
                                // two kinds of id can be parsed differently.
                                1 -> databaseId =
                                    customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type)
                                        .fromJson(reader, customScalarAdapters)
                                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                                // The Nullable adapters accept a JSON null and return null instead
                                // of failing.
                                3 -> shortDescription =
                                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                4 -> supportsTicket =
                                    NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                                5 -> thumbnailUriTemplate =
                                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                6 -> subThumbnailHorizontalWithLogo =
                                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                7 -> ticketAvailableEpisodeCount =
                                    NullableIntAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // A node with only "__typename", "databaseId" and "title" passes all three
                        // checks. It is built with shortDescription, supportsTicket, both
                        // thumbnail fields and ticketAvailableEpisodeCount set to null.
                        if (typename == null) missingField(reader, "__typename")
                        if (databaseId == null) missingField(reader, "databaseId")
                        if (title == null) missingField(reader, "title")

                        return AllGenresQuery.Data2.Genre.Series.Edge.Node(
                            __typename = typename,
                            databaseId = databaseId,
                            title = title,
                            shortDescription = shortDescription,
                            supportsTicket = supportsTicket,
                            thumbnailUriTemplate = thumbnailUriTemplate,
                            subThumbnailHorizontalWithLogo = subThumbnailHorizontalWithLogo,
                            ticketAvailableEpisodeCount = ticketAvailableEpisodeCount,
                        )
                    }

                    @Throws(IOException::class)
                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: AllGenresQuery.Data2.Genre.Series.Edge.Node,
                    ) {
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                        writer.name("databaseId")
                        customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type)
                            .toJson(writer, customScalarAdapters, value.databaseId)

                        writer.name("title")
                        StringAdapter.toJson(writer, customScalarAdapters, value.title)

                        // Nullable fields are still written, as a JSON null when unset, so the key
                        // is kept on output rather than dropped.
                        writer.name("shortDescription")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)

                        writer.name("supportsTicket")
                        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTicket)

                        writer.name("thumbnailUriTemplate")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)

                        writer.name("subThumbnailHorizontalWithLogo")
                        NullableStringAdapter.toJson(
                            writer,
                            customScalarAdapters,
                            value.subThumbnailHorizontalWithLogo
                        )

                        writer.name("ticketAvailableEpisodeCount")
                        NullableIntAdapter.toJson(writer, customScalarAdapters, value.ticketAvailableEpisodeCount)
                    }

                    /**
                     * The when branches in fromJson rely on this index order. Inserting or
                     * reordering a name without updating the branches would send values into the
                     * wrong variables.
                     */
                    private val RESPONSE_NAMES = listOf(
                        "__typename",
                        "databaseId",
                        "title",
                        "shortDescription",
                        "supportsTicket",
                        "thumbnailUriTemplate",
                        "subThumbnailHorizontalWithLogo",
                        "ticketAvailableEpisodeCount",
                    )
                }

                /**
                 * With the single name "node", index 0 is the only match EdgeAdapter handles.
                 */
                private val RESPONSE_NAMES = listOf("node")
            }

            /**
             * Index 0 is "totalCount" and index 1 is "edges", matching SeriesAdapter's branches.
             */
            private val RESPONSE_NAMES = listOf("totalCount", "edges")
        }

        /**
         * Indexes 0 to 3 map to typename, id, name and series in GenreAdapter.fromJson.
         */
        private val RESPONSE_NAMES = listOf("__typename", "id", "name", "series")
    }

    /**
     * The top-level list holds the one key that GenresAdapter reads. Each nested object hides this
     * name behind its own list.
     */
    private val RESPONSE_NAMES = listOf("genres")
}
