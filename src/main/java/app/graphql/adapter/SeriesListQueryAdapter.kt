/*
 * Converts the series list query data to and from MyPageSeriesListQuery.Data2 with Apollo
 * adapters, one adapter object for each level of JSON object nesting. Reading starts at the top
 * fromJson, which hands each array element to SeriesAdapter. That adapter passes the author,
 * ticket, episode and volume objects to its inner adapters, and volume nodes are split by
 * __typename into VolumeNode or OtherNode. Every reader gathers fields into local nullables and
 * then builds the model, and missingField throws for a required field that is still null. Writing
 * walks the same tree in the same key order, and the adapter objects keep no mutable state between
 * calls.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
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
import app.graphql2.MyPageSeriesListQuery
import app.graphql2.MyPageSeriesListQuery.Data2.SeriesList
import app.graphql2.MyPageSeriesListQuery.Data2.SeriesList.Author
import app.graphql2.MyPageSeriesListQuery.Data2.SeriesList.LatestEpisode
import app.graphql2.MyPageSeriesListQuery.Data2.SeriesList.LatestFreeEpisode
import app.graphql2.MyPageSeriesListQuery.Data2.SeriesList.LatestPaidEpisode
import app.graphql2.MyPageSeriesListQuery.Data2.SeriesList.LatestVolume
import app.graphql2.MyPageSeriesListQuery.Data2.SeriesList.LatestVolume.Edge
import app.graphql2.MyPageSeriesListQuery.Data2.SeriesList.LatestVolume.Edge.Node
import app.graphql2.MyPageSeriesListQuery.Data2.SeriesList.LatestVolume.Edge.OtherNode
import app.graphql2.MyPageSeriesListQuery.Data2.SeriesList.LatestVolume.Edge.VolumeNode
import app.graphql2.MyPageSeriesListQuery.Data2.SeriesList.Ticket
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType

/**
 * Nothing in this object calls beginObject or endObject, so the reader must already be inside the
 * data object and the writer must already have an object open before either method runs.
 */
object SeriesListQueryAdapter : Adapter<MyPageSeriesListQuery.Data2> {
    /**
     * selectName reports a match as a position in this list, so the 0 branch below means
     * seriesList.
     */
    private val RESPONSE_NAMES = listOf("seriesList")

    /**
     * Returns only after the loop has ended, so every key of the data object is consumed before
     * the required check runs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyPageSeriesListQuery.Data2 {
        var seriesList: List<SeriesList>? = null
        // The loop runs until selectName returns a number that has no branch, which is how the end
        // of the object shows up here. If a key repeats, its later value overwrites the earlier
        // one.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // .obj() wraps each element in begin/end object calls and list() reads a JSON array
                // of them. An empty array gives an empty list, while a null element fails rather
                // than being dropped.
                0 -> seriesList = SeriesAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A null here means the seriesList key never appeared. The list adapter is not wrapped in
        // nullable(), so a JSON null is handled by that adapter and never reaches this check.
        return MyPageSeriesListQuery.Data2(
            seriesList = seriesList ?: missingField(reader, "seriesList")
        )
    }

    /**
     * Writes only the name and value pair, mirroring fromJson, which reads without opening the
     * object itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyPageSeriesListQuery.Data2) {
        writer.name("seriesList")
        // obj() wraps each series in its own object, and the elements are written in list order.
        SeriesAdapter.obj().list().toJson(writer, customScalarAdapters, value.seriesList)
    }

    /**
     * Maps one element of the seriesList array, and the object braces around that element come
     * from the obj() wrapper where it is called.
     */
    private object SeriesAdapter : Adapter<SeriesList> {
        /**
         * Order matters here: selectName returns a position in this list and the when branches
         * below carry the same numbers, so hasNewEpisode is 7 and visitorCanReceiveNotification is
         * 15. Inserting a name in the middle shifts every later index and sends values into the
         * wrong variables unless the branches are renumbered to match.
         */
        private val RESPONSE_NAMES = listOf(
            "__typename", "id", "databaseId", "title", "titleKana", "author", "ticket",
            "hasNewEpisode", "latestEpisode", "latestFreeEpisode", "latestPaidEpisode",
            "thumbnailUriTemplate", "subThumbnailUriTemplate", "latestVolume", "mylisted",
            "visitorCanReceiveNotification",
        )

        /**
         * Reads one series object in two phases: first the loop fills the sixteen locals from
         * whatever keys arrive, in any order, and then the constructor call validates and
         * assembles them.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesList {
            // Every local starts as null, so after the loop a nullable field is null both when its
            // key was absent and when it held JSON null, and the two cases cannot be told apart.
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
            // The loop ends when selectName gives a number outside 0 to 15.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // __typename is read as a plain required string here, unlike the node adapters
                    // below, which get it from readTypename.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // id and databaseId are decoded by whatever adapter the caller registered in
                    // customScalarAdapters for these scalar types, so whether they become Id and
                    // SeriesId values depends on that registration.
                    1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    2 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                    3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter turns JSON null into null, whereas the StringAdapter
                    // used for title does not accept null.
                    4 -> titleKana = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // author uses obj() without nullable(), so it is treated as a required object
                    // and has no null path.
                    5 -> author = AuthorAdapter.obj().fromJson(reader, customScalarAdapters)
                    // nullable() checks for JSON null before the object reader runs, so a null
                    // ticket never reaches TicketAdapter.
                    6 -> ticket = TicketAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    7 -> hasNewEpisode = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Each of the three episode objects is optional on its own, so a series may
                    // have, for example, a latest paid episode but no latest free episode.
                    8 -> latestEpisode = LatestEpisodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    9 -> latestFreeEpisode = LatestFreeEpisodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    10 -> latestPaidEpisode = LatestPaidEpisodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    11 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    12 -> subThumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // latestVolume is a required object, even though the edges list inside it may
                    // be empty.
                    13 -> latestVolume = LatestVolumeAdapter.obj().fromJson(reader, customScalarAdapters)
                    14 -> mylisted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // visitorCanReceiveNotification is the only nullable Boolean in this object,
                    // while hasNewEpisode and mylisted are required.
                    15 -> visitorCanReceiveNotification = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Required fields are checked only here, after the whole object has been consumed.
            // Arguments are evaluated left to right, so if both title and author are absent, the
            // missingField error names title.
            return SeriesList(
                __typename = __typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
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

        /**
         * Writes every field in the order of RESPONSE_NAMES, nulls included, so a series whose
         * titleKana key was absent on input is written back with titleKana set to JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesList) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            // Uses the same registered scalar adapter as reading, so the written form of id is
            // whatever that adapter produces.
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

            writer.name("databaseId")
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("titleKana")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleKana)

            writer.name("author")
            AuthorAdapter.obj().toJson(writer, customScalarAdapters, value.author)

            writer.name("ticket")
            // For a null ticket, nullable() writes JSON null and never calls TicketAdapter.
            TicketAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ticket)

            writer.name("hasNewEpisode")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNewEpisode)

            writer.name("latestEpisode")
            LatestEpisodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.latestEpisode)

            writer.name("latestFreeEpisode")
            LatestFreeEpisodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.latestFreeEpisode)

            writer.name("latestPaidEpisode")
            LatestPaidEpisodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.latestPaidEpisode)

            writer.name("thumbnailUriTemplate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)

            writer.name("subThumbnailUriTemplate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailUriTemplate)

            writer.name("latestVolume")
            // latestVolume is not wrapped in nullable(), matching the required check on the read
            // side.
            LatestVolumeAdapter.obj().toJson(writer, customScalarAdapters, value.latestVolume)

            writer.name("mylisted")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.mylisted)

            writer.name("visitorCanReceiveNotification")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.visitorCanReceiveNotification)
        }

        /**
         * Reads the author object, which carries a single required name string.
         */
        private object AuthorAdapter : Adapter<Author> {
            private val RESPONSE_NAMES = listOf("name")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Author {
                var name: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // An author object without a name, such as an empty object, throws through
                // missingField.
                return Author(
                    name = name ?: missingField(reader, "name")
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Author) {
                writer.name("name")
                StringAdapter.toJson(writer, customScalarAdapters, value.name)
            }
        }

        /**
         * For episodes, databaseId is read with the plain StringAdapter, unlike the SeriesId
         * scalar used for the series, while id still goes through the Id scalar adapter.
         */
        private object LatestEpisodeAdapter : Adapter<LatestEpisode> {
            private val RESPONSE_NAMES = listOf("id", "databaseId", "publishedAt")

            /**
             * Fields may arrive in any order, because each one is matched by its index and stored
             * until the loop ends.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LatestEpisode {
                var id: Id? = null
                var databaseId: String? = null
                var publishedAt: ZonedDateTime? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                        // publishedAt is decoded by the adapter registered for
                        // DateTimeType.dateTimeType and is not wrapped in nullable(), so it is
                        // treated as required.
                        2 -> publishedAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // All three fields are required, so an episode can be missing only as a whole,
                // through the nullable() wrapper in SeriesAdapter.
                return LatestEpisode(
                    id = id ?: missingField(reader, "id"),
                    databaseId = databaseId ?: missingField(reader, "databaseId"),
                    publishedAt = publishedAt ?: missingField(reader, "publishedAt")
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LatestEpisode) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

                writer.name("databaseId")
                StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)

                writer.name("publishedAt")
                customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).toJson(writer, customScalarAdapters, value.publishedAt)
            }
        }

        /**
         * Has the same three fields as LatestEpisodeAdapter plus freeTermStartAt, which is this
         * object's only optional timestamp.
         */
        private object LatestFreeEpisodeAdapter : Adapter<LatestFreeEpisode> {
            private val RESPONSE_NAMES = listOf("id", "databaseId", "publishedAt", "freeTermStartAt")

            /**
             * Builds LatestFreeEpisode, and only freeTermStartAt escapes the missingField checks.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LatestFreeEpisode {
                var id: Id? = null
                var databaseId: String? = null
                var publishedAt: ZonedDateTime? = null
                var freeTermStartAt: ZonedDateTime? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> publishedAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).fromJson(reader, customScalarAdapters)
                        // nullable() is layered on top of the scalar adapter, so a JSON null
                        // yields null here without reaching the date adapter.
                        3 -> freeTermStartAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                return LatestFreeEpisode(
                    id = id ?: missingField(reader, "id"),
                    databaseId = databaseId ?: missingField(reader, "databaseId"),
                    publishedAt = publishedAt ?: missingField(reader, "publishedAt"),
                    freeTermStartAt = freeTermStartAt
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LatestFreeEpisode) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

                writer.name("databaseId")
                StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)

                writer.name("publishedAt")
                customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).toJson(writer, customScalarAdapters, value.publishedAt)

                writer.name("freeTermStartAt")
                // A null freeTermStartAt is written as an explicit JSON null.
                customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().toJson(writer, customScalarAdapters, value.freeTermStartAt)
            }
        }

        /**
         * Has the same shape as LatestEpisodeAdapter but builds LatestPaidEpisode, so the two
         * cannot share one adapter object.
         */
        private object LatestPaidEpisodeAdapter : Adapter<LatestPaidEpisode> {
            private val RESPONSE_NAMES = listOf("id", "databaseId", "publishedAt")

            /**
             * Reads id, databaseId and publishedAt, and any of them left null throws in the
             * constructor call.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LatestPaidEpisode {
                var id: Id? = null
                var databaseId: String? = null
                var publishedAt: ZonedDateTime? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> publishedAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                return LatestPaidEpisode(
                    id = id ?: missingField(reader, "id"),
                    databaseId = databaseId ?: missingField(reader, "databaseId"),
                    publishedAt = publishedAt ?: missingField(reader, "publishedAt")
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LatestPaidEpisode) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

                writer.name("databaseId")
                StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)

                writer.name("publishedAt")
                customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).toJson(writer, customScalarAdapters, value.publishedAt)
            }
        }

        /**
         * Reads the volume connection, of which only the edges list is selected.
         */
        private object LatestVolumeAdapter : Adapter<LatestVolume> {
            private val RESPONSE_NAMES = listOf("edges")

            /**
             * An empty edges array yields an empty list, which passes the required check because
             * only a null list fails it.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LatestVolume {
                var edges: List<Edge>? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // Each edge is a separate object, read by VolumeEdgeAdapter through obj().
                        0 -> edges = VolumeEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                return LatestVolume(
                    edges = edges ?: missingField(reader, "edges")
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LatestVolume) {
                writer.name("edges")
                VolumeEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
            }

            /**
             * Unwraps one edge, whose node is required and can be one of several types.
             */
            private object VolumeEdgeAdapter : Adapter<Edge> {
                private val RESPONSE_NAMES = listOf("node")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
                    var node: Node? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // obj() opens the node object before NodeTypeAdapter runs, so
                            // readTypename works inside that node object.
                            0 -> node = NodeTypeAdapter.obj().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // An edge whose node key is missing throws, and a JSON null node is handled by
                    // the non-nullable obj() adapter instead of reaching this check.
                    return Edge(
                        node = node ?: missingField(reader, "node")
                    )
                }

                /**
                 * obj() supplies the node's braces, and NodeTypeAdapter writes only the fields.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
                    writer.name("node")
                    NodeTypeAdapter.obj().toJson(writer, customScalarAdapters, value.node)
                }

                /**
                 * Chooses the node's concrete class from its __typename. It has no name list of
                 * its own because the chosen adapter reads the fields.
                 */
                private object NodeTypeAdapter : Adapter<Node> {

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
                        // readTypename reads __typename from the current object, and the chosen
                        // adapter then reads the fields. That adapter also lists __typename, so
                        // the key is accepted if it turns up again.
                        val __typename = reader.readTypename()
                        // Only the exact string Volume selects VolumeNode. Any other type name
                        // falls through to OtherNode, which keeps nothing but the name.
                        if ("Volume" == __typename) {
                            return VolumeAdapter.fromJsonWithType(reader, customScalarAdapters, __typename)
                        }
                        return OtherNodeAdapter.fromJsonWithType(reader, customScalarAdapters, __typename)
                    }

                    /**
                     * Writing does not look at the stored __typename string.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
                        // Dispatch is by Kotlin class, so a VolumeNode is written with all four
                        // fields whatever its __typename string says.
                        when (value) {
                            is VolumeNode -> VolumeAdapter.toJsonWithType(writer, customScalarAdapters, value)
                            is OtherNode -> OtherNodeAdapter.toJsonWithType(writer, customScalarAdapters, value)
                        }
                    }
                }

                /**
                 * This object is not an Adapter: it is called only after the type name has been
                 * read, and it relies on the obj() wrapper around NodeTypeAdapter for the object
                 * braces.
                 */
                object VolumeAdapter {
                    private val RESPONSE_NAMES = listOf("__typename", "id", "databaseId", "openAt")

                    /**
                     * The __typename parameter is shadowed at once by a mutable local of the same
                     * name, and that local is what the loop updates.
                     */
                    fun fromJsonWithType(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): VolumeNode {
                        // Seeding the local with the name from readTypename means the __typename
                        // check below cannot fail, even if the loop never meets that key. A later
                        // __typename key overwrites the seed.
                        var __typename: String? = __typename
                        var id: Id? = null
                        var databaseId: String? = null
                        var openAt: ZonedDateTime? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                                2 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                                // openAt is required, so a volume node without it fails in the
                                // construction below.
                                3 -> openAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // id, databaseId and openAt are the fields that can actually trigger
                        // missingField here.
                        return VolumeNode(
                            __typename = __typename ?: missingField(reader, "__typename"),
                            id = id ?: missingField(reader, "id"),
                            databaseId = databaseId ?: missingField(reader, "databaseId"),
                            openAt = openAt ?: missingField(reader, "openAt")
                        )
                    }

                    /**
                     * Writes __typename first, in the same order as RESPONSE_NAMES, and then the
                     * three volume fields.
                     */
                    fun toJsonWithType(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VolumeNode) {
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                        writer.name("id")
                        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

                        writer.name("databaseId")
                        StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)

                        writer.name("openAt")
                        customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).toJson(writer, customScalarAdapters, value.openAt)
                    }
                }

                /**
                 * Handles every node type other than Volume and records only __typename.
                 */
                object OtherNodeAdapter {
                    private val RESPONSE_NAMES = listOf("__typename")

                    /**
                     * It reads through the same selectName loop as VolumeAdapter, but __typename
                     * is the only name listed.
                     */
                    fun fromJsonWithType(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): OtherNode {
                        // Seeded the same way as VolumeAdapter, so the built OtherNode always has
                        // a type name.
                        var __typename: String? = __typename
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        return OtherNode(
                            __typename = __typename ?: missingField(reader, "__typename")
                        )
                    }

                    /**
                     * Writes a one-field object body, so fields that the node had on input are not
                     * written back out.
                     */
                    fun toJsonWithType(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherNode) {
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    }
                }
            }
        }

        /**
         * Reached only for a non-null ticket value, because SeriesAdapter wraps this adapter in
         * nullable().
         */
        private object TicketAdapter : Adapter<Ticket> {
            private val RESPONSE_NAMES = listOf("chargedAt", "isCharged", "unlimitedChargeEndAt", "availableUnlimitedCharge")

            /**
             * Reads the four ticket fields, and unlimitedChargeEndAt is the only one allowed to
             * end up null.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ticket {
                var chargedAt: ZonedDateTime? = null
                var isCharged: Boolean? = null
                var unlimitedChargeEndAt: ZonedDateTime? = null
                var availableUnlimitedCharge: Boolean? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // chargedAt goes through the date adapter without nullable(), so it is
                        // required, unlike unlimitedChargeEndAt.
                        0 -> chargedAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).fromJson(reader, customScalarAdapters)
                        1 -> isCharged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        2 -> unlimitedChargeEndAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().fromJson(reader, customScalarAdapters)
                        3 -> availableUnlimitedCharge = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Three of the four fields are checked: if isCharged is absent, for example,
                // missingField throws even though the other three were read.
                return Ticket(
                    chargedAt = chargedAt ?: missingField(reader, "chargedAt"),
                    isCharged = isCharged ?: missingField(reader, "isCharged"),
                    unlimitedChargeEndAt = unlimitedChargeEndAt,
                    availableUnlimitedCharge = availableUnlimitedCharge ?: missingField(reader, "availableUnlimitedCharge")
                )
            }

            /**
             * Always writes all four keys, using JSON null for an absent unlimitedChargeEndAt
             * through nullable().
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ticket) {
                writer.name("chargedAt")
                customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).toJson(writer, customScalarAdapters, value.chargedAt)

                writer.name("isCharged")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isCharged)

                writer.name("unlimitedChargeEndAt")
                customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().toJson(writer, customScalarAdapters, value.unlimitedChargeEndAt)

                writer.name("availableUnlimitedCharge")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.availableUnlimitedCharge)
            }
        }
    }
}
