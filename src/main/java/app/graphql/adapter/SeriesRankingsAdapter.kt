/*
 * Converts the seriesRankings part of an AllRankingsQuery response between JSON and typed objects:
 * fromJson reads it and toJson writes it. Nested adapters follow the response shape, so a ranking
 * holds a series connection, whose edges each hold a node, which holds an author. Each adapter
 * handles only the fields of an object that is already open. The obj(false) wrapper around each
 * nested adapter opens and closes that object, so the outermost adapter relies on its caller to do
 * the same. DateTime and SeriesId values go through adapters looked up in the CustomScalarAdapters
 * that is passed down on every call.
 */
package app.graphql.adapter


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
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.SeriesIdType
import app.graphql2.AllRankingsQuery
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

object SeriesRankingsAdapter : Adapter<AllRankingsQuery.Data2> {

    /**
     * A name's position in this list is the index that selectName returns, and the when in
     * fromJson maps that index to a field. Adding or reordering names means renumbering the
     * branches.
     */
    private val responseNames = listOf("seriesRankings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllRankingsQuery.Data2 {
        var _seriesRankings: List<AllRankingsQuery.Data2.SeriesRanking>? = null

        // Keys may arrive in any order. The loop reads until selectName returns a value with no
        // branch, such as -1 at the end of the object. A repeated key overwrites the earlier
        // value.
        while (true) {
            when (reader.selectName(responseNames)) {
                // This reads a nullable list of rankings. "seriesRankings": null gives null, and
                // otherwise each array element is read as a ranking object.
                0 -> _seriesRankings = RankingAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // seriesRankings has no missingField check, so an absent key yields null, just as an
        // explicit JSON null does.
        return AllRankingsQuery.Data2(seriesRankings = _seriesRankings)
    }

    /**
     * The key is always written. A null value.seriesRankings becomes JSON null instead of being
     * left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllRankingsQuery.Data2) {
        writer.name("seriesRankings")
        RankingAdapter.obj(false).list().nullable().toJson(writer,
            customScalarAdapters, value.seriesRankings)
    }

    /**
     * Maps one element of seriesRankings. Six fields are required, and only highlightSeriesIds may
     * be absent or null.
     */
    internal object RankingAdapter : Adapter<AllRankingsQuery.Data2.SeriesRanking> {

        private val fieldNames = listOf("name", "label", "title", "aggregatedAt", "aggregationSpan", "series", "highlightSeriesIds")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllRankingsQuery.Data2.SeriesRanking {
            var _name: String? = null
            var _label: String? = null
            var _title: String? = null
            var _aggregatedAt: ZonedDateTime? = null
            var _aggregationSpan: Int? = null
            var _series: AllRankingsQuery.Data2.SeriesRanking.Series? = null
            var _highlightSeriesIds: List<SeriesId?>? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The adapter registered for DateTimeType.dateTimeType converts aggregatedAt
                    // to ZonedDateTime. It is looked up again on every read, and toJson uses the
                    // same lookup.
                    3 -> _aggregatedAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).fromJson(reader, customScalarAdapters)
                    4 -> _aggregationSpan = IntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _series = RankingEdgesAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    // Read the combinators from right to left. The outer nullable lets the whole
                    // list be null, list reads a JSON array, and the inner nullable lets single
                    // entries be null, so an array like [null, id] keeps its null element.
                    6 -> _highlightSeriesIds = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Required fields are checked only after the whole object has been read. Each ?:
            // missingField(...) throws for a required field that never appeared, in this argument
            // order. highlightSeriesIds alone passes through as null.
            return AllRankingsQuery.Data2.SeriesRanking(
                name = _name ?: missingField(reader, "name"),
                label = _label ?: missingField(reader, "label"),
                title = _title ?: missingField(reader, "title"),
                aggregatedAt = _aggregatedAt ?: missingField(reader, "aggregatedAt"),
                aggregationSpan = _aggregationSpan ?: missingField(reader, "aggregationSpan"),
                series = _series ?: missingField(reader, "series"),
                highlightSeriesIds = _highlightSeriesIds,
            )
        }

        /**
         * Fields are written in this method's fixed order, whatever order they were read in. A
         * null highlightSeriesIds is written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllRankingsQuery.Data2.SeriesRanking) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("aggregatedAt")
            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).toJson(writer, customScalarAdapters, value.aggregatedAt)
            writer.name("aggregationSpan")
            IntAdapter.toJson(writer, customScalarAdapters, value.aggregationSpan)
            writer.name("series")
            RankingEdgesAdapter.obj(false).toJson(writer, customScalarAdapters, value.series)
            writer.name("highlightSeriesIds")
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).nullable().list().nullable().toJson(writer, customScalarAdapters, value.highlightSeriesIds)
        }

        /**
         * Wraps the edges array. edges is required but may be an empty list, because missingField
         * fires only when no value was collected.
         */
        private object RankingEdgesAdapter : Adapter<AllRankingsQuery.Data2.SeriesRanking.Series> {
            private val edgeNames = listOf("edges")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllRankingsQuery.Data2.SeriesRanking.Series {
                var _edges: List<AllRankingsQuery.Data2.SeriesRanking.Series.Edge>? = null

                while (true) {
                    when (reader.selectName(edgeNames)) {
                        // Here list() has no nullable() around it, so a JSON null is not turned
                        // into a null list. The missingField check below only covers an absent
                        // key.
                        0 -> _edges = RankingEdgeAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return AllRankingsQuery.Data2.SeriesRanking.Series(edges = _edges ?: missingField(reader, "edges"))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllRankingsQuery.Data2.SeriesRanking.Series) {
                writer.name("edges")
                RankingEdgeAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.edges)
            }
        }

        /**
         * Unwraps one edge to its node. node is required, so an edge object without it makes the
         * whole parse throw.
         */
        private object RankingEdgeAdapter : Adapter<AllRankingsQuery.Data2.SeriesRanking.Series.Edge> {

            private val nodeNames = listOf("node")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllRankingsQuery.Data2.SeriesRanking.Series.Edge {
                var _node: AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node? = null

                while (true) {
                    when (reader.selectName(nodeNames)) {
                        0 -> _node = RankingSeriesAdapter.obj(false).fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return AllRankingsQuery.Data2.SeriesRanking.Series.Edge(node = _node ?: missingField(reader, "node"))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllRankingsQuery.Data2.SeriesRanking.Series.Edge) {
                writer.name("node")
                RankingSeriesAdapter.obj(false).toJson(writer, customScalarAdapters, value.node)
            }
        }

        /**
         * Maps a series node. The first four names in fieldNames are required, and the other five
         * are optional, read with the Nullable adapters.
         */
        private object RankingSeriesAdapter : Adapter<AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node> {

            /**
             * Entry k in this list is handled by branch k in fromJson below. Inserting a name
             * anywhere but the end shifts every later branch.
             */
            private val fieldNames = listOf(
                "__typename",
                "databaseId",
                "title",
                "author",
                "supportsTicket",
                "freeEpisodeOr0ptEpisodeCount",
                "shortDescription",
                "thumbnailUriTemplate",
                "subThumbnailSquareWithLogo")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node {
                var _typename: String? = null
                var _databaseId: SeriesId? = null
                var _title: String? = null
                var _author: AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node.Author? = null
                var _supportsTicket: Boolean? = null
                var _freeEpisodeOr0ptEpisodeCount: Int? = null
                var _shortDescription: String? = null
                var _thumbnailUriTemplate: String? = null
                var _subThumbnailSquareWithLogo: String? = null

                while (true) {
                    when (reader.selectName(fieldNames)) {
                        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> _databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                        2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                        3 -> _author = SeriesAuthorAdapter.obj(false).fromJson(reader, customScalarAdapters)
                        // From this branch on, the Nullable adapters accept JSON null. A key that
                        // never appears also leaves its field null, so callers cannot tell the two
                        // cases apart.
                        4 -> _supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        5 -> _freeEpisodeOr0ptEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        6 -> _shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        7 -> _thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        8 -> _subThumbnailSquareWithLogo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // __typename is read and required like any other field. It is not used here to
                // choose a different adapter.
                return AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node(
                    __typename = _typename ?: missingField(reader, "__typename"),
                    databaseId = _databaseId ?: missingField(reader, "databaseId"),
                    title = _title ?: missingField(reader, "title"),
                    author = _author ?: missingField(reader, "author"),
                    supportsTicket = _supportsTicket,
                    freeEpisodeOr0ptEpisodeCount = _freeEpisodeOr0ptEpisodeCount,
                    shortDescription = _shortDescription,
                    thumbnailUriTemplate = _thumbnailUriTemplate,
                    subThumbnailSquareWithLogo = _subThumbnailSquareWithLogo,
                )
            }

            /**
             * Nullable fields are always written, as JSON null when empty, so every output object
             * has all nine keys.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("databaseId")
                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
                writer.name("author")
                SeriesAuthorAdapter.obj(false).toJson(writer, customScalarAdapters, value.author)
                writer.name("supportsTicket")
                NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTicket)
                writer.name("freeEpisodeOr0ptEpisodeCount")
                NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
                writer.name("shortDescription")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
                writer.name("thumbnailUriTemplate")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
                writer.name("subThumbnailSquareWithLogo")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailSquareWithLogo)
            }

            /**
             * Reads the author object, whose only field is a required name.
             */
            private object SeriesAuthorAdapter : Adapter<AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node.Author> {
                private val authorFieldNames = listOf("name")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node.Author {
                    var _name: String? = null

                    while (true) {
                        when (reader.selectName(authorFieldNames)) {
                            0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    // An author object without a name key throws here instead of producing an
                    // author with no name.
                    return AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node.Author(_name ?: missingField(reader, "name"))
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllRankingsQuery.Data2.SeriesRanking.Series.Edge.Node.Author) {
                    writer.name("name")
                    StringAdapter.toJson(writer, customScalarAdapters, value.name)
                }
            }
        }
    }
}
