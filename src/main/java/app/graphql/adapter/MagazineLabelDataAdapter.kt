/*
 * Converts a GraphQL response between JSON and the nested ZenvelixFreeQuery.Data2 model, whose
 * tree runs from the data object to magazineLabel, then to latestIssue and freeBackIssues, then
 * through edges and node to freeEpisodes and finally to series. Each private adapter object
 * handles one level of that tree and hands nested objects to the adapter one level down, wrapped
 * in obj(), nullable() or list() to match the field's shape. Every fromJson gathers fields into
 * local nullable variables in whatever order the JSON gives them. It then builds the model and
 * calls missingField for each required field that never arrived. Every toJson writes the fields
 * back in the fixed order of its name list. The DateTime and SeriesId scalars are looked up in
 * customScalarAdapters on each call, so the caller's adapters must have them registered.
 */
package app.graphql.adapter

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.SeriesIdType
import app.graphql2.ZenvelixFreeQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

/**
 * Maps the response `data` object holding one optional `magazineLabel`. Every nested adapter here
 * reads and writes only the fields inside an object. The `.obj()` wrapper, or the caller at this
 * top level, opens and closes the braces.
 */
object MagazineLabelDataAdapter : Adapter<ZenvelixFreeQuery.Data2> {

    /**
     * Reads fields until selectName gives an index with no matching branch, which includes the end
     * of the object. A repeated key simply overwrites the earlier value, because each branch only
     * assigns.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvelixFreeQuery.Data2 {
        var magazineLabel: ZenvelixFreeQuery.Data2.MagazineLabel? = null

        while (true) {
            when (reader.selectName(DATA_RESPONSE_NAMES)) {
                // obj() opens and closes the nested braces, and nullable() lets a JSON null
                // through as a null label.
                0 -> magazineLabel = MagazineLabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field here is checked with missingField, so a missing magazineLabel key and an
        // explicit null both give a Data2 whose label is null.
        return ZenvelixFreeQuery.Data2(
                magazineLabel = magazineLabel,
        )
    }

    /**
     * The key is always written, and a null label comes out as JSON null through the nullable()
     * wrapper, so the output keeps the same shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZenvelixFreeQuery.Data2) {
        writer.name("magazineLabel")
        MagazineLabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.magazineLabel)
    }

    /**
     * selectName returns positions in this list, so the order here must match the branch numbers
     * in fromJson.
     */
    private val DATA_RESPONSE_NAMES = listOf("magazineLabel")

    /**
     * Maps one magazineLabel object, holding its scalar fields plus two nested objects: an
     * optional latest issue and a required free-back-issues connection.
     */
    private object MagazineLabelAdapter : Adapter<ZenvelixFreeQuery.Data2.MagazineLabel> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvelixFreeQuery.Data2.MagazineLabel {
            // Each local starts as null, so after the loop a null means the key was absent, or
            // JSON null for the nullable fields.
            var __typename: String? = null
            var logoImageUrl: String? = null
            var title: String? = null
            var publisherId: String? = null
            var updatePeriodText: String? = null
            var latestIssue: ZenvelixFreeQuery.Data2.MagazineLabel.LatestIssue? = null
            var freeBackIssues: ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues? = null

            while (true) {
                // Key order in the input does not matter: for example, a "title" key that arrives
                // first gives index 2 and fills title, whatever position it holds in the JSON.
                when (reader.selectName(MAGAZINE_LABEL_RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // logoImageUrl is read through NullableStringAdapter, so JSON null is accepted
                    // here, unlike the StringAdapter fields around it.
                    1 -> logoImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> publisherId = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> updatePeriodText = StringAdapter.fromJson(reader, customScalarAdapters)
                    // latestIssue is wrapped in nullable(), while freeBackIssues on the next line
                    // is not, so only latestIssue may be JSON null.
                    5 -> latestIssue = OpenAtAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> freeBackIssues = EdgesAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField returns Nothing, so each elvis either gives a non-null value or leaves
            // this method by throwing. For example, a label without "freeBackIssues" never reaches
            // the constructor.
            return ZenvelixFreeQuery.Data2.MagazineLabel(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    logoImageUrl = logoImageUrl,
                    title = title ?: missingField(reader, "title"),
                    publisherId = publisherId ?: missingField(reader, "publisherId"),
                    updatePeriodText = updatePeriodText ?: missingField(reader, "updatePeriodText"),
                    latestIssue = latestIssue,
                    freeBackIssues = freeBackIssues ?: missingField(reader, "freeBackIssues")
            )
        }

        // Writes all seven fields in the order of the name list, and the two nullable fields come
        // out as JSON null when empty.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZenvelixFreeQuery.Data2.MagazineLabel) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("logoImageUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoImageUrl)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("publisherId")
            StringAdapter.toJson(writer, customScalarAdapters, value.publisherId)

            writer.name("updatePeriodText")
            StringAdapter.toJson(writer, customScalarAdapters, value.updatePeriodText)

            writer.name("latestIssue")
            OpenAtAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.latestIssue)

            writer.name("freeBackIssues")
            EdgesAdapter.obj().toJson(writer, customScalarAdapters, value.freeBackIssues)
        }

        // The indices 0 to 6 here match the seven when branches in fromJson.
        private val MAGAZINE_LABEL_RESPONSE_NAMES =
                listOf("__typename", "logoImageUrl", "title", "publisherId", "updatePeriodText", "latestIssue", "freeBackIssues")
    }

    /**
     * Maps the latestIssue object, whose only field is a required openAt timestamp.
     */
    private object OpenAtAdapter : Adapter<ZenvelixFreeQuery.Data2.MagazineLabel.LatestIssue> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvelixFreeQuery.Data2.MagazineLabel.LatestIssue {
            var openAt: ZonedDateTime? = null

            while (true) {
                when (reader.selectName(OPEN_AT_RESPONSE_NAMES)) {
                    // The ZonedDateTime adapter is fetched from customScalarAdapters by
                    // DateTimeType.type, so how the timestamp is parsed depends on what the caller
                    // registered.
                    0 -> openAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // openAt has no nullable() wrapper and is enforced with missingField, so a latest
            // issue always carries a timestamp.
            return ZenvelixFreeQuery.Data2.MagazineLabel.LatestIssue(
                    openAt = openAt ?: missingField(reader, "openAt")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        ZenvelixFreeQuery.Data2.MagazineLabel.LatestIssue) {
            writer.name("openAt")
            // The same lookup as in fromJson, so a timestamp is written with the adapter that
            // reads it.
            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.openAt)
        }

        private val OPEN_AT_RESPONSE_NAMES = listOf("openAt")
    }

    /**
     * Maps the freeBackIssues connection, which holds a required list of edges.
     */
    private object EdgesAdapter : Adapter<ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues {
            var edges: List<ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge>? = null

            while (true) {
                when (reader.selectName(EDGES_RESPONSE_NAMES)) {
                    // list() over obj() reads a JSON array of objects. An empty array gives an
                    // empty list, which passes the missingField check below.
                    0 -> edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only an absent "edges" key fails here, since list() is not wrapped in nullable().
            return ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues(
                    edges = edges ?: missingField(reader, "edges")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues) {
            writer.name("edges")
            // The list is written as a JSON array, and EdgeAdapter writes the fields inside each
            // element while obj() adds the braces.
            EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
        }

        private val EDGES_RESPONSE_NAMES = listOf("edges")
    }

    /**
     * Maps one edge, which wraps exactly one required node.
     */
    private object EdgeAdapter : Adapter<ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge {
            var node: ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node? = null

            while (true) {
                when (reader.selectName(EDGE_RESPONSE_NAMES)) {
                    // node has no nullable() wrapper, so each edge must contain a node object.
                    0 -> node = NodeAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge(
                    node = node ?: missingField(reader, "node")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge) {
            writer.name("node")
            NodeAdapter.obj().toJson(writer, customScalarAdapters, value.node)
        }

        private val EDGE_RESPONSE_NAMES = listOf("node")
    }

    /**
     * Maps one back-issue node: its title, an optional subtitle, an optional start time for its
     * free episodes and the list of those episodes.
     */
    private object NodeAdapter : Adapter<ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node {
            var __typename: String? = null
            var title: String? = null
            var subtitle: String? = null
            var freeEpisodeStartAt: ZonedDateTime? = null
            var freeEpisodes: List<ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node.FreeEpisode>? = null

            while (true) {
                when (reader.selectName(NODE_RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike openAt, this timestamp adapter is wrapped in nullable(), so a JSON
                    // null gives a null freeEpisodeStartAt.
                    3 -> freeEpisodeStartAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                            .nullable().fromJson(reader, customScalarAdapters)
                    // Each array element is parsed by FreeEpisodeAdapter, and list() keeps the
                    // order of the elements.
                    4 -> freeEpisodes = FreeEpisodeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // __typename, title and freeEpisodes are required here, while subtitle and
            // freeEpisodeStartAt may stay null.
            return ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    title = title ?: missingField(reader, "title"),
                    subtitle = subtitle,
                    freeEpisodeStartAt = freeEpisodeStartAt,
                    freeEpisodes = freeEpisodes ?: missingField(reader, "freeEpisodes")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("subtitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

            writer.name("freeEpisodeStartAt")
            // The nullable() wrapper writes JSON null when freeEpisodeStartAt is null and
            // otherwise hands the value to the registered DateTime adapter.
            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable().toJson(writer, customScalarAdapters,
                value.freeEpisodeStartAt)

            writer.name("freeEpisodes")
            FreeEpisodeAdapter.obj().list().toJson(writer, customScalarAdapters, value.freeEpisodes)
        }

        private val NODE_RESPONSE_NAMES = listOf("__typename", "title", "subtitle", "freeEpisodeStartAt", "freeEpisodes")
    }

    /**
     * Maps one free episode, and its required series object is handed to FreeEpisodeSeriesAdapter.
     */
    private object FreeEpisodeAdapter : Adapter<ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node.FreeEpisode> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node.FreeEpisode {
            var __typename: String? = null
            var databaseId: String? = null
            var title: String? = null
            var thumbnailUriTemplate: String? = null
            var series: ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node.FreeEpisode.Series? = null

            while (true) {
                when (reader.selectName(FREE_EPISODE_RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Here databaseId is a plain String, while the series below reads its
                    // databaseId through the SeriesId scalar adapter.
                    1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // series has no nullable() wrapper and is enforced with missingField, so every
                    // episode must name its series.
                    4 -> series = FreeEpisodeSeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node.FreeEpisode(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    databaseId = databaseId ?: missingField(reader, "databaseId"),
                    title = title ?: missingField(reader, "title"),
                    thumbnailUriTemplate = thumbnailUriTemplate,
                    series = series ?: missingField(reader, "series")
            )
        }

        /**
         * Writes the five fields in the order of FREE_EPISODE_RESPONSE_NAMES, with
         * thumbnailUriTemplate as the only one that may be JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node.FreeEpisode) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("thumbnailUriTemplate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)

            writer.name("series")
            FreeEpisodeSeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
        }

        private val FREE_EPISODE_RESPONSE_NAMES = listOf("__typename", "databaseId", "title", "thumbnailUriTemplate", "series")
    }

    /**
     * Maps the innermost series object, which has only scalar fields, so no further adapter is
     * called.
     */
    private object FreeEpisodeSeriesAdapter : Adapter<ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node.FreeEpisode.Series> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node.FreeEpisode.Series {
            var __typename: String? = null
            var databaseId: SeriesId? = null
            var title: String? = null
            var thumbnailUriTemplate: String? = null

            while (true) {
                when (reader.selectName(FREE_EPISODE_SERIES_RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // databaseId becomes a SeriesId through the adapter registered for
                    // SeriesIdType.type, so its JSON form depends on that adapter.
                    1 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type)
                            .fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only thumbnailUriTemplate may be missing; the other three fields go through
            // missingField.
            return ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node.FreeEpisode.Series(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    databaseId = databaseId ?: missingField(reader, "databaseId"),
                    title = title ?: missingField(reader, "title"),
                    thumbnailUriTemplate = thumbnailUriTemplate
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node.FreeEpisode.Series) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("databaseId")
            // The same SeriesIdType lookup as in fromJson turns the SeriesId back into its JSON
            // form.
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("thumbnailUriTemplate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
        }

        /**
         * The four names line up with branches 0 to 3 in fromJson.
         */
        private val FREE_EPISODE_SERIES_RESPONSE_NAMES = listOf("__typename", "databaseId", "title", "thumbnailUriTemplate")
    }
}
