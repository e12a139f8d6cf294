/*
 * Converts the Data2 result of TopUncachableQuery between Apollo JSON and its nested Kotlin model
 * types, in both directions. HomeQueryDataAdapter reads the top-level fields and hands each nested
 * object to a private adapter object, which delegates deeper in turn, so a read walks the JSON
 * tree depth-first and builds the models from the innermost level outward. Every fromJson follows
 * one pattern: it gathers fields into local nullable variables through selectName, rejects missing
 * required ones with missingField, and then calls the model constructor. The rewarded banner
 * destination is polymorphic, and its __typename chooses one of three branch objects. The adapter
 * objects hold no mutable state, and each fixed RESPONSE_NAMES list has to stay in step with the
 * when branches that index into it.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Optional
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ImageBannerFileType
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.cyvezo.schema.SeriesIdType
import app.graphql.adapter2.CurrencyCodeAdapter
import app.graphql.adapter2.SortOrderAdapter
import app.graphql2.TopUncachableQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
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
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Reads and writes the Data2 selection one field at a time. fromJson expects the reader to be
 * inside the object already, and toJson writes names and values without opening or closing braces.
 * The nested adapters below get their braces from .obj().
 */
object HomeQueryDataAdapter : Adapter<TopUncachableQuery.Data2> {
    /**
     * A name's position in this list is the code selectName returns, so index 0 is __typename and
     * index 5 is referralCampaignInfo. Inserting or reordering a name shifts every later index,
     * and the when branches in fromJson must then be changed to match.
     */
    private val RESPONSE_NAMES = listOf("__typename", "pointGettableEpisodesWhenCompleteReading", "userAccount", "recommendedSeriesSlice", "rewardedAdBanners", "referralCampaignInfo")

    /**
     * Every field starts as null, so a field that never appears keeps null. Optional fields carry
     * that null into the result, and the checks after the loop reject required ones.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2 {
        var typename: String? = null
        var pointGettableEpisodesWhenCompleteReading: List<TopUncachableQuery.Data2.PointGettableEpisode>? = null
        var userAccount: TopUncachableQuery.Data2.UserAccount? = null
        var recommendedSeriesSlice: TopUncachableQuery.Data2.RecommendedSeriesSlice? = null
        var rewardedAdBanners: List<TopUncachableQuery.Data2.RewardedAdBanner>? = null
        var referralCampaignInfo: TopUncachableQuery.Data2.ReferralCampaignInfo? = null
        // selectName skips any name that is not in RESPONSE_NAMES, together with its value. It
        // returns -1 once the object has no fields left, which reaches else and ends the loop. A
        // name that appears twice is read twice, and the later value replaces the earlier one.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The list itself and each of its elements must be non-null. An empty JSON array
                // is accepted and gives an empty list, so the required check below passes for [].
                1 -> pointGettableEpisodesWhenCompleteReading = PointEpisodeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                2 -> userAccount = UserAccountAdapter.obj().fromJson(reader, customScalarAdapters)
                // nullable() returns a JSON null as null instead of handing it to the object
                // adapter. Leaving the field out also gives null, and no check follows for it.
                3 -> recommendedSeriesSlice = SeriesListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // The list as a whole may be null. Its elements go through the plain .obj()
                // adapter, so a null element is not expected.
                4 -> rewardedAdBanners = RewardedAdBannerAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // Also optional: null or absent gives a null referralCampaignInfo, but an object
                // that is present must carry referralProfile, or its own adapter fails.
                5 -> referralCampaignInfo = ReferralProfileContainerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws and is declared to return Nothing, so after these three checks
        // Kotlin treats typename, the episode list and userAccount as non-null, and the
        // constructor call compiles. Only fields read without nullable() are checked here.
        if (typename == null) missingField(reader, "__typename")
        if (pointGettableEpisodesWhenCompleteReading == null) missingField(reader, "pointGettableEpisodesWhenCompleteReading")
        if (userAccount == null) missingField(reader, "userAccount")
        // Arguments are positional and follow the same order as RESPONSE_NAMES.
        return TopUncachableQuery.Data2(typename, pointGettableEpisodesWhenCompleteReading, userAccount, recommendedSeriesSlice, rewardedAdBanners, referralCampaignInfo)
    }

    /**
     * Writes all six fields in the order of RESPONSE_NAMES, optional ones included. A null value
     * is written as a JSON null rather than left out, so a later fromJson finds every name it
     * looks for.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("pointGettableEpisodesWhenCompleteReading")
        // list() writes the array brackets around the elements, so an empty list becomes [].
        PointEpisodeAdapter.obj().list().toJson(writer, customScalarAdapters, value.pointGettableEpisodesWhenCompleteReading)
        writer.name("userAccount")
        UserAccountAdapter.obj().toJson(writer, customScalarAdapters, value.userAccount)
        writer.name("recommendedSeriesSlice")
        // Because nullable() sits outside obj(), a null slice is written as a bare JSON null and
        // never reaches SeriesListAdapter, which only handles a non-null value.
        SeriesListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recommendedSeriesSlice)
        writer.name("rewardedAdBanners")
        RewardedAdBannerAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.rewardedAdBanners)
        writer.name("referralCampaignInfo")
        ReferralProfileContainerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.referralCampaignInfo)
    }

    /**
     * Reads one element of pointGettableEpisodesWhenCompleteReading. __typename, id, databaseId
     * and series are required, while pageImages and completeReadingInfo may be null or absent.
     */
    private object PointEpisodeAdapter : Adapter<TopUncachableQuery.Data2.PointGettableEpisode> {
        private val RESPONSE_NAMES = listOf("__typename", "id", "databaseId", "pageImages", "series", "completeReadingInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.PointGettableEpisode {
            var typename: String? = null
            var id: Id? = null
            var databaseId: String? = null
            var pageImages: TopUncachableQuery.Data2.PointGettableEpisode.PageImages? = null
            var series: TopUncachableQuery.Data2.PointGettableEpisode.Series1? = null
            var completeReadingInfo: TopUncachableQuery.Data2.PointGettableEpisode.CompleteReadingInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // id is a custom scalar. The adapter registered in customScalarAdapters under
                    // IdScalar.type turns the JSON value into an Id, and the lookup fails when no
                    // adapter is registered for that scalar.
                    1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    // databaseId is a plain String here, read with the non-null StringAdapter,
                    // whereas the nested series carries its databaseId as a SeriesId through a
                    // custom scalar.
                    2 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> pageImages = PageImageConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> series = SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                    5 -> completeReadingInfo = CompleteReadingInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A failing check throws with the field name. One element that lacks series therefore
            // makes the whole list fail, and with it the Data2 read, rather than the element being
            // dropped.
            if (typename == null) missingField(reader, "__typename")
            if (id == null) missingField(reader, "id")
            if (databaseId == null) missingField(reader, "databaseId")
            if (series == null) missingField(reader, "series")
            return TopUncachableQuery.Data2.PointGettableEpisode(typename, id, databaseId, pageImages, series, completeReadingInfo)
        }

        /**
         * Writes the six fields in RESPONSE_NAMES order. A null pageImages or completeReadingInfo
         * comes out as a JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.PointGettableEpisode) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            // Writing uses the same registered Id adapter as reading, so the JSON form of id is
            // whatever that adapter produces.
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("pageImages")
            PageImageConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.pageImages)
            writer.name("series")
            SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
            writer.name("completeReadingInfo")
            CompleteReadingInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.completeReadingInfo)
        }

        /**
         * Both fields are required and read with non-null adapters. For example,
         * {"isVisitorGotPoint": false, "gettablePoint": 10} gives CompleteReadingInfo(false, 10),
         * and dropping gettablePoint makes the second check throw.
         */
        private object CompleteReadingInfoAdapter : Adapter<TopUncachableQuery.Data2.PointGettableEpisode.CompleteReadingInfo> {
            private val RESPONSE_NAMES = listOf("isVisitorGotPoint", "gettablePoint")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.PointGettableEpisode.CompleteReadingInfo {
                var isVisitorGotPoint: Boolean? = null
                var gettablePoint: Int? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> isVisitorGotPoint = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        1 -> gettablePoint = IntAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The checks come after the loop because the fields may arrive in either order. A
                // value is known to be missing only once the object is exhausted.
                if (isVisitorGotPoint == null) missingField(reader, "isVisitorGotPoint")
                if (gettablePoint == null) missingField(reader, "gettablePoint")
                return TopUncachableQuery.Data2.PointGettableEpisode.CompleteReadingInfo(isVisitorGotPoint, gettablePoint)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.PointGettableEpisode.CompleteReadingInfo) {
                writer.name("isVisitorGotPoint")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisitorGotPoint)
                writer.name("gettablePoint")
                IntAdapter.toJson(writer, customScalarAdapters, value.gettablePoint)
            }
        }

        /**
         * Unwraps the edges list of an episode's pageImages connection. For example, {"edges":
         * [{"node": {"src": "a.png"}}]} passes through PageImageEdgeAdapter and
         * PageImageNodeAdapter and gives PageImages(listOf(Edge1(Node3("a.png")))).
         */
        private object PageImageConnectionAdapter : Adapter<TopUncachableQuery.Data2.PointGettableEpisode.PageImages> {
            private val RESPONSE_NAMES = listOf("edges")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.PointGettableEpisode.PageImages {
                var edges: List<TopUncachableQuery.Data2.PointGettableEpisode.PageImages.Edge1>? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> edges = PageImageEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Only an absent edges field triggers this check. An empty array is a valid, empty
                // list.
                if (edges == null) missingField(reader, "edges")
                return TopUncachableQuery.Data2.PointGettableEpisode.PageImages(edges)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.PointGettableEpisode.PageImages) {
                writer.name("edges")
                PageImageEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
            }

            /**
             * Each edge wraps exactly one node. The node is required and read without nullable(),
             * so an edge with "node": null fails inside the object adapter.
             */
            private object PageImageEdgeAdapter : Adapter<TopUncachableQuery.Data2.PointGettableEpisode.PageImages.Edge1> {
                private val RESPONSE_NAMES = listOf("node")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.PointGettableEpisode.PageImages.Edge1 {
                    var node: TopUncachableQuery.Data2.PointGettableEpisode.PageImages.Edge1.Node3? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> node = PageImageNodeAdapter.obj().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    if (node == null) missingField(reader, "node")
                    return TopUncachableQuery.Data2.PointGettableEpisode.PageImages.Edge1(node)
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.PointGettableEpisode.PageImages.Edge1) {
                    writer.name("node")
                    PageImageNodeAdapter.obj().toJson(writer, customScalarAdapters, value.node)
                }

                /**
                 * The innermost level of the page image chain. src is its only field and must be a
                 * non-null string.
                 */
                private object PageImageNodeAdapter : Adapter<TopUncachableQuery.Data2.PointGettableEpisode.PageImages.Edge1.Node3> {
                    private val RESPONSE_NAMES = listOf("src")

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.PointGettableEpisode.PageImages.Edge1.Node3 {
                        var src: String? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        if (src == null) missingField(reader, "src")
                        return TopUncachableQuery.Data2.PointGettableEpisode.PageImages.Edge1.Node3(src)
                    }

                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.PointGettableEpisode.PageImages.Edge1.Node3) {
                        writer.name("src")
                        StringAdapter.toJson(writer, customScalarAdapters, value.src)
                    }
                }
            }
        }

        /**
         * Reads the series nested in a point episode, with id read through the Id scalar and
         * databaseId through the SeriesId scalar. id, databaseId, cyvezoSerialInfo and title are
         * required, while shortDescription and freeEpisodeOr0ptEpisodeCount may be null.
         */
        private object SeriesAdapter : Adapter<TopUncachableQuery.Data2.PointGettableEpisode.Series1> {
            private val RESPONSE_NAMES = listOf("id", "databaseId", "cyvezoSerialInfo", "title", "shortDescription", "freeEpisodeOr0ptEpisodeCount")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.PointGettableEpisode.Series1 {
                var id: Id? = null
                var databaseId: SeriesId? = null
                var cyvezoSerialInfo: TopUncachableQuery.Data2.PointGettableEpisode.Series1.CyvezoSerialInfo3? = null
                var title: String? = null
                var shortDescription: String? = null
                var freeEpisodeOr0ptEpisodeCount: Int? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        // SeriesId comes from whichever adapter is registered under
                        // SeriesIdType.type. The adapter is looked up again on each call rather
                        // than kept in a field.
                        1 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                        2 -> cyvezoSerialInfo = CyvezoSerialInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                        3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                        // The Nullable adapters turn a JSON null into null, so these two fields
                        // may be absent or explicitly null without any check.
                        4 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        5 -> freeEpisodeOr0ptEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (id == null) missingField(reader, "id")
                if (databaseId == null) missingField(reader, "databaseId")
                // cyvezoSerialInfo is required even though both of its own fields are optional.
                if (cyvezoSerialInfo == null) missingField(reader, "cyvezoSerialInfo")
                if (title == null) missingField(reader, "title")
                return TopUncachableQuery.Data2.PointGettableEpisode.Series1(id, databaseId, cyvezoSerialInfo, title, shortDescription, freeEpisodeOr0ptEpisodeCount)
            }

            /**
             * Writes the fields in RESPONSE_NAMES order. cyvezoSerialInfo is always written as an
             * object, even when both of its labels are null.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.PointGettableEpisode.Series1) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("databaseId")
                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("cyvezoSerialInfo")
                CyvezoSerialInfoAdapter.obj().toJson(writer, customScalarAdapters, value.cyvezoSerialInfo)
                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
                writer.name("shortDescription")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
                writer.name("freeEpisodeOr0ptEpisodeCount")
                NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
            }

            /**
             * Neither label is required and there are no missingField checks. An empty object
             * yields CyvezoSerialInfo3(null, null).
             */
            private object CyvezoSerialInfoAdapter : Adapter<TopUncachableQuery.Data2.PointGettableEpisode.Series1.CyvezoSerialInfo3> {
                private val RESPONSE_NAMES = listOf("intervalLabel", "dayOfWeekLabel")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.PointGettableEpisode.Series1.CyvezoSerialInfo3 {
                    var intervalLabel: String? = null
                    var dayOfWeekLabel: String? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> intervalLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> dayOfWeekLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Returns whatever was seen. An absent label and a label that is JSON null
                    // both end up null, so the two cases cannot be told apart afterwards.
                    return TopUncachableQuery.Data2.PointGettableEpisode.Series1.CyvezoSerialInfo3(intervalLabel, dayOfWeekLabel)
                }

                /**
                 * Writes both labels even when they are null, so the output always carries both
                 * names.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.PointGettableEpisode.Series1.CyvezoSerialInfo3) {
                    writer.name("intervalLabel")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.intervalLabel)
                    writer.name("dayOfWeekLabel")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.dayOfWeekLabel)
                }
            }
        }
    }

    /**
     * Reads recommendedSeriesSlice once the Data2 adapter has found it non-null. Its only field,
     * seriesList, is required.
     */
    private object SeriesListAdapter : Adapter<TopUncachableQuery.Data2.RecommendedSeriesSlice> {
        private val RESPONSE_NAMES = listOf("seriesList")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.RecommendedSeriesSlice {
            var seriesList: List<TopUncachableQuery.Data2.RecommendedSeriesSlice.SeriesListItem>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each entry is read by SeriesSummaryAdapter. list() requires the value to be
                    // a JSON array of non-null objects.
                    0 -> seriesList = SeriesSummaryAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // {} fails here, while {"seriesList": []} gives a RecommendedSeriesSlice with an empty
            // list.
            if (seriesList == null) missingField(reader, "seriesList")
            return TopUncachableQuery.Data2.RecommendedSeriesSlice(seriesList)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.RecommendedSeriesSlice) {
            writer.name("seriesList")
            SeriesSummaryAdapter.obj().list().toJson(writer, customScalarAdapters, value.seriesList)
        }

        /**
         * One series in the recommended list. __typename, databaseId and title are required, while
         * shortDescription, supportsTicket and thumbnailUriTemplate may be null.
         */
        private object SeriesSummaryAdapter : Adapter<TopUncachableQuery.Data2.RecommendedSeriesSlice.SeriesListItem> {
            private val RESPONSE_NAMES = listOf("__typename", "databaseId", "title", "shortDescription", "supportsTicket", "thumbnailUriTemplate")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.RecommendedSeriesSlice.SeriesListItem {
                var typename: String? = null
                var databaseId: SeriesId? = null
                var title: String? = null
                var shortDescription: String? = null
                var supportsTicket: Boolean? = null
                var thumbnailUriTemplate: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                        3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        // supportsTicket has three states: true, false or null. Null covers both a
                        // JSON null and an absent field.
                        4 -> supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                        5 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (typename == null) missingField(reader, "__typename")
                if (databaseId == null) missingField(reader, "databaseId")
                if (title == null) missingField(reader, "title")
                return TopUncachableQuery.Data2.RecommendedSeriesSlice.SeriesListItem(typename, databaseId, title, shortDescription, supportsTicket, thumbnailUriTemplate)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.RecommendedSeriesSlice.SeriesListItem) {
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
            }
        }
    }

    /**
     * Reads referralCampaignInfo, which Data2 allows to be null. Once the object is present,
     * referralProfile inside it is required.
     */
    private object ReferralProfileContainerAdapter : Adapter<TopUncachableQuery.Data2.ReferralCampaignInfo> {
        private val RESPONSE_NAMES = listOf("referralProfile")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.ReferralCampaignInfo {
            var referralProfile: TopUncachableQuery.Data2.ReferralCampaignInfo.ReferralProfile? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> referralProfile = ReferralProfileAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An empty object {} gets past the nullable() wrapper in Data2, since it is not null,
            // and then fails at this check.
            if (referralProfile == null) missingField(reader, "referralProfile")
            return TopUncachableQuery.Data2.ReferralCampaignInfo(referralProfile)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.ReferralCampaignInfo) {
            writer.name("referralProfile")
            ReferralProfileAdapter.obj().toJson(writer, customScalarAdapters, value.referralProfile)
        }

        /**
         * Both id and showLink are required. showLink uses the non-null BooleanAdapter, so it is
         * true or false and never null.
         */
        private object ReferralProfileAdapter : Adapter<TopUncachableQuery.Data2.ReferralCampaignInfo.ReferralProfile> {
            private val RESPONSE_NAMES = listOf("id", "showLink")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.ReferralCampaignInfo.ReferralProfile {
                var id: Id? = null
                var showLink: Boolean? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        1 -> showLink = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (id == null) missingField(reader, "id")
                if (showLink == null) missingField(reader, "showLink")
                return TopUncachableQuery.Data2.ReferralCampaignInfo.ReferralProfile(id, showLink)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.ReferralCampaignInfo.ReferralProfile) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("showLink")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.showLink)
            }
        }
    }

    /**
     * One banner of rewardedAdBanners. __typename, databaseId, imageUrl, groupName and fileType
     * are required, while alt, linkUrl and destination may be null.
     */
    private object RewardedAdBannerAdapter : Adapter<TopUncachableQuery.Data2.RewardedAdBanner> {
        private val RESPONSE_NAMES = listOf("__typename", "databaseId", "alt", "imageUrl", "linkUrl", "groupName", "destination", "fileType")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.RewardedAdBanner {
            var typename: String? = null
            var databaseId: String? = null
            var alt: String? = null
            var imageUrl: String? = null
            var linkUrl: String? = null
            var groupName: String? = null
            var destination: TopUncachableQuery.Data2.RewardedAdBanner.RewardedAdDestination? = null
            var fileType: ImageBannerFileType? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> alt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> linkUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> groupName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // destination is polymorphic: BannerDestinationAdapter chooses the concrete
                    // type from __typename inside the object that obj() has opened. nullable()
                    // returns a JSON null as null without any dispatch.
                    6 -> destination = BannerDestinationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // fileType is an ImageBannerFileType produced by SortOrderAdapter. It is
                    // required, and toJson writes it back through the same adapter.
                    7 -> fileType = SortOrderAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Five required checks. A banner that lacks any of these fails the whole
            // rewardedAdBanners list.
            if (typename == null) missingField(reader, "__typename")
            if (databaseId == null) missingField(reader, "databaseId")
            if (imageUrl == null) missingField(reader, "imageUrl")
            if (groupName == null) missingField(reader, "groupName")
            if (fileType == null) missingField(reader, "fileType")
            return TopUncachableQuery.Data2.RewardedAdBanner(typename, databaseId, alt, imageUrl, linkUrl, groupName, destination, fileType)
        }

        /**
         * Writes all eight fields. A null destination becomes a JSON null, and a non-null one is
         * written by the branch chosen from its runtime type.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.RewardedAdBanner) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("alt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.alt)
            writer.name("imageUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
            writer.name("linkUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkUrl)
            writer.name("groupName")
            StringAdapter.toJson(writer, customScalarAdapters, value.groupName)
            writer.name("destination")
            BannerDestinationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.destination)
            writer.name("fileType")
            SortOrderAdapter.toJson(writer, customScalarAdapters, value.fileType)
        }

        /**
         * Chooses the concrete destination model from the __typename field. The three branch
         * objects do not implement Adapter themselves. They expose fromJsonWithTypename and
         * toJson, and in this code they are reached only through this dispatcher.
         */
        private object BannerDestinationAdapter : Adapter<TopUncachableQuery.Data2.RewardedAdBanner.RewardedAdDestination> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.RewardedAdBanner.RewardedAdDestination {
                // readTypename gets the __typename value before any other field is parsed, since
                // the branch to call depends on it.
                val typename = reader.readTypename()
                // The two typenames are matched as exact strings. Any other value falls to
                // UnknownDestinationAdapter and yields an OtherDestination that carries that
                // typename, instead of failing.
                return when (typename) {
                    "ImageBannerDestinationRandomEpisode" -> RandomEpisodeDestinationAdapter.fromJsonWithTypename(reader, customScalarAdapters, typename)
                    "ImageBannerDestinationFeaturedSeriesCollection" -> FeaturedSeriesCollectionDestinationAdapter.fromJsonWithTypename(reader, customScalarAdapters, typename)

                    else -> UnknownDestinationAdapter.fromJsonWithTypename(reader, customScalarAdapters, typename)
                }
            }

            /**
             * Dispatches on the Kotlin type of the value rather than on its __typename string.
             * Each branch writes __typename itself, which fromJson needs to choose the same branch
             * again when the output is read back.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.RewardedAdBanner.RewardedAdDestination) {
                when(value) {
                    is TopUncachableQuery.Data2.RewardedAdBanner.RandomEpisodeDestination -> RandomEpisodeDestinationAdapter.toJson(writer, customScalarAdapters, value)

                    is TopUncachableQuery.Data2.RewardedAdBanner.FeaturedSeriesCollectionDestination -> FeaturedSeriesCollectionDestinationAdapter.toJson(writer, customScalarAdapters, value)

                    is TopUncachableQuery.Data2.RewardedAdBanner.OtherDestination -> UnknownDestinationAdapter.toJson(writer, customScalarAdapters, value)
                }
            }
        }

        /**
         * Branch for ImageBannerDestinationFeaturedSeriesCollection. It runs the same field loop
         * as the Adapter objects but starts from a typename that has already been read.
         */
        object FeaturedSeriesCollectionDestinationAdapter {
            private val RESPONSE_NAMES = listOf("__typename", "featuredSeriesCollection")

            fun fromJsonWithTypename(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                    typename: String,
            ): TopUncachableQuery.Data2.RewardedAdBanner.FeaturedSeriesCollectionDestination {
                // Starts from the typename the dispatcher read, so the result keeps it even if
                // __typename is not met again in the loop. If the loop does meet it, the value
                // read there replaces it.
                var __typename = typename
                var featuredSeriesCollection: TopUncachableQuery.Data2.RewardedAdBanner.FeaturedSeriesCollectionDestination.FeaturedSeriesCollection? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // featuredSeriesCollection is required and must be an object, and its
                        // adapter reads only id.
                        1 -> featuredSeriesCollection = FeaturedSeriesCollectionIdAdapter.obj().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (__typename == null) missingField(reader, "__typename")
                if (featuredSeriesCollection == null) missingField(reader, "featuredSeriesCollection")
                return TopUncachableQuery.Data2.RewardedAdBanner.FeaturedSeriesCollectionDestination(__typename, featuredSeriesCollection)
            }

            /**
             * Writes names and values only. The enclosing braces come from the obj() wrapper
             * around BannerDestinationAdapter in RewardedAdBannerAdapter.
             */
            fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: TopUncachableQuery.Data2.RewardedAdBanner.FeaturedSeriesCollectionDestination,
            ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("featuredSeriesCollection")
                FeaturedSeriesCollectionIdAdapter.obj().toJson(writer, customScalarAdapters, value.featuredSeriesCollection)
            }

            /**
             * Only the id of the featured collection is selected, and it is required.
             */
            private object FeaturedSeriesCollectionIdAdapter : Adapter<TopUncachableQuery.Data2.RewardedAdBanner.FeaturedSeriesCollectionDestination.FeaturedSeriesCollection> {
                private val RESPONSE_NAMES = listOf("id")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.RewardedAdBanner.FeaturedSeriesCollectionDestination.FeaturedSeriesCollection {
                    var id: Id? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    if (id == null) missingField(reader, "id")
                    return TopUncachableQuery.Data2.RewardedAdBanner.FeaturedSeriesCollectionDestination.FeaturedSeriesCollection(id)
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.RewardedAdBanner.FeaturedSeriesCollectionDestination.FeaturedSeriesCollection) {
                    writer.name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                }
            }
        }

        /**
         * Branch for ImageBannerDestinationRandomEpisode. It keeps the typename the dispatcher
         * read and reads the required candidates list.
         */
        object RandomEpisodeDestinationAdapter {
            private val RESPONSE_NAMES = listOf("__typename", "candidates")

            fun fromJsonWithTypename(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                    typename: String,
            ): TopUncachableQuery.Data2.RewardedAdBanner.RandomEpisodeDestination {
                var __typename = typename
                var candidates: List<TopUncachableQuery.Data2.RewardedAdBanner.RandomEpisodeDestination.Candidate>? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // Each candidate must be a non-null object. An empty array gives a valid
                        // destination with no candidates, while an absent field fails below.
                        1 -> candidates = RandomEpisodeCandidateAdapter.obj().list().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (__typename == null) missingField(reader, "__typename")
                if (candidates == null) missingField(reader, "candidates")
                return TopUncachableQuery.Data2.RewardedAdBanner.RandomEpisodeDestination(__typename, candidates)
            }

            fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: TopUncachableQuery.Data2.RewardedAdBanner.RandomEpisodeDestination,
            ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("candidates")
                RandomEpisodeCandidateAdapter.obj().list().toJson(writer, customScalarAdapters, value.candidates)
            }

            /**
             * One candidate episode, with id, databaseId, title and series all required.
             * databaseId is a String here, and series brings its own id, SeriesId and title.
             */
            private object RandomEpisodeCandidateAdapter : Adapter<TopUncachableQuery.Data2.RewardedAdBanner.RandomEpisodeDestination.Candidate> {
                private val RESPONSE_NAMES = listOf("id", "databaseId", "title", "series")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.RewardedAdBanner.RandomEpisodeDestination.Candidate {
                    var id: Id? = null
                    var databaseId: String? = null
                    var title: String? = null
                    var series: TopUncachableQuery.Data2.RewardedAdBanner.RandomEpisodeDestination.Candidate.Series2? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                            1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                            2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                            3 -> series = CandidateSeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    if (id == null) missingField(reader, "id")
                    if (databaseId == null) missingField(reader, "databaseId")
                    if (title == null) missingField(reader, "title")
                    if (series == null) missingField(reader, "series")
                    return TopUncachableQuery.Data2.RewardedAdBanner.RandomEpisodeDestination.Candidate(id, databaseId, title, series)
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.RewardedAdBanner.RandomEpisodeDestination.Candidate) {
                    writer.name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                    writer.name("databaseId")
                    StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)
                    writer.name("series")
                    CandidateSeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
                }

                /**
                 * The series of a candidate, with all three fields required. Unlike Series1 in the
                 * point episodes, it selects no labels, description or counts.
                 */
                private object CandidateSeriesAdapter : Adapter<TopUncachableQuery.Data2.RewardedAdBanner.RandomEpisodeDestination.Candidate.Series2> {
                    private val RESPONSE_NAMES = listOf("id", "databaseId", "title")

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.RewardedAdBanner.RandomEpisodeDestination.Candidate.Series2 {
                        var id: Id? = null
                        var databaseId: SeriesId? = null
                        var title: String? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                                1 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        if (id == null) missingField(reader, "id")
                        if (databaseId == null) missingField(reader, "databaseId")
                        if (title == null) missingField(reader, "title")
                        return TopUncachableQuery.Data2.RewardedAdBanner.RandomEpisodeDestination.Candidate.Series2(id, databaseId, title)
                    }

                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.RewardedAdBanner.RandomEpisodeDestination.Candidate.Series2) {
                        writer.name("id")
                        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                        writer.name("databaseId")
                        customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                        writer.name("title")
                        StringAdapter.toJson(writer, customScalarAdapters, value.title)
                    }
                }
            }
        }

        /**
         * Fallback for any destination typename that BannerDestinationAdapter does not match. Only
         * __typename is selected, so selectName skips every other field of such an object. For
         * example, {"__typename": "X", "url": "u"} reads as OtherDestination("X") and is written
         * back as {"__typename": "X"}.
         */
        object UnknownDestinationAdapter {
            private val RESPONSE_NAMES = listOf("__typename")

            fun fromJsonWithTypename(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                    typename: String,
            ): TopUncachableQuery.Data2.RewardedAdBanner.OtherDestination {
                var __typename = typename
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (__typename == null) missingField(reader, "__typename")
                return TopUncachableQuery.Data2.RewardedAdBanner.OtherDestination(__typename)
            }

            fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: TopUncachableQuery.Data2.RewardedAdBanner.OtherDestination,
            ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            }
        }
    }

    /**
     * userAccount is required in Data2. Required here are __typename, databaseId,
     * dralaTecSeriesList and isDailyTicketRewardAvailable; the other three fields may
     * be null.
     */
    private object UserAccountAdapter : Adapter<TopUncachableQuery.Data2.UserAccount> {
        /**
         * Seven names whose indices 0 to 6 match the branches in fromJson below, with the four
         * required fields first and the three optional ones last.
         */
        private val RESPONSE_NAMES = listOf("__typename", "databaseId", "dralaTecSeriesList", "isDailyTicketRewardAvailable", "isFirstBenefitAvailable", "premiumPlan", "premiumTrialPromotionInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.UserAccount {
            var __typename: String? = null
            var databaseId: String? = null
            var dralaTecSeriesList: List<TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList>? = null
            var isDailyTicketRewardAvailable: Boolean? = null
            var isFirstBenefitAvailable: Boolean? = null
            var premiumPlan: TopUncachableQuery.Data2.UserAccount.PremiumPlan? = null
            var premiumTrialPromotionInfo: TopUncachableQuery.Data2.UserAccount.PremiumTrialPromotionInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // dralaTecSeriesList is a required, non-null list of non-null entries, each
                    // read by DralaTecSeriesAdapter, and [] is accepted.
                    2 -> dralaTecSeriesList = DralaTecSeriesAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    3 -> isDailyTicketRewardAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // isFirstBenefitAvailable may be null, unlike isDailyTicketRewardAvailable,
                    // which is read with the non-null BooleanAdapter.
                    4 -> isFirstBenefitAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // premiumPlan and premiumTrialPromotionInfo may be null as a whole, but when
                    // present, their own adapters require their inner fields.
                    5 -> premiumPlan = PremiumPlanAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> premiumTrialPromotionInfo = PremiumTrialPromotionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (__typename == null) missingField(reader, "__typename")
            if (databaseId == null) missingField(reader, "databaseId")
            if (dralaTecSeriesList == null) missingField(reader, "dralaTecSeriesList")
            if (isDailyTicketRewardAvailable == null) missingField(reader, "isDailyTicketRewardAvailable")
            return TopUncachableQuery.Data2.UserAccount(__typename, databaseId, dralaTecSeriesList, isDailyTicketRewardAvailable, isFirstBenefitAvailable, premiumPlan, premiumTrialPromotionInfo)
        }

        /**
         * Writes all seven fields in RESPONSE_NAMES order, nulls included.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.UserAccount) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("dralaTecSeriesList")
            DralaTecSeriesAdapter.obj().list().toJson(writer, customScalarAdapters, value.dralaTecSeriesList)
            writer.name("isDailyTicketRewardAvailable")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isDailyTicketRewardAvailable)
            writer.name("isFirstBenefitAvailable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFirstBenefitAvailable)
            writer.name("premiumPlan")
            PremiumPlanAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.premiumPlan)
            writer.name("premiumTrialPromotionInfo")
            PremiumTrialPromotionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.premiumTrialPromotionInfo)
        }

        /**
         * Reads a non-null premiumPlan. Its single field, subscriptionStatus, is required, so {}
         * fails here even though premiumPlan itself may be null.
         */
        private object PremiumPlanAdapter : Adapter<TopUncachableQuery.Data2.UserAccount.PremiumPlan> {
            private val RESPONSE_NAMES = listOf("subscriptionStatus")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.UserAccount.PremiumPlan {
                var subscriptionStatus: TopUncachableQuery.Data2.UserAccount.PremiumPlan.SubscriptionStatus? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> subscriptionStatus = PremiumSubscriptionStatusAdapter.obj().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (subscriptionStatus == null) missingField(reader, "subscriptionStatus")
                return TopUncachableQuery.Data2.UserAccount.PremiumPlan(subscriptionStatus)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.UserAccount.PremiumPlan) {
                writer.name("subscriptionStatus")
                PremiumSubscriptionStatusAdapter.obj().toJson(writer, customScalarAdapters, value.subscriptionStatus)
            }

            /**
             * Both startAt and isActive are required. startAt is a ZonedDateTime produced by the
             * adapter registered under DateTimeType.type, so that adapter decides which text it
             * accepts.
             */
            private object PremiumSubscriptionStatusAdapter : Adapter<TopUncachableQuery.Data2.UserAccount.PremiumPlan.SubscriptionStatus> {
                private val RESPONSE_NAMES = listOf("startAt", "isActive")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.UserAccount.PremiumPlan.SubscriptionStatus {
                    var startAt: ZonedDateTime? = null
                    var isActive: Boolean? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> startAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
                            1 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    if (startAt == null) missingField(reader, "startAt")
                    if (isActive == null) missingField(reader, "isActive")
                    return TopUncachableQuery.Data2.UserAccount.PremiumPlan.SubscriptionStatus(startAt, isActive)
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.UserAccount.PremiumPlan.SubscriptionStatus) {
                    writer.name("startAt")
                    customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.startAt)
                    writer.name("isActive")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
                }
            }
        }

        /**
         * Both id and status are required. status is a PremiumTrialPromotionStatus, read and
         * written through CurrencyCodeAdapter.
         */
        private object PremiumTrialPromotionAdapter : Adapter<TopUncachableQuery.Data2.UserAccount.PremiumTrialPromotionInfo> {
            private val RESPONSE_NAMES = listOf("id", "status")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.UserAccount.PremiumTrialPromotionInfo {
                var id: Id? = null
                var status: PremiumTrialPromotionStatus? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        1 -> status = CurrencyCodeAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (id == null) missingField(reader, "id")
                if (status == null) missingField(reader, "status")
                return TopUncachableQuery.Data2.UserAccount.PremiumTrialPromotionInfo(id, status)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.UserAccount.PremiumTrialPromotionInfo) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("status")
                CurrencyCodeAdapter.toJson(writer, customScalarAdapters, value.status)
            }
        }

        /**
         * One entry of dralaTecSeriesList. id, databaseId, title and episodes are
         * required; both thumbnail templates and ticket may be null.
         */
        private object DralaTecSeriesAdapter : Adapter<TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList> {
            /**
             * Seven names. databaseId at index 1 is read as a SeriesId, not as a String as in the
             * episode nodes below.
             */
            private val RESPONSE_NAMES = listOf("id", "databaseId", "title", "thumbnailUriTemplate", "squareThumbnailUriTemplate", "ticket", "episodes")

            /**
             * Builds one series entry. Fields may arrive in any order, and names not listed are
             * skipped.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList {
                var id: Id? = null
                var databaseId: SeriesId? = null
                var title: String? = null
                var thumbnailUriTemplate: String? = null
                var squareThumbnailUriTemplate: String? = null
                var ticket: TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Ticket? = null
                var episodes: TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Episodes? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        1 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                        3 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        4 -> squareThumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        // ticket may be null or absent. When it is present, its adapter requires
                        // no fields at all.
                        5 -> ticket = UnlimitedChargeEndAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                        // episodes is required and not nullable. A series entry without it fails
                        // the whole dralaTecSeriesList, and with it the user account read.
                        6 -> episodes = TicketSeriesEpisodeConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (id == null) missingField(reader, "id")
                if (databaseId == null) missingField(reader, "databaseId")
                if (title == null) missingField(reader, "title")
                if (episodes == null) missingField(reader, "episodes")
                return TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList(id, databaseId, title, thumbnailUriTemplate, squareThumbnailUriTemplate, ticket, episodes)
            }

            /**
             * Writes all seven fields, with null thumbnails and a null ticket written as JSON
             * null.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("databaseId")
                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
                writer.name("thumbnailUriTemplate")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
                writer.name("squareThumbnailUriTemplate")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.squareThumbnailUriTemplate)
                writer.name("ticket")
                UnlimitedChargeEndAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ticket)
                writer.name("episodes")
                TicketSeriesEpisodeConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.episodes)
            }

            /**
             * Connection wrapper around a series' episodes. edges is required and may be empty.
             */
            private object TicketSeriesEpisodeConnectionAdapter : Adapter<TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Episodes> {
                private val RESPONSE_NAMES = listOf("edges")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Episodes {
                    var edges: List<TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Episodes.Edge2>? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> edges = TicketSeriesEpisodeEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    if (edges == null) missingField(reader, "edges")
                    return TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Episodes(edges)
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Episodes) {
                    writer.name("edges")
                    TicketSeriesEpisodeEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
                }

                /**
                 * Each edge holds one required, non-null node.
                 */
                private object TicketSeriesEpisodeEdgeAdapter : Adapter<TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Episodes.Edge2> {
                    private val RESPONSE_NAMES = listOf("node")

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Episodes.Edge2 {
                        var node: TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Episodes.Edge2.Node2? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> node = TicketSeriesEpisodeNodeAdapter.obj().fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        if (node == null) missingField(reader, "node")
                        return TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Episodes.Edge2(node)
                    }

                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Episodes.Edge2) {
                        writer.name("node")
                        TicketSeriesEpisodeNodeAdapter.obj().toJson(writer, customScalarAdapters, value.node)
                    }

                    /**
                     * One episode of a series: id, databaseId and title are required, while
                     * firstPageImageUrl may be null. databaseId is a String here, as in the point
                     * episodes.
                     */
                    private object TicketSeriesEpisodeNodeAdapter : Adapter<TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Episodes.Edge2.Node2> {
                        private val RESPONSE_NAMES = listOf("id", "databaseId", "title", "firstPageImageUrl")

                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Episodes.Edge2.Node2 {
                            var id: Id? = null
                            var databaseId: String? = null
                            var title: String? = null
                            var firstPageImageUrl: String? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                                    1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                                    3 -> firstPageImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            if (id == null) missingField(reader, "id")
                            if (databaseId == null) missingField(reader, "databaseId")
                            if (title == null) missingField(reader, "title")
                            return TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Episodes.Edge2.Node2(id, databaseId, title, firstPageImageUrl)
                        }

                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Episodes.Edge2.Node2) {
                            writer.name("id")
                            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                            writer.name("databaseId")
                            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                            writer.name("title")
                            StringAdapter.toJson(writer, customScalarAdapters, value.title)
                            writer.name("firstPageImageUrl")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstPageImageUrl)
                        }
                    }
                }
            }

            /**
             * Reads a ticket object without any required checks, so {} gives Ticket(null). A
             * present ticket with no end time therefore differs from a null ticket only in that
             * the Ticket itself is non-null.
             */
            private object UnlimitedChargeEndAdapter : Adapter<TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Ticket> {
                private val RESPONSE_NAMES = listOf("unlimitedChargeEndAt")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Ticket {
                    var unlimitedChargeEndAt: ZonedDateTime? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // Here nullable() wraps the scalar adapter, so a JSON null is returned
                            // as null without reaching the DateTimeType adapter. A non-null value
                            // goes through that adapter.
                            0 -> unlimitedChargeEndAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    return TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Ticket(unlimitedChargeEndAt)
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopUncachableQuery.Data2.UserAccount.DralaTecSeriesList.Ticket) {
                    writer.name("unlimitedChargeEndAt")
                    // Writing mirrors the read: null becomes a JSON null, and any other value is
                    // handed to the registered DateTimeType adapter.
                    customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable().toJson(writer, customScalarAdapters, value.unlimitedChargeEndAt)
                }
            }
        }
    }
}
