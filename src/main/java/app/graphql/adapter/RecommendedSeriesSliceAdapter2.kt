/*
 * Converts the JSON result of MyPageRecommendedListQuery into Data2 and back, using one Apollo
 * Adapter object for each level of the response. fromJson splits into two branches. The first is a
 * nullable recommendedSeriesSlice that holds a required list of series items. The second is a
 * nullable list of advertised entries, each holding one series. Both branches end in an author
 * object with a name. Each nested adapter is wrapped with obj() to open and close its object
 * around the field loop, and list() and nullable() add array and null handling. toJson walks the
 * same tree and writes every field name in a fixed order.
 */
package app.graphql.adapter




import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.MyPageRecommendedListQuery.Data2
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType

/**
 * Top-level adapter for Data2. Neither of its fields is checked with missingField, so a response
 * that lacks either key still parses and leaves that field null.
 */
object RecommendedSeriesSliceAdapter2 : Adapter<Data2> {
    /**
     * A name's position in this list is the index selectName returns: 0 means
     * recommendedSeriesSlice and 1 means advertisedSeriesList. Reordering the list means changing
     * the when branches too.
     */
    private val FIELD_NAMES = listOf("recommendedSeriesSlice", "advertisedSeriesList")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var recommendedSeriesSlice: Data2.RecommendedSeriesSlice? = null
        var advertisedSeriesList: List<Data2.AdvertisedSeriesList>? = null
        while (true) {
            // selectName yields the index of the next key found in FIELD_NAMES. Any other result,
            // including the end of the object, falls to else and builds Data2 from whatever has
            // been read so far. A key seen twice overwrites the earlier value.
            when (reader.selectName(FIELD_NAMES)) {
                // A JSON null becomes a null slice. An object is opened by obj() and its fields
                // are read by SeriesListFieldAdapter.
                0 -> recommendedSeriesSlice = SeriesListFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // nullable() wraps list() from outside, so the whole array may be null. Each
                // element must still be an object, because obj() has no nullable wrapper of its
                // own.
                1 -> advertisedSeriesList = SeriesFieldAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> return Data2(
                    recommendedSeriesSlice = recommendedSeriesSlice,
                    advertisedSeriesList = advertisedSeriesList
                )
            }
        }
    }
    
    /**
     * This writes names and values without calling beginObject, so the caller must already have
     * opened the enclosing object. Both names are always written, and a null field goes out
     * through the nullable() wrapper instead of being omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        writer.name("recommendedSeriesSlice")
        SeriesListFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recommendedSeriesSlice)
        writer.name("advertisedSeriesList")
        SeriesFieldAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.advertisedSeriesList)
    }
    
    
    /**
     * Reads the recommendedSeriesSlice object, whose only field is a required array of series
     * items.
     */
    private object SeriesListFieldAdapter: Adapter<Data2.RecommendedSeriesSlice> {
        private val FIELD_NAMES = listOf("seriesList")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.RecommendedSeriesSlice {
            var seriesList: List<Data2.RecommendedSeriesSlice.SeriesList>? = null
            // With a single known name, the loop runs while the next key is seriesList and stops
            // at the first other result. A repeated seriesList key replaces the earlier list.
            while (reader.selectName(FIELD_NAMES) == 0) {
                // list() has no nullable() wrapper here, so the value must be a JSON array. An
                // empty array gives an empty list, which passes the check below.
                seriesList = SeriesListItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
            }
            // missingField returns Nothing, so after this check the compiler treats seriesList as
            // non-null when it is passed to the constructor.
            if (seriesList == null) {
                missingField(reader, "seriesList")
            }
            return Data2.RecommendedSeriesSlice(
                seriesList = seriesList
            )
        }
        
        /**
         * The list is written as a JSON array with one object per item, using the same
         * obj().list() chain as reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.RecommendedSeriesSlice) {
            writer.name("seriesList")
            SeriesListItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.seriesList)
        }
        
        
        /**
         * Reads one element of seriesList. Six fields are required (__typename, id, databaseId,
         * title, author, mylisted), and five may be absent or null.
         */
        private object SeriesListItemAdapter: Adapter<Data2.RecommendedSeriesSlice.SeriesList> {
            /**
             * Indices 0 to 10 must line up with the when branches in fromJson. For example,
             * "title" is index 3 and "mylisted" is index 8.
             */
            private val FIELD_NAMES = listOf("__typename", "id", "databaseId", "title", "author", "freeEpisodeOr0ptEpisodeCount", "shortDescription", "supportsTicket", "mylisted", "thumbnailUriTemplate", "subThumbnailSquareWithLogo")
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.RecommendedSeriesSlice.SeriesList {
                // Every local starts as null so that the checks after the loop can tell which
                // required keys never appeared.
                var typename: String? = null
                var id: Id? = null
                var databaseId:  SeriesId? = null
                var title: String? = null
                var author:  Data2.RecommendedSeriesSlice.SeriesList.Author? = null
                var freeEpisodeOr0ptEpisodeCount: Int? = null
                var shortDescription: String? = null
                var supportsTicket: Boolean? = null
                var mylisted: Boolean? = null
                var thumbnailUriTemplate: String? = null
                var subThumbnailSquareWithLogo: String? = null
                while (true) {
                    // Each index picks the adapter for its field. For
                    // {"title":"A","mylisted":true}, the loop reads index 3, then index 8, then
                    // leaves through else. The first check below would then fail on __typename.
                    when (reader.selectName(FIELD_NAMES)) {
                        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // id and databaseId are custom scalars. Their adapters are looked up in
                        // customScalarAdapters by schema type, so the Id and SeriesId values come
                        // from whatever adapters were registered there.
                        1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        2 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                        3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                        4 -> author = ListItemAuthorAdapter.obj().fromJson(reader, customScalarAdapters)
                        // The Nullable* adapters accept JSON null and return null. These five
                        // fields are not checked afterwards, so a missing or null value leaves
                        // them null in the result.
                        5 -> freeEpisodeOr0ptEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        6 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        7 -> supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        // mylisted uses the non-null BooleanAdapter, so it must be a JSON boolean
                        // when present. It is still checked below in case it is absent.
                        8 -> mylisted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        9 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        10 -> subThumbnailSquareWithLogo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                
                // Required fields are checked in this order. When several are missing, the error
                // names the first one in the order __typename, id, databaseId, title, author,
                // mylisted.
                if (typename == null) {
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
                if (author == null) {
                    missingField(reader, "author")
                }
                
                // freeEpisodeOr0ptEpisodeCount, shortDescription, supportsTicket,
                // thumbnailUriTemplate and subThumbnailSquareWithLogo get no check here, because
                // their types are nullable.
                if (mylisted == null) {
                    missingField(reader, "mylisted")
                }
                return Data2.RecommendedSeriesSlice.SeriesList(
                    __typename = typename,
                    id = id,
                    databaseId = databaseId,
                    title = title,
                    author = author,
                    freeEpisodeOr0ptEpisodeCount = freeEpisodeOr0ptEpisodeCount,
                    shortDescription = shortDescription,
                    supportsTicket = supportsTicket,
                    mylisted = mylisted,
                    thumbnailUriTemplate = thumbnailUriTemplate,
                    subThumbnailSquareWithLogo = subThumbnailSquareWithLogo
                )
            }
            
            /**
             * Writes all eleven fields in FIELD_NAMES order, including null optional fields, which
             * the Nullable* adapters emit as JSON null.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.RecommendedSeriesSlice.SeriesList) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("id")
                // Custom scalars are written through the same registry lookup used for reading, so
                // one registered adapter serves both directions for each scalar type.
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("databaseId")
                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
                writer.name("author")
                // author goes through obj(), so it is written as a nested object that holds name.
                ListItemAuthorAdapter.obj().toJson(writer, customScalarAdapters, value.author)
                writer.name("freeEpisodeOr0ptEpisodeCount")
                NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
                writer.name("shortDescription")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
                writer.name("supportsTicket")
                NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTicket)
                writer.name("mylisted")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.mylisted)
                writer.name("thumbnailUriTemplate")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
                writer.name("subThumbnailSquareWithLogo")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailSquareWithLogo)
            }
            
        
            /**
             * Reads the author object of a seriesList item. Its only field, name, is a required
             * string, and a repeated name key overwrites the earlier one.
             */
            private object ListItemAuthorAdapter: Adapter<Data2.RecommendedSeriesSlice.SeriesList.Author> {
                private val FIELD_NAMES = listOf("name")
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.RecommendedSeriesSlice.SeriesList.Author {
                    var name: String? = null
                    while (reader.selectName(FIELD_NAMES) == 0) {
                        name = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    // A missing name throws here, which also lets name be passed to the
                    // constructor as non-null.
                    if (name == null) {
                        missingField(reader, "name")
                    }
                    return Data2.RecommendedSeriesSlice.SeriesList.Author(
                        name = name
                    )
                }
                
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.RecommendedSeriesSlice.SeriesList.Author) {
                    writer.name("name")
                    StringAdapter.toJson(writer, customScalarAdapters, value.name)
                }
                
            }
            
        }
        

     }
    
    /**
     * Reads one element of advertisedSeriesList, a wrapper object whose single required field is
     * series. Unlike the other nested adapters, it is internal rather than private, so code
     * elsewhere in the module can reach it.
     */
    internal object SeriesFieldAdapter: Adapter<Data2.AdvertisedSeriesList> {
        private val FIELD_NAMES = listOf("series")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.AdvertisedSeriesList {
            var series: Data2.AdvertisedSeriesList.Series? = null
            // obj() has no nullable() wrapper, so series must be a JSON object, and its absence is
            // caught by the check below.
            while (reader.selectName(FIELD_NAMES) == 0) {
                series = SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
            }
            if (series == null) {
                missingField(reader, "series")
            }
            return Data2.AdvertisedSeriesList(
                series = series
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.AdvertisedSeriesList) {
            writer.name("series")
            SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
        }
        
        
        /**
         * Reads and writes the same eleven fields with the same required and optional split as
         * SeriesListItemAdapter, but builds Data2.AdvertisedSeriesList.Series. The two adapters
         * are separate, so a change to the field set has to be made in each.
         */
        private object SeriesAdapter: Adapter<Data2.AdvertisedSeriesList.Series> {
            private val FIELD_NAMES = listOf("__typename", "id", "databaseId", "title", "author", "freeEpisodeOr0ptEpisodeCount", "shortDescription", "supportsTicket", "mylisted", "thumbnailUriTemplate", "subThumbnailSquareWithLogo")
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.AdvertisedSeriesList.Series {
                var typename: String? = null
                var id: Id? = null
                var databaseId:  SeriesId? = null
                var title: String? = null
                var author:  Data2.AdvertisedSeriesList.Series.Author? = null
                var freeEpisodeOr0ptEpisodeCount: Int? = null
                var shortDescription: String? = null
                var supportsTicket: Boolean? = null
                var mylisted: Boolean? = null
                var thumbnailUriTemplate: String? = null
                var subThumbnailSquareWithLogo: String? = null
                while (true) {
                    // Uses the same index mapping as FIELD_NAMES above. For example,
                    // "supportsTicket": null reaches index 7 and leaves supportsTicket null, which
                    // is allowed.
                    when (reader.selectName(FIELD_NAMES)) {
                        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        2 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                        3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                        4 -> author = AuthorAdapter.obj().fromJson(reader, customScalarAdapters)
                        5 -> freeEpisodeOr0ptEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        6 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        7 -> supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        8 -> mylisted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        9 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        10 -> subThumbnailSquareWithLogo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                
                // The first required field that is missing, in this order, stops parsing with an
                // error through missingField.
                if (typename == null) {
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
                if (author == null) {
                    missingField(reader, "author")
                }
                
                if (mylisted == null) {
                    missingField(reader, "mylisted")
                }
                return Data2.AdvertisedSeriesList.Series(
                    __typename = typename,
                    id = id,
                    databaseId = databaseId,
                    title = title,
                    author = author,
                    freeEpisodeOr0ptEpisodeCount = freeEpisodeOr0ptEpisodeCount,
                    shortDescription = shortDescription,
                    supportsTicket = supportsTicket,
                    mylisted = mylisted,
                    thumbnailUriTemplate = thumbnailUriTemplate,
                    subThumbnailSquareWithLogo = subThumbnailSquareWithLogo
                )
            }
            
            /**
             * Field order, custom scalar lookup and null output all match
             * SeriesListItemAdapter.toJson.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.AdvertisedSeriesList.Series) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("databaseId")
                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
                writer.name("author")
                AuthorAdapter.obj().toJson(writer, customScalarAdapters, value.author)
                writer.name("freeEpisodeOr0ptEpisodeCount")
                NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
                writer.name("shortDescription")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
                writer.name("supportsTicket")
                NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTicket)
                writer.name("mylisted")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.mylisted)
                writer.name("thumbnailUriTemplate")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
                writer.name("subThumbnailSquareWithLogo")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailSquareWithLogo)
            }
            
        
            /**
             * Reads the author object of an advertised series. name is required, and a repeated
             * key overwrites the earlier value.
             */
            private object AuthorAdapter: Adapter<Data2.AdvertisedSeriesList.Series.Author> {
                private val FIELD_NAMES = listOf("name")
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.AdvertisedSeriesList.Series.Author {
                    var name: String? = null
                    while (reader.selectName(FIELD_NAMES) == 0) {
                        name = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (name == null) {
                        missingField(reader, "name")
                    }
                    return Data2.AdvertisedSeriesList.Series.Author(
                        name = name
                    )
                }
                
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.AdvertisedSeriesList.Series.Author) {
                    writer.name("name")
                    StringAdapter.toJson(writer, customScalarAdapters, value.name)
                }
                
            }
            
        }
        
    }
}
