/*
 * Converts the JSON of FeaturedSeriesCollectionQuery's "node" field to and from Data2 objects
 * using Apollo adapters. Reading goes from NodeFieldAdapter to NodeAdapter, which reads __typename
 * and hands the rest of the object to FeaturedSeriesCollectionAdapter or UnknownNodeAdapter. The
 * featured collection reads two lists through HighlightedSeriesAdapter and SeriesAdapter, and each
 * of those passes author and first episode to its own nested adapter. Every fromJson collects
 * fields into local nullable variables until selectName stops matching, then checks required
 * fields with missingField; every toJson writes the same fields in list order. The adapters are
 * stateless objects, and custom scalars come from the passed CustomScalarAdapters.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.IntAdapter
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import app.graphql2.FeaturedSeriesCollectionQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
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
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Maps the response object holding the single nullable "node" field to Data2 and back. Nested
 * adapters below are wrapped with .obj(), which opens and closes the JSON object around the
 * field-level fromJson/toJson shown here.
 */
object NodeFieldAdapter : Adapter<FeaturedSeriesCollectionQuery.Data2> {
    /**
     * Position in this list is the number selectName returns for a name, so index 0 must stay
     * "node" to match the when branch below.
     */
    private val RESPONSE_NAMES = listOf(
        "node"
    )

    /**
     * The reader must already be inside the object, because no beginObject is called here. If
     * "node" is absent or JSON null, node stays null and the result is Data2(node = null); no
     * missingField check is made because the field is nullable.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FeaturedSeriesCollectionQuery.Data2 {
        var node: FeaturedSeriesCollectionQuery.Data2.Node? = null
        // The loop ends only through the else branch's return or an exception thrown by a nested
        // adapter.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If "node" occurs twice, the later value replaces the earlier one.
                0 -> node = NodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else ->  {
                    return FeaturedSeriesCollectionQuery.Data2(
                        node = node
                    )
                }
            }
        }
    }

    /**
     * Writes only the name and value of "node", with no beginObject or endObject, so the caller
     * must supply the enclosing braces, as fromJson expects the reader to be inside them.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeaturedSeriesCollectionQuery.Data2
    ) {
        writer.name("node")
        // A null node is written as an explicit JSON null, not left out, so the output always
        // contains the "node" key.
        NodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    /**
     * Reads one element of seriesList. Its name list and branches match HighlightedSeriesAdapter,
     * but it builds a different nested type, so a change to the series shape must be made in both
     * adapters.
     */
    private object SeriesAdapter : Adapter<FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.SeriesList> {
        /**
         * The branch numbers in fromJson follow this order. For example "title" is 3 and
         * "firstEpisode" is 10, so reordering or inserting names without renumbering the branches
         * puts values in the wrong variables.
         */
        private val RESPONSE_NAMES = listOf(
            "__typename",
            "id",
            "databaseId",
            "title",
            "shortDescription",
            "author",
            "mylisted",
            "subThumbnailUriTemplate",
            "supportsTicket",
            "freeEpisodeOr0ptEpisodeCount",
            "firstEpisode"
        )

        /**
         * Keys may arrive in any order. Each recognised key fills its variable, and the object is
         * built once selectName returns a value no branch matches.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.SeriesList {
            // Null here means the key has not been read yet. For required fields that null is
            // later turned into a missingField failure.
            var _typename: String? = null
            var _id: Id? = null
            var _databaseId: SeriesId? = null
            var _title: String? = null
            var _shortDescription: String? = null
            var _author: FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.SeriesList.SeriesListAuthor? = null
            var _mylisted: Boolean? = null
            var _subThumbnailUriTemplate: String? = null
            var _supportsTicket: Boolean? = null
            var _freeEpisodeOr0ptEpisodeCount: Int? = null
            var _firstEpisode: FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.SeriesList.SeriesFirstEpisode? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The Id value is decoded by whatever adapter customScalarAdapters returns for
                    // IdScalar.type, so the lookup runs again for every series read.
                    1 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    // The series databaseId goes through the SeriesIdType scalar into SeriesId,
                    // whereas the author and episode databaseId fields below are read as plain
                    // String.
                    2 -> _databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                    3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // author is a non-null object. A JSON null here reaches .obj() without a
                    // nullable() wrapper, unlike firstEpisode.
                    5 -> _author = SeriesAuthorAdapter.obj().fromJson(reader, customScalarAdapters)
                    // BooleanAdapter is the non-null variant, unlike the NullableBooleanAdapter
                    // used for supportsTicket.
                    6 -> _mylisted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _subThumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _freeEpisodeOr0ptEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // firstEpisode is wrapped in nullable(), so a JSON null yields null instead of
                    // reaching the object adapter.
                    10 -> _firstEpisode = SeriesEpisodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else ->  {
                        // The required fields are __typename, id, databaseId, title, author and
                        // mylisted; missingField throws and names the absent key. For example, a
                        // series object without "mylisted" fails with "mylisted", while one
                        // without "supportsTicket" builds with supportsTicket = null.
                        return FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.SeriesList(
                            typename = _typename ?: missingField(reader, "__typename"),
                            idString = _id ?: missingField(reader, "id"),
                            databaseId = _databaseId ?: missingField(reader, "databaseId"),
                            title = _title ?: missingField(reader, "title"),
                            shortDescription = _shortDescription,
                            author = _author ?: missingField(reader, "author"),
                            mylisted = _mylisted ?: missingField(reader, "mylisted"),
                            subThumbnailUriTemplate = _subThumbnailUriTemplate,
                            supportsTicket = _supportsTicket,
                            freeEpisodeOr0ptEpisodeCount = _freeEpisodeOr0ptEpisodeCount,
                            firstEpisode = _firstEpisode
                        )
                    }
                }
            }
        }

        /**
         * Writes all eleven fields in the same order as RESPONSE_NAMES, writing null values
         * explicitly. The braces come from the .obj() wrapper used by
         * FeaturedSeriesCollectionAdapter.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.SeriesList
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            writer.name("id")
            // value.idString carries the Id value and is written under the key "id".
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.idString)
            writer.name("databaseId")
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("shortDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
            writer.name("author")
            // No nullable() wrapper is used here, matching the non-null author property.
            SeriesAuthorAdapter.obj().toJson(writer, customScalarAdapters, value.author)
            writer.name("mylisted")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.mylisted)
            writer.name("subThumbnailUriTemplate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailUriTemplate)
            writer.name("supportsTicket")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTicket)
            writer.name("freeEpisodeOr0ptEpisodeCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
            writer.name("firstEpisode")
            // A null firstEpisode is written as JSON null.
            SeriesEpisodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.firstEpisode)
        }

        /**
         * Reads the author object nested in a series element. All three fields are required.
         */
        private object SeriesAuthorAdapter : Adapter<FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.SeriesList.SeriesListAuthor> {
            /**
             * These indexes feed the when branches in fromJson: "id" is 0, "databaseId" is 1 and
             * "name" is 2.
             */
            private val RESPONSE_NAMES = listOf(
                "id",
                "databaseId",
                "name"
            )

            /**
             * Each missing key makes missingField throw, so a partial author object never produces
             * a result.
             */
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.SeriesList.SeriesListAuthor {
                var _id: Id? = null
                // Here databaseId is a plain String, not the SeriesId scalar used on the series
                // itself.
                var _databaseId: String? = null
                var _name: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        1 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                        else ->  {
                            return FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.SeriesList.SeriesListAuthor(
                                id = _id ?: missingField(reader, "id"),
                                databaseId = _databaseId ?: missingField(reader, "databaseId"),
                                name = _name ?: missingField(reader, "name")
                            )
                        }
                    }
                }
            }

            /**
             * Writes the three fields in list order inside the braces opened by the parent's
             * .obj() wrapper.
             */
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.SeriesList.SeriesListAuthor
            ) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("databaseId")
                StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("name")
                StringAdapter.toJson(writer, customScalarAdapters, value.name)
            }
        }

        /**
         * Reads the optional firstEpisode object of a series element. id and databaseId are
         * required and firstPageImageUrlTemplate may be null.
         */
        private object SeriesEpisodeAdapter : Adapter<FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.SeriesList.SeriesFirstEpisode> {
            /**
             * Positions 0 to 2 match the branches below.
             */
            private val RESPONSE_NAMES = listOf(
                "id",
                "databaseId",
                "firstPageImageUrlTemplate"
            )

            /**
             * Same pattern as the author adapter, except that the third field is nullable and is
             * therefore passed through without a missingField check.
             */
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.SeriesList.SeriesFirstEpisode {
                var _id: Id? = null
                var _databaseId: String? = null
                var _firstPageImageUrlTemplate: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        1 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> _firstPageImageUrlTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else ->  {
                            // An episode object with only "id" and "databaseId" builds with
                            // firstPageImageUrlTemplate = null.
                            return FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.SeriesList.SeriesFirstEpisode(
                                id = _id ?: missingField(reader, "id"),
                                databaseId = _databaseId ?: missingField(reader, "databaseId"),
                                firstPageImageUrlTemplate = _firstPageImageUrlTemplate
                            )
                        }
                    }
                }
            }

            /**
             * The null template is written as an explicit JSON null.
             */
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.SeriesList.SeriesFirstEpisode
            ) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("databaseId")
                StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("firstPageImageUrlTemplate")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstPageImageUrlTemplate)
            }
        }
    }

    /**
     * Reads one element of highlightedSeriesList. Its keys, nullability and scalar handling are
     * the same as SeriesAdapter's, but it builds HighlightedSeriesList and its own nested author
     * and episode types.
     */
    private object HighlightedSeriesAdapter : Adapter<FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList> {
        /**
         * The branch numbers in fromJson depend on this order, as in SeriesAdapter.
         */
        private val RESPONSE_NAMES = listOf(
            "__typename",
            "id",
            "databaseId",
            "title",
            "shortDescription",
            "author",
            "mylisted",
            "subThumbnailUriTemplate",
            "supportsTicket",
            "freeEpisodeOr0ptEpisodeCount",
            "firstEpisode"
        )

        /**
         * Collects fields until selectName stops matching. Unknown keys do not reach a branch.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList {
            var _typename: String? = null
            var _id: Id? = null
            var _databaseId: SeriesId? = null
            var _title: String? = null
            var _shortDescription: String? = null
            var _author: FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList.HighlightedSeriesAuthor? = null
            var _mylisted: Boolean? = null
            var _subThumbnailUriTemplate: String? = null
            var _supportsTicket: Boolean? = null
            var _freeEpisodeOr0ptEpisodeCount: Int? = null
            var _firstEpisode: FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList.HighlightedSeriesFirstEpisode? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    // databaseId uses the SeriesIdType scalar, unlike the String databaseId of the
                    // nested author and episode.
                    2 -> _databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                    3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // author is required and not wrapped in nullable(), unlike firstEpisode on the
                    // 286 branch.
                    5 -> _author = HighlightedSeriesAuthorAdapter.obj().fromJson(reader, customScalarAdapters)
                    6 -> _mylisted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _subThumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _freeEpisodeOr0ptEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    10 -> _firstEpisode = HighlightedSeriesEpisodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else ->  {
                        // The required fields are __typename, id, databaseId, title, author and
                        // mylisted. The other five may be absent or null.
                        return FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList(
                            typename = _typename ?: missingField(reader, "__typename"),
                            idString = _id ?: missingField(reader, "id"),
                            databaseId = _databaseId ?: missingField(reader, "databaseId"),
                            title = _title ?: missingField(reader, "title"),
                            shortDescription = _shortDescription,
                            author = _author ?: missingField(reader, "author"),
                            mylisted = _mylisted ?: missingField(reader, "mylisted"),
                            subThumbnailUriTemplate = _subThumbnailUriTemplate,
                            supportsTicket = _supportsTicket,
                            freeEpisodeOr0ptEpisodeCount = _freeEpisodeOr0ptEpisodeCount,
                            firstEpisode = _firstEpisode
                        )
                    }
                }
            }
        }

        /**
         * Writes fields without braces, which come from the .obj() wrapper in
         * FeaturedSeriesCollectionAdapter.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.idString)
            writer.name("databaseId")
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("shortDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
            writer.name("author")
            HighlightedSeriesAuthorAdapter.obj().toJson(writer, customScalarAdapters, value.author)
            writer.name("mylisted")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.mylisted)
            writer.name("subThumbnailUriTemplate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailUriTemplate)
            writer.name("supportsTicket")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTicket)
            writer.name("freeEpisodeOr0ptEpisodeCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
            writer.name("firstEpisode")
            HighlightedSeriesEpisodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.firstEpisode)
        }

        /**
         * Reads the author of a highlighted series. id, databaseId and name are all required.
         */
        private object HighlightedSeriesAuthorAdapter : Adapter<FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList.HighlightedSeriesAuthor> {
            private val RESPONSE_NAMES = listOf(
                "id",
                "databaseId",
                "name"
            )

            /**
             * A repeated key replaces the earlier value, and a missing one throws through
             * missingField.
             */
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList.HighlightedSeriesAuthor {
                var _id: Id? = null
                var _databaseId: String? = null
                var _name: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        1 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                        else ->  {
                            return FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList.HighlightedSeriesAuthor(
                                id = _id ?: missingField(reader, "id"),
                                databaseId = _databaseId ?: missingField(reader, "databaseId"),
                                name = _name ?: missingField(reader, "name")
                            )
                        }
                    }
                }
            }

            /**
             * Writes id through the IdScalar adapter and the other two fields as strings.
             */
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList.HighlightedSeriesAuthor
            ) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("databaseId")
                StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("name")
                StringAdapter.toJson(writer, customScalarAdapters, value.name)
            }
        }

        /**
         * Reads the first episode of a highlighted series. Only firstPageImageUrlTemplate may be
         * null.
         */
        private object HighlightedSeriesEpisodeAdapter : Adapter<FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList.HighlightedSeriesFirstEpisode> {
            private val RESPONSE_NAMES = listOf(
                "id",
                "databaseId",
                "firstPageImageUrlTemplate"
            )

            /**
             * The same loop as the other episode adapter, building HighlightedSeriesFirstEpisode.
             */
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList.HighlightedSeriesFirstEpisode {
                var _id: Id? = null
                var _databaseId: String? = null
                var _firstPageImageUrlTemplate: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        1 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> _firstPageImageUrlTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else ->  {
                            return FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList.HighlightedSeriesFirstEpisode(
                                id = _id ?: missingField(reader, "id"),
                                databaseId = _databaseId ?: missingField(reader, "databaseId"),
                                firstPageImageUrlTemplate = _firstPageImageUrlTemplate
                            )
                        }
                    }
                }
            }

            /**
             * All three keys are written, with a null template as JSON null.
             */
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList.HighlightedSeriesFirstEpisode
            ) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("databaseId")
                StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("firstPageImageUrlTemplate")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstPageImageUrlTemplate)
            }
        }
    }

    /**
     * Not an Adapter implementation: reading starts through fromJsonWithTypename after the type
     * name has been read. In this file NodeAdapter calls it for the "FeaturedSeriesCollection"
     * type name.
     */
    object FeaturedSeriesCollectionAdapter {
        /**
         * "__typename" keeps index 0 so that a __typename still present in the object can be read
         * again.
         */
        private val RESPONSE_NAMES = listOf(
            "__typename",
            "title",
            "description",
            "highlightedSeriesList",
            "seriesList"
        )

        /**
         * Fills the featured collection from the remaining keys of the node object. All five
         * fields are required.
         */
        fun fromJsonWithTypename(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String
        ): FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode {
            // The variable is seeded with the type name NodeAdapter already read, so __typename
            // passes the missingField check even if the key is not met again in this loop.
            var _typename: String? = typename
            var _title: String? = null
            var _description: String? = null
            var _highlightedSeriesList: List<FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList?>? = null
            var _seriesList: List<FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.SeriesList?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The wrappers work from the inside out: obj() opens each element object,
                    // nullable() allows a null element, and list() walks the array. A list may
                    // therefore contain nulls, as in [null, {...}].
                    3 -> _highlightedSeriesList = HighlightedSeriesAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    4 -> _seriesList = SeriesAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else ->  {
                        // For example,
                        // {"__typename":"FeaturedSeriesCollection","title":"A","description":"B","highlightedSeriesList":[null],"seriesList":[]}
                        // yields a node whose highlightedSeriesList is [null] and whose seriesList
                        // is empty, and leaving out "description" throws.
                        return FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode(
                            typename = _typename ?: missingField(reader, "__typename"),
                            title = _title ?: missingField(reader, "title"),
                            description = _description ?: missingField(reader, "description"),
                            highlightedSeriesList = _highlightedSeriesList ?: missingField(reader, "highlightedSeriesList"),
                            seriesList = _seriesList ?: missingField(reader, "seriesList")
                        )
                    }
                }
            }
        }

        /**
         * Writes fields without opening an object. NodeAdapter, wrapped by .obj() in the parent,
         * supplies the braces.
         */
        fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode
        ) {
            // The type name is written first, before the other four fields.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("highlightedSeriesList")
            // The same obj, nullable and list chain as in reading, so null elements are written as
            // JSON null.
            HighlightedSeriesAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.highlightedSeriesList)
            writer.name("seriesList")
            SeriesAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.seriesList)
        }
    }

    /**
     * Handles any node whose type name is not "FeaturedSeriesCollection" and keeps only that name.
     */
    object UnknownNodeAdapter {
        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        /**
         * Every other key is skipped by selectName, so no fields beyond __typename reach
         * OtherNode.
         */
        fun fromJsonWithTypename(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String
        ): FeaturedSeriesCollectionQuery.Data2.OtherNode {
            // Seeded with the type name already read, so the result is built even when no further
            // __typename key follows.
            var _typename: String? = typename
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else ->  {
                        // For example, an object with "__typename":"Other" and "title":"x" gives
                        // OtherNode(typename = "Other"), and "title" is dropped.
                        return FeaturedSeriesCollectionQuery.Data2.OtherNode(
                            typename = _typename ?: missingField(reader, "__typename")
                        )
                    }
                }
            }
        }

        /**
         * Writes only __typename, so fields skipped while reading cannot be written back.
         */
        fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FeaturedSeriesCollectionQuery.Data2.OtherNode
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        }
    }

    /**
     * Chooses the concrete node type. It is used wrapped in obj().nullable() by NodeFieldAdapter,
     * which supplies the object braces and the null case.
     */
    private object NodeAdapter : Adapter<FeaturedSeriesCollectionQuery.Data2.Node> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeaturedSeriesCollectionQuery.Data2.Node {
            // The type name must be known before any other field is read, because it decides which
            // adapter reads the rest of the same object.
            val __typename = reader.readTypename()

            // The match is on the exact string: "FeaturedSeriesCollection" builds a
            // FeaturedSeriesCollectionNode, and any other value, differing case included, builds
            // an OtherNode.
            return when (__typename) {
                "FeaturedSeriesCollection" -> FeaturedSeriesCollectionAdapter.fromJsonWithTypename(reader, customScalarAdapters,  __typename)
                else -> UnknownNodeAdapter.fromJsonWithTypename(reader, customScalarAdapters,  __typename)
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FeaturedSeriesCollectionQuery.Data2.Node
        ) {

            // Dispatches on the runtime class of the value. Each branch writes the fields of its
            // type, including __typename, into the object the obj() wrapper has opened.
            when(value) {
                is FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode -> FeaturedSeriesCollectionAdapter.toJson(writer, customScalarAdapters, value)
                is FeaturedSeriesCollectionQuery.Data2.OtherNode -> UnknownNodeAdapter.toJson(writer, customScalarAdapters, value)
            }
        }
    }
}
