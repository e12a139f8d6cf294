/*
 * Converts the EpisodeViewerQuery response between JSON and its generated Kotlin data classes. The
 * data is a series object with its own ids and main genre, plus two lists of recommended series,
 * each with a first episode, page images, a main genre and serial groups. Each level is a private
 * nested object implementing Apollo's Adapter. A parent reaches its children through obj(false),
 * nullable() and list() wrappers, which handle the braces, JSON nulls and arrays around the
 * child's fromJson and toJson. Reading accepts keys in whatever order the reader gives them,
 * matches each against that object's own RESPONSE_NAMES by position, and checks the required ones
 * once the object ends; writing emits names in the fixed RESPONSE_NAMES order.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql2.EpisodeViewerQuery
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType

/** Reads and writes the `series` field of [EpisodeViewerQuery.Data]. */
object SeriesResponseAdapter : Adapter<EpisodeViewerQuery.Data> {

    /**
     * Loops over the root object's keys until selectName gives a result other than 0, then builds
     * Data from whatever series value was read. Nothing here calls beginObject, so the reader must
     * already be inside the root object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeViewerQuery.Data {
        var series: EpisodeViewerQuery.Data.Series? = null

        while (true) {
            // selectName returns the matched name's index within RESPONSE_NAMES, which here can
            // only be 0 for "series"; any other result takes the else branch.
            when (reader.selectName(RESPONSE_NAMES)) {
                // object adapter with its default arguments, wrapped as nullable
                0 -> series = SeriesDataAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else ->  {
                    // Leaving with break rather than return means a response without a series key
                    // still yields Data, with series left null; no missingField check is made at
                    // this level.
                    break
                }
            }
        }

        return EpisodeViewerQuery.Data(
            series = series,
        )
    }

    /**
     * Writes only the series name and value, without beginObject or endObject, so the caller must
     * already have the root object open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeViewerQuery.Data) {
        writer.name("series")
        // With nullable(), a null series is written as JSON null; otherwise obj() opens an object
        // and hands the fields to SeriesDataAdapter.toJson.
        SeriesDataAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.series)
    }

    /**
     * Maps the series object itself. Here it is reached through obj(), which consumes the
     * surrounding braces, so neither of its methods opens or closes the object.
     */
    private object SeriesDataAdapter : Adapter<EpisodeViewerQuery.Data.Series> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeViewerQuery.Data.Series {
            // All six fields start as null so that the else branch can tell which keys never
            // arrived; a repeated key overwrites the earlier value.
            var __typename: String? = null
            var globalId: SeriesId? = null
            var id: Id? = null
            var badge: EpisodeViewerQuery.Data.Series.MainGenre? = null
            var seriesList: List<EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre>? = null
            var chapters: List<EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial>? = null
            while (true) {
                // The branch number is the key's position in the RESPONSE_NAMES at the end of this
                // object, so the two must stay in step. For example, "mainGenre" is at position 3,
                // lands in branch 3 and fills badge. Reordering the list without the branches
                // would route values into the wrong variables.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // id uses whatever adapter is registered for IdScalar.type in
                    // customScalarAdapters, so its Kotlin form depends on that registration, not
                    // on this file.
                    1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    // The "databaseId" key (position 2) is stored in globalId and read with the
                    // adapter registered for SeriesIdType.type.
                    2 -> globalId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                    // mainGenre may be JSON null, in which case badge becomes null and no error
                    // follows, since it is not among the required checks below.
                    3 -> badge = SeriesMainGenreAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    // Both recommendation lists are arrays of objects. list() reads each element
                    // through obj() and the per-element adapter, so an empty array gives an empty
                    // list, which passes the null check below.
                    4 -> seriesList = RecommendedByGenreAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                    5 -> chapters = RecommendedBySerialAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                    else ->  {
                        // At the end of the object each required value is checked in this order,
                        // and missingField raises an error at the first one absent. The error
                        // names the JSON key, for example "databaseId" for globalId, rather than
                        // the local variable.
                        if (__typename == null) missingField(reader, "__typename")
                        if (id == null) missingField(reader, "id")
                        if (globalId == null) missingField(reader, "databaseId")
                        if (seriesList == null) missingField(reader, "recommendedSeriesByGenre")
                        if (chapters == null) missingField(reader, "recommendedSeriesBySerial")
                        // Local names map back to the generated properties here: globalId becomes
                        // databaseId, badge becomes mainGenre, and seriesList and chapters become
                        // the two recommendation lists.
                        return EpisodeViewerQuery.Data.Series(
                            __typename = __typename,
                            id = id,
                            databaseId = globalId,
                            mainGenre = badge,
                            recommendedSeriesByGenre = seriesList,
                            recommendedSeriesBySerial = chapters,
                        )
                    }
                }
            }
        }

        /**
         * Writes every key in the same order as RESPONSE_NAMES, so output read back through
         * fromJson meets branches 0 to 5 in sequence.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeViewerQuery.Data.Series) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            // value.id holds the "id" value, so it is written with the Id scalar adapter.
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
            writer.name("databaseId")
            // databaseId is written through the SeriesIdType adapter, the same registration that
            // fromJson uses for that key.
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("mainGenre")
            // nullable() writes a null mainGenre as JSON null; the two list properties below go
            // through list() with no null wrapper.
            SeriesMainGenreAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.mainGenre)
            writer.name("recommendedSeriesByGenre")
            RecommendedByGenreAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.recommendedSeriesByGenre)
            writer.name("recommendedSeriesBySerial")
            RecommendedBySerialAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.recommendedSeriesBySerial)
        }

        /**
         * Reads and writes the series' mainGenre object, which carries only an id.
         */
        private object SeriesMainGenreAdapter : Adapter<EpisodeViewerQuery.Data.Series.MainGenre> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeViewerQuery.Data.Series.MainGenre {
                var id: Id? = null
                while (true) {
                    // RESPONSE_NAMES here is this object's own one-entry list, which shadows
                    // SeriesDataAdapter's six-entry list. Without it, the lookup would resolve to
                    // the enclosing list, where "id" sits at 1 and would fall to else.
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        else ->  {
                            // An object without id stops the read here with an error naming "id".
                            if (id == null) missingField(reader, "id")
                            return EpisodeViewerQuery.Data.Series.MainGenre(
                                id = id,
                            )
                        }
                    }
                }
            }

            /**
             * Emits only the id key; the obj() wrapper around this call supplies the braces.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeViewerQuery.Data.Series.MainGenre) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
            }

            /**
             * With a single entry, 0 is the only match selectName can report for this object.
             */
            private val RESPONSE_NAMES = listOf<String>("id")
        }

        /**
         * Handles one element of recommendedSeriesByGenre. RecommendedBySerialAdapter below does
         * the same for the other list, with an identical key set but its own nested types.
         */
        private object RecommendedByGenreAdapter : Adapter<EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre> {

            /**
             * Ten keys are collected. Five are required and checked in the else branch;
             * thumbnailUriTemplate, largeThumbnailUriTemplate, supportsTicket, firstEpisode and
             * mainGenre may stay null.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre {
                var __typename: String? = null
                var id: Id? = null
                var globalId: SeriesId? = null
                var title: String? = null
                var description: String? = null
                var thumbnailUrl: String? = null
                var isFinished: Boolean? = null
                var detail: EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.FirstEpisode? = null
                var badge: EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.MainGenre? = null
                var genres: List<EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.SerialGroup>? = null
                while (true) {
                    // Position in RESPONSE_NAMES picks the branch. For example, "supportsTicket"
                    // is entry 6, so its value goes to isFinished through NullableBooleanAdapter.
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        2 -> globalId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                        3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                        // thumbnailUriTemplate and largeThumbnailUriTemplate (entries 4 and 5)
                        // accept JSON null through NullableStringAdapter and are held in
                        // description and thumbnailUrl.
                        4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        5 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        6 -> isFinished = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        // firstEpisode and mainGenre are optional objects, while serialGroups at
                        // entry 9 is a required array read element by element.
                        7 -> detail = RecommendedByGenreFirstEpisodeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                        8 -> badge = RecommendedByGenreMainGenreAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                        9 -> genres = RecommendedByGenreSerialGroupAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                        else ->  {
                            // Checks run in declaration order, so a response missing both title
                            // and serialGroups reports title.
                            if (__typename == null) missingField(reader, "__typename")
                            if (id == null) missingField(reader, "id")
                            if (globalId == null) missingField(reader, "databaseId")
                            if (title == null) missingField(reader, "title")
                            if (genres == null) missingField(reader, "serialGroups")
                            // The "id" value is passed as the globalId property and the
                            // "databaseId" value as databaseId; the other local names map to the
                            // properties named after their keys.
                            return EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre(
                                __typename = __typename,
                                globalId = id,
                                databaseId = globalId,
                                title = title,
                                thumbnailUriTemplate = description,
                                largeThumbnailUriTemplate = thumbnailUrl,
                                supportsTicket = isFinished,
                                firstEpisode = detail,
                                mainGenre = badge,
                                serialGroups = genres,
                            )
                        }
                    }
                }
            }

            /**
             * Key order matches RESPONSE_NAMES. id and databaseId go through the IdScalar and
             * SeriesIdType adapters, and the rest through the plain or nullable built-in adapters.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.globalId)
                writer.name("databaseId")
                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
                writer.name("thumbnailUriTemplate")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
                writer.name("largeThumbnailUriTemplate")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
                writer.name("supportsTicket")
                NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFinished)
                writer.name("firstEpisode")
                // Nested objects and lists reuse the same wrappers as fromJson, so a null
                // firstEpisode or mainGenre is written as JSON null.
                RecommendedByGenreFirstEpisodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.firstEpisode)
                writer.name("mainGenre")
                RecommendedByGenreMainGenreAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.mainGenre)
                writer.name("serialGroups")
                // serialGroups has no nullable() wrapper, so a list value is required here.
                RecommendedByGenreSerialGroupAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.serialGroups)
            }

            /**
             * Maps the firstEpisode object of a by-genre recommendation: id through the scalar
             * adapter, databaseId as a plain string, an optional firstPageImageUrlTemplate and a
             * required list of page images.
             */
            private object RecommendedByGenreFirstEpisodeAdapter : Adapter<EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.FirstEpisode> {

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.FirstEpisode {
                    var id: Id? = null
                    var globalId: String? = null
                    var coverText: String? = null
                    var text: List<EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.FirstEpisode.IchioshiPageImage>? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                            // Unlike at the series levels, databaseId here is read with
                            // StringAdapter rather than the SeriesIdType adapter, so it stays a
                            // String.
                            1 -> globalId = StringAdapter.fromJson(reader, customScalarAdapters)
                            2 -> coverText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            // ichioshiPageImages goes into text, and each element is one
                            // srcTemplate object.
                            3 -> text = RecommendedByGenrePageImageAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                            else ->  {
                                // firstPageImageUrlTemplate is the only optional field here and is
                                // not checked.
                                if (id == null) missingField(reader, "id")
                                if (globalId == null) missingField(reader, "databaseId")
                                if (text == null) missingField(reader, "ichioshiPageImages")
                                return EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.FirstEpisode(
                                    id = id,
                                    databaseId = globalId,
                                    firstPageImageUrlTemplate = coverText,
                                    ichioshiPageImages = text,
                                )
                            }
                        }
                    }
                }

                /**
                 * Written in RESPONSE_NAMES order: id, databaseId, firstPageImageUrlTemplate,
                 * ichioshiPageImages.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.FirstEpisode) {
                    writer.name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                    writer.name("databaseId")
                    StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                    writer.name("firstPageImageUrlTemplate")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverText)
                    writer.name("ichioshiPageImages")
                    RecommendedByGenrePageImageAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.ichioshiPageImages)
                }

                /**
                 * Reads and writes one page image entry, which is a single required srcTemplate
                 * string.
                 */
                private object RecommendedByGenrePageImageAdapter : Adapter<EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.FirstEpisode.IchioshiPageImage> {

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.FirstEpisode.IchioshiPageImage {
                        var srcTemplate: String? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> srcTemplate = StringAdapter.fromJson(reader, customScalarAdapters)
                                else ->  {
                                    // A page image without srcTemplate makes the whole read fail,
                                    // because the error passes up through list() and each
                                    // enclosing adapter, none of which catches it.
                                    if (srcTemplate == null) missingField(reader, "srcTemplate")
                                    return EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.FirstEpisode.IchioshiPageImage(
                                        srcTemplate = srcTemplate,
                                    )
                                }
                            }
                        }
                    }

                    /**
                     * Writes srcTemplate as a non-null string through StringAdapter.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.FirstEpisode.IchioshiPageImage) {
                        writer.name("srcTemplate")
                        StringAdapter.toJson(writer, customScalarAdapters, value.value)
                    }

                    /**
                     * Shadows the enclosing four-entry list for this object's selectName calls.
                     */
                    private val RESPONSE_NAMES = listOf<String>("srcTemplate")
                }

                /**
                 * Entry order must match branches 0 to 3 in fromJson above.
                 */
                private val RESPONSE_NAMES = listOf<String>("id", "databaseId", "firstPageImageUrlTemplate", "ichioshiPageImages")
            }

            /**
             * Same shape as SeriesMainGenreAdapter, but for the MainGenre type nested under
             * RecommendedSeriesByGenre.
             */
            private object RecommendedByGenreMainGenreAdapter : Adapter<EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.MainGenre> {

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.MainGenre {
                    var id: Id? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                            else ->  {
                                // id is the only key, and it is required.
                                if (id == null) missingField(reader, "id")
                                return EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.MainGenre(
                                    id = id,
                                )
                            }
                        }
                    }
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.MainGenre) {
                    writer.name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                }

                private val RESPONSE_NAMES = listOf<String>("id")
            }

            /**
             * Reads and writes one serial group: id through the IdScalar adapter, then databaseId
             * and name as required plain strings.
             */
            private object RecommendedByGenreSerialGroupAdapter : Adapter<EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.SerialGroup> {

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.SerialGroup {
                    var id: Id? = null
                    var globalId: String? = null
                    var name: String? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                            1 -> globalId = StringAdapter.fromJson(reader, customScalarAdapters)
                            2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                            else ->  {
                                if (id == null) missingField(reader, "id")
                                if (globalId == null) missingField(reader, "databaseId")
                                // All three keys are required, and the first one absent in the
                                // order id, databaseId, name is the one reported.
                                if (name == null) missingField(reader, "name")
                                return EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.SerialGroup(
                                    id = id,
                                    databaseId = globalId,
                                    name = name,
                                )
                            }
                        }
                    }
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeViewerQuery.Data.Series.RecommendedSeriesByGenre.SerialGroup) {
                    writer.name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                    writer.name("databaseId")
                    StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                    writer.name("name")
                    StringAdapter.toJson(writer, customScalarAdapters, value.name)
                }

                private val RESPONSE_NAMES = listOf<String>("id", "databaseId", "name")
            }

            /**
             * Ten entries at positions 0 to 9 match the branches in fromJson; the list is
             * identical to the one in RecommendedBySerialAdapter.
             */
            private val RESPONSE_NAMES = listOf<String>("__typename", "id", "databaseId", "title", "thumbnailUriTemplate", "largeThumbnailUriTemplate", "supportsTicket", "firstEpisode", "mainGenre", "serialGroups")
        }

        /**
         * Mirrors RecommendedByGenreAdapter for elements of recommendedSeriesBySerial, with the
         * same ten keys and the same required set. It builds the RecommendedSeriesBySerial types
         * through its own nested adapters, so changing the shared key set means editing both
         * adapters.
         */
        private object RecommendedBySerialAdapter : Adapter<EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial> {

            /**
             * description, thumbnailUrl, isFinished, detail and mainGenre stay null when their key
             * is absent; the other five are checked before construction.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial {
                var __typename: String? = null
                var id: Id? = null
                var globalId: SeriesId? = null
                var title: String? = null
                var description: String? = null
                var thumbnailUrl: String? = null
                var isFinished: Boolean? = null
                var detail: EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.FirstEpisode? = null
                var mainGenre: EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.MainGenre? = null
                var genres: List<EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.SerialGroup>? = null
                while (true) {
                    // For example, the "serialGroups" key is entry 9 and fills genres through
                    // RecommendedBySerialGroupAdapter.
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        2 -> globalId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                        3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                        4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        5 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        6 -> isFinished = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        7 -> detail = RecommendedBySerialFirstEpisodeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                        8 -> mainGenre = RecommendedBySerialMainGenreAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                        9 -> genres = RecommendedBySerialGroupAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                        else ->  {
                            // missingField reports the JSON key, so a missing globalId appears as
                            // "databaseId".
                            if (__typename == null) missingField(reader, "__typename")
                            if (id == null) missingField(reader, "id")
                            if (globalId == null) missingField(reader, "databaseId")
                            if (title == null) missingField(reader, "title")
                            if (genres == null) missingField(reader, "serialGroups")
                            // As in the by-genre adapter, the "id" value becomes the globalId
                            // property and the "databaseId" value becomes databaseId.
                            return EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial(
                                __typename = __typename,
                                globalId = id,
                                databaseId = globalId,
                                title = title,
                                thumbnailUriTemplate = description,
                                largeThumbnailUriTemplate = thumbnailUrl,
                                supportsTicket = isFinished,
                                firstEpisode = detail,
                                mainGenre = mainGenre,
                                serialGroups = genres,
                            )
                        }
                    }
                }
            }

            /**
             * Emits the ten keys in RESPONSE_NAMES order, using the same scalar adapters for id
             * and databaseId that fromJson uses.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.globalId)
                writer.name("databaseId")
                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
                writer.name("thumbnailUriTemplate")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
                writer.name("largeThumbnailUriTemplate")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
                writer.name("supportsTicket")
                NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFinished)
                writer.name("firstEpisode")
                // firstEpisode and mainGenre may be written as JSON null; serialGroups below is
                // written as an array without a null wrapper.
                RecommendedBySerialFirstEpisodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.firstEpisode)
                writer.name("mainGenre")
                RecommendedBySerialMainGenreAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.mainGenre)
                writer.name("serialGroups")
                RecommendedBySerialGroupAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.serialGroups)
            }

            /**
             * Maps the firstEpisode object of a by-serial recommendation, with the same four keys
             * as the by-genre version.
             */
            private object RecommendedBySerialFirstEpisodeAdapter : Adapter<EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.FirstEpisode> {

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.FirstEpisode {
                    var id: Id? = null
                    var globalId: String? = null
                    var coverText: String? = null
                    var text: List<EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.FirstEpisode.IchioshiPageImage>? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                            1 -> globalId = StringAdapter.fromJson(reader, customScalarAdapters)
                            2 -> coverText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            // Page images are read with the by-serial image adapter, so the list
                            // has the RecommendedSeriesBySerial element type.
                            3 -> text = RecommendedBySerialPageImageAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                            else ->  {
                                // id, databaseId and ichioshiPageImages are required;
                                // firstPageImageUrlTemplate may be null.
                                if (id == null) missingField(reader, "id")
                                if (globalId == null) missingField(reader, "databaseId")
                                if (text == null) missingField(reader, "ichioshiPageImages")
                                return EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.FirstEpisode(
                                    id = id,
                                    databaseId = globalId,
                                    firstPageImageUrlTemplate = coverText,
                                    ichioshiPageImages = text,
                                )
                            }
                        }
                    }
                }

                /**
                 * Writes the four keys in RESPONSE_NAMES order, with databaseId as a plain string.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.FirstEpisode) {
                    writer.name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                    writer.name("databaseId")
                    StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                    writer.name("firstPageImageUrlTemplate")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverText)
                    writer.name("ichioshiPageImages")
                    RecommendedBySerialPageImageAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.ichioshiPageImages)
                }

                /**
                 * One page image of a by-serial first episode, holding a single required
                 * srcTemplate.
                 */
                private object RecommendedBySerialPageImageAdapter : Adapter<EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.FirstEpisode.IchioshiPageImage> {

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.FirstEpisode.IchioshiPageImage {
                        var srcTemplate: String? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> srcTemplate = StringAdapter.fromJson(reader, customScalarAdapters)
                                else ->  {
                                    // A missing srcTemplate stops the read here.
                                    if (srcTemplate == null) missingField(reader, "srcTemplate")
                                    return EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.FirstEpisode.IchioshiPageImage(
                                        srcTemplate = srcTemplate,
                                    )
                                }
                            }
                        }
                    }

                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.FirstEpisode.IchioshiPageImage) {
                        writer.name("srcTemplate")
                        StringAdapter.toJson(writer, customScalarAdapters, value.value)
                    }

                    private val RESPONSE_NAMES = listOf<String>("srcTemplate")
                }

                /**
                 * Four entries, with "ichioshiPageImages" at position 3 to match branch 3.
                 */
                private val RESPONSE_NAMES = listOf<String>("id", "databaseId", "firstPageImageUrlTemplate", "ichioshiPageImages")
            }

            /**
             * Carries only the required id of a by-serial recommendation's main genre.
             */
            private object RecommendedBySerialMainGenreAdapter : Adapter<EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.MainGenre> {

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.MainGenre {
                    var id: Id? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                            else ->  {
                                // Without id, the read stops with an error naming "id".
                                if (id == null) missingField(reader, "id")
                                return EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.MainGenre(
                                    id = id,
                                )
                            }
                        }
                    }
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.MainGenre) {
                    writer.name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                }

                private val RESPONSE_NAMES = listOf<String>("id")
            }

            /**
             * One serial group of a by-serial recommendation, with a required id, databaseId and
             * name.
             */
            private object RecommendedBySerialGroupAdapter : Adapter<EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.SerialGroup> {

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.SerialGroup {
                    var id: Id? = null
                    var globalId: String? = null
                    var text: String? = null
                    while (true) {
                        // The name key is entry 2; its value is held in text and becomes the name
                        // property.
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                            1 -> globalId = StringAdapter.fromJson(reader, customScalarAdapters)
                            2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                            else ->  {
                                // The checks follow key order, so a missing id is reported before
                                // a missing databaseId or name.
                                if (id == null) missingField(reader, "id")
                                if (globalId == null) missingField(reader, "databaseId")
                                if (text == null) missingField(reader, "name")
                                return EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.SerialGroup(
                                    id = id,
                                    databaseId = globalId,
                                    name = text,
                                )
                            }
                        }
                    }
                }

                /**
                 * Writes id through the IdScalar adapter, then databaseId and name as plain
                 * strings, matching RESPONSE_NAMES.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeViewerQuery.Data.Series.RecommendedSeriesBySerial.SerialGroup) {
                    writer.name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                    writer.name("databaseId")
                    StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                    writer.name("name")
                    StringAdapter.toJson(writer, customScalarAdapters, value.name)
                }

                private val RESPONSE_NAMES = listOf<String>("id", "databaseId", "name")
            }

            /**
             * Same ten keys as the by-genre list. Inside this object selectName resolves to this
             * list, not to the six-entry series list that encloses it.
             */
            private val RESPONSE_NAMES = listOf<String>("__typename", "id", "databaseId", "title", "thumbnailUriTemplate", "largeThumbnailUriTemplate", "supportsTicket", "firstEpisode", "mainGenre", "serialGroups")
        }

        /**
         * Six entries for the series object; the nested adapters declare their own lists, which
         * take precedence inside them.
         */
        private val RESPONSE_NAMES = listOf<String>("__typename", "id", "databaseId", "mainGenre", "recommendedSeriesByGenre", "recommendedSeriesBySerial")
    }

    /**
     * Only "series" is recognised at the root, so selectName yields 0 for it and any other result
     * ends the loop in fromJson.
     */
    private val RESPONSE_NAMES = listOf<String>("series")
}
