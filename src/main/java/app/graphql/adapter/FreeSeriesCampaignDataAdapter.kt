package app.graphql.adapter

import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.CampaignFreeSeriesQuery
import app.graphql2.CampaignFreeSeriesQuery.Data
import app.graphql2.CampaignFreeSeriesQuery.Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList.FirstVolume
import java.io.IOException
import app.cyvezo.schema.CyvezoSeriesCampaignTarget
import app.cyvezo.schema.SeriesIdType
import app.graphql.adapter2.PlatformCodeAdapter

/**
 * Maps CampaignFreeSeriesQuery.Data level by level. Each nested object matches keys against its
 * own RESPONSE_NAMES.
 */
object FreeSeriesCampaignDataAdapter : r1.a_2<CampaignFreeSeriesQuery.Data> {
    @Throws(IOException::class)
    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): CampaignFreeSeriesQuery.Data {
        // Left null if the key is absent. Nothing at this level checks it, unlike the campaign
        // fields below.
        var cyvezoFreeSeriesCampaignList: List<Data.CyvezoFreeSeriesCampaignList>? = null
        while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
                // Three wrappers surround CampaignAdapter here. b repeats exactly the same chain,
                // and the two must change together.
                0 -> cyvezoFreeSeriesCampaignList =
                    r1.b_2.b(r1.b_2.a(r1.b_2.d(CampaignAdapter))).a(reader, customScalarAdapters)
                else -> return Data(cyvezoFreeSeriesCampaignList)
            }
        }
    }

    @Throws(IOException::class)
    override fun b(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        value: CampaignFreeSeriesQuery.Data
    ) {
        writer.y1("cyvezoFreeSeriesCampaignList")
        r1.b_2.b(r1.b_2.a(r1.b_2.d(CampaignAdapter)))
            .b(writer, customScalarAdapters, value.cyvezoFreeSeriesCampaignList)
    }

    /**
     * A campaign entry requires all three of its fields, seriesSlice, target and label.
     */
    private object CampaignAdapter : r1.a_2<Data.CyvezoFreeSeriesCampaignList> {
        @Throws(IOException::class)
        override fun a(
            reader: v1.f,
            customScalarAdapters: r1.v_2
        ): Data.CyvezoFreeSeriesCampaignList {
            var seriesSlice: Data.CyvezoFreeSeriesCampaignList.SeriesSlice? = null
            var target: CyvezoSeriesCampaignTarget? = null
            var label: String? = null

            while (true) {
                when (reader.a2(RESPONSE_NAMES)) {
                    0 -> seriesSlice = r1.b_2.d(SeriesSliceAdapter).a(reader, customScalarAdapters)
                    // target is read through PlatformCodeAdapter directly, without a wrapper
                    // chain, and b writes it the same way. Changing one side alone puts the two
                    // out of step.
                    1 -> target = PlatformCodeAdapter.a(reader, customScalarAdapters)
                    2 -> label = r1.b_2.a.a(reader, customScalarAdapters)
                    else -> {
                        // These checks run after every key has been seen, so input order does not
                        // matter.
                        if (seriesSlice == null) {
                            r1.f.a(reader, "seriesSlice")
                        }
                        if (target == null) {
                            r1.f.a(reader, "target")
                        }
                        if (label == null) {
                            r1.f.a(reader, "label")
                        }
                        // Arguments are passed by position, so they must follow the constructor's
                        // order: seriesSlice, then target, then label.
                        return Data.CyvezoFreeSeriesCampaignList(
                            seriesSlice,
                            target, label
                        )
                    }
                }
            }
        }

        @Throws(IOException::class)
        override fun b(
            writer: v1.h,
            customScalarAdapters: r1.v_2,
            value: Data.CyvezoFreeSeriesCampaignList
        ) {
            writer.y1("seriesSlice")
            r1.b_2.d(SeriesSliceAdapter).b(writer, customScalarAdapters, value.seriesSlice)
            writer.y1("target")
            PlatformCodeAdapter.b(writer, customScalarAdapters, value.target)
            writer.y1("label")
            r1.b_2.a.b(writer, customScalarAdapters, value.label)
        }

        private object SeriesSliceAdapter : r1.a_2<Data.CyvezoFreeSeriesCampaignList.SeriesSlice> {
            @Throws(IOException::class)
            override fun a(
                reader: v1.f,
                customScalarAdapters: r1.v_2
            ): Data.CyvezoFreeSeriesCampaignList.SeriesSlice {
                // Both totalCount and seriesList are required at this level.
                var totalCount: Int? = null
                var seriesList: List<Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList>? = null
                while (true) {
                    when (reader.a2(RESPONSE_NAMES)) {
                        0 -> totalCount = r1.b_2.b.a(reader, customScalarAdapters)
                        // The wrapper chain around SeriesItemAdapter is repeated in b and must
                        // match it.
                        1 -> seriesList = r1.b_2.a(r1.b_2.d(SeriesItemAdapter)).a(reader, customScalarAdapters)
                        else -> {
                            if (totalCount == null) {
                                r1.f.a(reader, "totalCount")
                            }
                            if (seriesList == null) {
                                r1.f.a(reader, "seriesList")
                            }
                            return Data.CyvezoFreeSeriesCampaignList.SeriesSlice(
                                totalCount, seriesList
                            )
                        }
                    }
                }
            }

            @Throws(IOException::class)
            override fun b(
                writer: v1.h,
                customScalarAdapters: r1.v_2,
                value: Data.CyvezoFreeSeriesCampaignList.SeriesSlice
            ) {
                writer.y1("totalCount")
                r1.b_2.b.b(writer, customScalarAdapters, value.totalCount)
                writer.y1("seriesList")
                r1.b_2.a(r1.b_2.d(SeriesItemAdapter)).b(writer, customScalarAdapters, value.seriesList)
            }

            private object SeriesItemAdapter : r1.a_2<Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList> {
                @Throws(IOException::class)
                override fun a(
                    reader: v1.f,
                    customScalarAdapters: r1.v_2
                ): Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList {
                    // A repeated key overwrites the earlier value, since each branch simply
                    // reassigns its variable.
                    var typename: String? = null
                    var databaseId: SeriesId? = null
                    var title: String? = null
                    var freeEpisodeOr0ptEpisodeCount: Int? = null
                    var firstVolume: FirstVolume? = null
                    while (true) {
                        when (reader.a2(RESPONSE_NAMES)) {
                            0 -> typename = r1.b_2.a.a(reader, customScalarAdapters)
                            1 -> databaseId = customScalarAdapters.h<SeriesId>(SeriesIdType.type).a(reader, customScalarAdapters)
                            2 -> title = r1.b_2.a.a(reader, customScalarAdapters)
                            3 -> freeEpisodeOr0ptEpisodeCount =
                                r1.b_2.k.a(reader, customScalarAdapters)
                            // firstVolume alone gets the extra outer wrapper at this level, and b
                            // uses the same chain. It is also not checked below, so it may be
                            // null.
                            4 -> firstVolume = r1.b_2.b(r1.b_2.d(FirstVolumeAdapter)).a(reader, customScalarAdapters)
                            else -> {
                                // Only __typename, databaseId and title are required.
                                // freeEpisodeOr0ptEpisodeCount and firstVolume pass through as
                                // null when absent.
                                if (typename == null) {
                                    r1.f.a(reader, "__typename")
                                }
                                if (databaseId == null) {
                                    r1.f.a(reader, "databaseId")
                                }
                                if (title == null) {
                                    r1.f.a(reader, "title")
                                }
                                return Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList(
                                    typename = typename,
                                    databaseId = databaseId,
                                    title = title,
                                    freeEpisodeOr0ptEpisodeCount = freeEpisodeOr0ptEpisodeCount,
                                    firstVolume = firstVolume
                                )
                            }
                        }
                    }
                }

                @Throws(IOException::class)
                override fun b(
                    writer: v1.h,
                    customScalarAdapters: r1.v_2,
                    value: Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList
                ) {
                    writer.y1("__typename")
                    r1.b_2.a.b(writer, customScalarAdapters, value.typename)
                    writer.y1("databaseId")
                    customScalarAdapters.h<SeriesId>(SeriesIdType.type).b(writer, customScalarAdapters, value.databaseId)
                    writer.y1("title")
                    r1.b_2.a.b(writer, customScalarAdapters, value.title)
                    writer.y1("freeEpisodeOr0ptEpisodeCount")
                    r1.b_2.k.b(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
                    writer.y1("firstVolume")
                    r1.b_2.b(r1.b_2.d(FirstVolumeAdapter)).b(writer, customScalarAdapters, value.firstVolume)
                }

                private object FirstVolumeAdapter :
                    r1.a_2<Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList.FirstVolume> {
                    @Throws(IOException::class)
                    override fun a(
                        reader: v1.f,
                        customScalarAdapters: r1.v_2
                    ): Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList.FirstVolume {
                        // FirstVolume has no required field, so an object without
                        // thumbnailUriTemplate yields FirstVolume(null).
                        var thumbnailUriTemplate: String? = null
                        while (true) {
                            when (reader.a2(RESPONSE_NAMES)) {
                                0 -> thumbnailUriTemplate = r1.b_2.i.a(reader, customScalarAdapters)
                                else -> {
                                    return Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList.FirstVolume(
                                        thumbnailUriTemplate
                                    )
                                }
                            }
                        }
                    }

                    @Throws(IOException::class)
                    override fun b(
                        writer: v1.h,
                        customScalarAdapters: r1.v_2,
                        value: Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList.FirstVolume
                    ) {
                        writer.y1("thumbnailUriTemplate")
                        r1.b_2.i.b(writer, customScalarAdapters, value.thumbnailUriTemplate)
                    }

                    private val RESPONSE_NAMES: List<String> = listOf<String>("thumbnailUriTemplate")
                }

                /**
                 * This order fixes the branch numbers in a: "__typename" is 0 and "firstVolume" is
                 * 4.
                 */
                private val RESPONSE_NAMES: List<String> = listOf<String>(
                    "__typename",
                    "databaseId",
                    "title",
                    "freeEpisodeOr0ptEpisodeCount",
                    "firstVolume"
                )
            }

            /**
             * "totalCount" is branch 0 and "seriesList" is branch 1 in a.
             */
            private val RESPONSE_NAMES: List<String> = listOf<String>("totalCount", "seriesList")
        }

        /**
         * The positions 0, 1 and 2 here match the seriesSlice, target and label branches in a.
         */
        private val RESPONSE_NAMES: List<String> = listOf<String>("seriesSlice", "target", "label")
    }

    private val RESPONSE_NAMES: List<String> = listOf<String>("cyvezoFreeSeriesCampaignList")
}
