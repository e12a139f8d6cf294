/*
 * Converts between Apollo's streaming JSON and the nested ZenvelixLatestQuery.Data2 model, with
 * one adapter object for each object level: Data2, MagazineLabel, LatestIssue, then Episode with
 * its PurchaseInfo and Series, and PastSeries beside Episode. Each fromJson walks the keys with
 * selectName and stores each recognized value in a nullable local. It then calls missingField for
 * any required field that stayed null, and only after that builds the model. Each toJson writes
 * every field by name in a fixed order, nulls included, and hands child objects to the nested
 * adapter wrapped by obj(), which supplies the braces, and list() for arrays. The same
 * CustomScalarAdapters instance is passed down through every nested call, so the custom scalars
 * openAt and the series databaseId convert through whatever adapters it holds.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.IntAdapter
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.SeriesIdType
import app.graphql2.ZenvelixLatestQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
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

@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
)
/**
 * Reads and writes the payload whose only selected field is magazineLabel. Nested adapters mirror
 * the shape of ZenvelixLatestQuery.Data2 level by level.
 */
public object MagazineLabelAdapter : Adapter<ZenvelixLatestQuery.Data2> {
    /**
     * The positions in this list are what selectName returns and what the when branches match on.
     * Adding or reordering a name without renumbering the branches would send values to the wrong
     * local.
     */
    private val RESPONSE_NAMES: List<String> = listOf("magazineLabel")

    /**
     * Calls neither beginObject nor endObject itself, so the reader must already be inside the
     * response object. For {"magazineLabel": null}, selectName returns 0 and the nullable adapter
     * yields null. The next selectName finds no further name, the loop breaks, and the result is
     * Data2(magazineLabel = null).
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvelixLatestQuery.Data2 {
        var _magazineLabel: ZenvelixLatestQuery.Data2.MagazineLabel? = null
        // Loops until selectName yields an index with no branch, so keys may arrive in any order.
        // A repeated key overwrites the value read before it.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // .obj() reads a JSON object and nullable() accepts a JSON null. Without a null
                // check here, an absent key and an explicit null both produce a Data2 with a null
                // magazineLabel instead of an error.
                0 ->
                  _magazineLabel = MagazineAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Data2 has no required field, so no missingField check comes before construction.
        return ZenvelixLatestQuery.Data2(
            magazineLabel = _magazineLabel
        )
    }

    /**
     * Writes only the field name and its value, so the caller must already have opened the
     * enclosing object. A null magazineLabel is written as a JSON null rather than left out.
     */
    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ZenvelixLatestQuery.Data2
    ) {
        writer.name("magazineLabel")
        MagazineAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.magazineLabel)
    }

    /**
     * Reads and writes one magazineLabel object. __typename, title, publisherId and
     * updatePeriodText are required. logoImageUrl and latestIssue may be absent or null, and in
     * both cases they stay null in the model.
     */
    private object MagazineAdapter : Adapter<ZenvelixLatestQuery.Data2.MagazineLabel> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "logoImageUrl", "title", "publisherId", "updatePeriodText", "latestIssue")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvelixLatestQuery.Data2.MagazineLabel {
            // Every local starts null so that the checks after the loop can tell which keys never
            // appeared.
            var _typename: String? = null
            var _logoImageUrl: String? = null
            var _title: String? = null
            var _publisherId: String? = null
            var _updatePeriodText: String? = null
            var _latestIssue: ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 ->
                      _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter accepts a JSON null, and no missingField check follows
                    // for this field, so an absent key and an explicit null give the same result.
                    1 ->
                      _logoImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 ->
                      _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 ->
                      _publisherId = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 ->
                      _updatePeriodText = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A null latestIssue is allowed. When the object is present,
                    // LatestIssueAdapter parses it, and its own required-field checks can still
                    // fail the whole read.
                    5 ->
                      _latestIssue = LatestIssueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField does not return, so the first failed check ends the read with an error
            // naming that field, and past these checks the required locals are non-null. Checks
            // run in this order, so an object holding only __typename and title reports
            // publisherId, not updatePeriodText.
            if (_typename == null) {
              missingField(reader, "__typename")
            }
            if (_title == null) {
              missingField(reader, "title")
            }
            if (_publisherId == null) {
              missingField(reader, "publisherId")
            }
            if (_updatePeriodText == null) {
              missingField(reader, "updatePeriodText")
            }

            return ZenvelixLatestQuery.Data2.MagazineLabel(
                __typename = _typename,
                logoImageUrl = _logoImageUrl,
                title = _title,
                publisherId = _publisherId,
                updatePeriodText = _updatePeriodText,
                latestIssue = _latestIssue,
            )
        }

        /**
         * Writes all six keys in a fixed order, with JSON nulls for an absent logoImageUrl or
         * latestIssue, so the output carries every key that fromJson looks for.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ZenvelixLatestQuery.Data2.MagazineLabel
        ) {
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
            LatestIssueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.latestIssue)
        }

        /**
         * Handles one latestIssue object, including the openAt custom scalar and the two arrays of
         * objects.
         */
        private object LatestIssueAdapter : Adapter<ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue> {
            /**
             * openAt comes first here, unlike in the other lists. Reordering is harmless only if
             * each position still matches its when branch.
             */
            private val RESPONSE_NAMES: List<String> = listOf("openAt", "__typename", "title", "subtitle", "episodes", "pastSeriesList")

            public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue {
                // The type argument given to responseAdapterFor below must match this
                // ZonedDateTime local.
                var _openAt: ZonedDateTime? = null
                var _typename: String? = null
                var _title: String? = null
                var _subtitle: String? = null
                var _episodes: List<ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.Episode>? = null
                var _pastSeriesList: List<ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.PastSeries>? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // The ZonedDateTime comes from the adapter that CustomScalarAdapters holds
                        // for DateTimeType.dateTimeType; this object does no parsing of its own on
                        // the timestamp.
                        0 ->
                          _openAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).fromJson(reader, customScalarAdapters)
                        1 ->
                          _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 ->
                          _title = StringAdapter.fromJson(reader, customScalarAdapters)
                        // subtitle is optional: null and absent both leave it null, and no check
                        // follows.
                        3 ->
                          _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        // list() without nullable() requires a JSON array, and each element goes
                        // through .obj() without nullable(). An empty array is accepted and yields
                        // an empty list, while a missing key fails at the check below.
                        4 ->
                          _episodes = EpisodeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                        // Follows the same rules as episodes: each element must be a complete
                        // PastSeries object. One element missing a required field fails the whole
                        // LatestIssue, and so the whole read.
                        5 ->
                          _pastSeriesList = PastSeriesAdapter.obj().list().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Only subtitle may be missing. The checks run in this order, so with both openAt
                // and episodes absent the error names openAt.
                if (_openAt == null) {
                  missingField(reader, "openAt")
                }
                if (_typename == null) {
                  missingField(reader, "__typename")
                }
                if (_title == null) {
                  missingField(reader, "title")
                }
                if (_episodes == null) {
                  missingField(reader, "episodes")
                }
                if (_pastSeriesList == null) {
                  missingField(reader, "pastSeriesList")
                }

                return ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue(
                    openAt = _openAt,
                    __typename = _typename,
                    title = _title,
                    subtitle = _subtitle,
                    episodes = _episodes,
                    pastSeriesList = _pastSeriesList,
                )
            }

            /**
             * openAt is written through the same registered scalar adapter that reads it. Both
             * lists are written element by element through obj(), and an empty list comes out as
             * an empty array.
             */
            public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue
            ) {
                writer.name("openAt")
                customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).toJson(writer, customScalarAdapters, value.openAt)
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
                writer.name("subtitle")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
                writer.name("episodes")
                EpisodeAdapter.obj().list().toJson(writer, customScalarAdapters, value.episodes)
                writer.name("pastSeriesList")
                PastSeriesAdapter.obj().list().toJson(writer, customScalarAdapters, value.pastSeriesList)
            }

            /**
             * Handles one element of the episodes array. Its JSON key thumbnailUriTemplate maps to
             * the model property note in both directions.
             */
            private object EpisodeAdapter : Adapter<ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.Episode> {
                private val RESPONSE_NAMES: List<String> = listOf("__typename", "databaseId", "title", "thumbnailUriTemplate", "purchaseInfo", "series")

                public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.Episode {
                    var _typename: String? = null
                    var _databaseId: String? = null
                    var _title: String? = null
                    var _thumbnailUriTemplate: String? = null
                    var _purchaseInfo: ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.Episode.PurchaseInfo? = null
                    var _series: ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.Episode.Series? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 ->
                              _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            // Here databaseId is read as a plain String. In Series and PastSeries
                            // the same key goes through the SeriesId scalar adapter instead.
                            1 ->
                              _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                            2 ->
                              _title = StringAdapter.fromJson(reader, customScalarAdapters)
                            // The value read under thumbnailUriTemplate is kept in this local and
                            // passed to the constructor as note. It is optional and has no check
                            // below.
                            3 ->
                              _thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            // purchaseInfo and series use .obj() with no nullable() wrapper, so a
                            // null result never comes from this branch. An absent key leaves the
                            // local null and is reported by missingField below.
                            4 ->
                              _purchaseInfo = PurchaseInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                            5 ->
                              _series = SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Required fields are __typename, databaseId, title, purchaseInfo and series.
                    // For example,
                    // {"__typename":"x","databaseId":"1","title":"t","purchaseInfo":{"hasPurchased":false,"isFree":true}}
                    // leaves _series null, so only the last check fires and it reports series.
                    if (_typename == null) {
                      missingField(reader, "__typename")
                    }
                    if (_databaseId == null) {
                      missingField(reader, "databaseId")
                    }
                    if (_title == null) {
                      missingField(reader, "title")
                    }
                    if (_purchaseInfo == null) {
                      missingField(reader, "purchaseInfo")
                    }
                    if (_series == null) {
                      missingField(reader, "series")
                    }

                    // note receives the thumbnailUriTemplate value. Every required local is
                    // non-null here, because each check above ends the read when its field is
                    // null.
                    return ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.Episode(
                        __typename = _typename,
                        databaseId = _databaseId,
                        title = _title,
                        note = _thumbnailUriTemplate,
                        purchaseInfo = _purchaseInfo,
                        series = _series,
                    )
                }

                /**
                 * Writes note back under the key thumbnailUriTemplate, so the value reads back
                 * into note through fromJson. purchaseInfo and series are written without
                 * nullable(), which matches the non-null requirement enforced on read.
                 */
                public override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.Episode
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("databaseId")
                    StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)
                    writer.name("thumbnailUriTemplate")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
                    writer.name("purchaseInfo")
                    PurchaseInfoAdapter.obj().toJson(writer, customScalarAdapters, value.purchaseInfo)
                    writer.name("series")
                    SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
                }

                /**
                 * Reads the price and purchase flags of one episode. unitPrice is optional, and
                 * both booleans are required.
                 */
                private object PurchaseInfoAdapter : Adapter<ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.Episode.PurchaseInfo> {
                    private val RESPONSE_NAMES: List<String> = listOf("unitPrice", "hasPurchased", "isFree")

                    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.Episode.PurchaseInfo {
                        var _unitPrice: Int? = null
                        var _hasPurchased: Boolean? = null
                        var _isFree: Boolean? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                // NullableIntAdapter turns a JSON null into a null unitPrice. No
                                // check follows, so a missing price is accepted.
                                0 ->
                                  _unitPrice = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                                1 ->
                                  _hasPurchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                2 ->
                                  _isFree = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // These checks test for null, not for truth, so false is a valid value.
                        // For example, {"unitPrice": null, "hasPurchased": false, "isFree": true}
                        // passes both checks and gives unitPrice = null, hasPurchased = false,
                        // isFree = true. Leaving out isFree reports isFree.
                        if (_hasPurchased == null) {
                          missingField(reader, "hasPurchased")
                        }
                        if (_isFree == null) {
                          missingField(reader, "isFree")
                        }

                        return ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.Episode.PurchaseInfo(
                            unitPrice = _unitPrice,
                            hasPurchased = _hasPurchased,
                            isFree = _isFree,
                        )
                    }

                    /**
                     * Always writes unitPrice, as a JSON null when it is absent, followed by the
                     * two flags.
                     */
                    public override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.Episode.PurchaseInfo
                    ) {
                        writer.name("unitPrice")
                        NullableIntAdapter.toJson(writer, customScalarAdapters, value.unitPrice)
                        writer.name("hasPurchased")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPurchased)
                        writer.name("isFree")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.isFree)
                    }
                }

                /**
                 * Reads the series an episode belongs to. It has the same keys and checks as
                 * PastSeriesAdapter but builds the Episode.Series type.
                 */
                private object SeriesAdapter : Adapter<ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.Episode.Series> {
                    private val RESPONSE_NAMES: List<String> = listOf("__typename", "databaseId", "title", "thumbnailUriTemplate")

                    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.Episode.Series {
                        var _typename: String? = null
                        var _databaseId: SeriesId? = null
                        var _title: String? = null
                        var _thumbnailUriTemplate: String? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 ->
                                  _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                // databaseId is a SeriesId custom scalar, converted by the adapter
                                // that CustomScalarAdapters holds for SeriesIdType.type. toJson
                                // looks up the same adapter, so both directions use one
                                // conversion.
                                1 ->
                                  _databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                                2 ->
                                  _title = StringAdapter.fromJson(reader, customScalarAdapters)
                                3 ->
                                  _thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // thumbnailUriTemplate is the only optional field. The other three are
                        // checked in this order.
                        if (_typename == null) {
                          missingField(reader, "__typename")
                        }
                        if (_databaseId == null) {
                          missingField(reader, "databaseId")
                        }
                        if (_title == null) {
                          missingField(reader, "title")
                        }

                        return ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.Episode.Series(
                            __typename = _typename,
                            databaseId = _databaseId,
                            title = _title,
                            thumbnailUriTemplate = _thumbnailUriTemplate,
                        )
                    }

                    /**
                     * Writes all four keys, with thumbnailUriTemplate as a JSON null when it is
                     * absent.
                     */
                    public override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.Episode.Series
                    ) {
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                        writer.name("databaseId")
                        customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                        writer.name("title")
                        StringAdapter.toJson(writer, customScalarAdapters, value.title)
                        writer.name("thumbnailUriTemplate")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
                    }
                }
            }

            /**
             * Reads one element of pastSeriesList, which sits beside episodes. Its fields and
             * checks match SeriesAdapter, and only the model type it builds differs.
             */
            private object PastSeriesAdapter : Adapter<ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.PastSeries> {
                private val RESPONSE_NAMES: List<String> = listOf("__typename", "databaseId", "title", "thumbnailUriTemplate")

                public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.PastSeries {
                    var _typename: String? = null
                    var _databaseId: SeriesId? = null
                    var _title: String? = null
                    var _thumbnailUriTemplate: String? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 ->
                              _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 ->
                              _databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                            2 ->
                              _title = StringAdapter.fromJson(reader, customScalarAdapters)
                            3 ->
                              _thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // __typename, databaseId and title are required. An element such as
                    // {"__typename":"x","title":"t"} gets past the first check and fails at
                    // databaseId.
                    if (_typename == null) {
                      missingField(reader, "__typename")
                    }
                    if (_databaseId == null) {
                      missingField(reader, "databaseId")
                    }
                    if (_title == null) {
                      missingField(reader, "title")
                    }

                    return ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.PastSeries(
                        __typename = _typename,
                        databaseId = _databaseId,
                        title = _title,
                        thumbnailUriTemplate = _thumbnailUriTemplate,
                    )
                }

                /**
                 * Writes the keys in the same order as RESPONSE_NAMES, with databaseId passed
                 * through the SeriesId scalar adapter.
                 */
                public override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: ZenvelixLatestQuery.Data2.MagazineLabel.LatestIssue.PastSeries
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("databaseId")
                    customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)
                    writer.name("thumbnailUriTemplate")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
                }
            }
        }
    }
}
