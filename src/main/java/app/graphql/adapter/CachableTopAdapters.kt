package app.graphql.adapter

import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.SeriesIdType
import app.graphql2.BannerData.Data.AdvertisedSeries
import app.graphql2.BannerData.Data.CompletedSeries
import app.graphql2.BannerData.Data.DaysSeries
import app.graphql2.BannerData.Data.EpisodeCommentRanking
import app.graphql2.BannerData.Data.ListSeries
import app.graphql2.BannerData.Data.SeriesListSlice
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
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import model.Magazine

/**
 * Reads and writes the home's episode comment ranking (EpisodeCommentRanking { aggregatedAt
 * episodes { __typename rank episode { databaseId title firstPageImageUrl commentCount series {
 * databaseId title } } } }). The nested adapters get their braces from .obj().
 */
internal object EpisodeCommentRankingAdapter : Adapter<EpisodeCommentRanking> {
    private val RESPONSE_NAMES = listOf("aggregatedAt", "episodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeCommentRanking {
        var aggregatedAt: ZonedDateTime? = null
        var episodes: List<EpisodeCommentRanking.Item>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> aggregatedAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
                1 -> episodes = ItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (aggregatedAt == null) missingField(reader, "aggregatedAt")
        if (episodes == null) missingField(reader, "episodes")
        return EpisodeCommentRanking(aggregatedAt, episodes)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentRanking) {
        writer.name("aggregatedAt")
        customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.aggregatedAt)
        writer.name("episodes")
        ItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.episodes)
    }

    private object ItemAdapter : Adapter<EpisodeCommentRanking.Item> {
        private val RESPONSE_NAMES = listOf("__typename", "rank", "episode")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeCommentRanking.Item {
            var __typename: String? = null
            var rank: Int? = null
            var episode: EpisodeCommentRanking.Episode? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> episode = EpisodeAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (__typename == null) missingField(reader, "__typename")
            if (rank == null) missingField(reader, "rank")
            if (episode == null) missingField(reader, "episode")
            return EpisodeCommentRanking.Item(__typename, rank, episode)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentRanking.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("episode")
            EpisodeAdapter.obj().toJson(writer, customScalarAdapters, value.episode)
        }
    }

    private object EpisodeAdapter : Adapter<EpisodeCommentRanking.Episode> {
        private val RESPONSE_NAMES = listOf("databaseId", "title", "firstPageImageUrl", "commentCount", "series")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeCommentRanking.Episode {
            var databaseId: String? = null
            var title: String? = null
            var firstPageImageUrl: String? = null
            var commentCount: Long? = null
            var series: EpisodeCommentRanking.Series? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> firstPageImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> commentCount = customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type).nullable().fromJson(reader, customScalarAdapters)
                    4 -> series = SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (databaseId == null) missingField(reader, "databaseId")
            if (title == null) missingField(reader, "title")
            if (series == null) missingField(reader, "series")
            return EpisodeCommentRanking.Episode(databaseId, title, firstPageImageUrl, commentCount, series)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentRanking.Episode) {
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("firstPageImageUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstPageImageUrl)
            writer.name("commentCount")
            customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type).nullable().toJson(writer, customScalarAdapters, value.price)
            writer.name("series")
            SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
        }
    }

    private object SeriesAdapter : Adapter<EpisodeCommentRanking.Series> {
        private val RESPONSE_NAMES = listOf("databaseId", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeCommentRanking.Series {
            var databaseId: SeriesId? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (databaseId == null) missingField(reader, "databaseId")
            if (title == null) missingField(reader, "title")
            return EpisodeCommentRanking.Series(databaseId, title)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentRanking.Series) {
            writer.name("databaseId")
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }
}

/**
 * Reads and writes one magazine label of the home's magazine groups (MagazineLabel { __typename
 * databaseId title publisherId updatePeriodText logoImageUrl latestIssue { title openAt episodes {
 * databaseId title thumbnailUriTemplate series { databaseId title } } } }).
 */
internal object HomeMagazineAdapter : Adapter<Magazine> {
    private val RESPONSE_NAMES = listOf("__typename", "databaseId", "title", "publisherId", "updatePeriodText", "logoImageUrl", "latestIssue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Magazine {
        var __typename: String? = null
        var databaseId: String? = null
        var title: String? = null
        var publisherId: String? = null
        var updatePeriodText: String? = null
        var logoImageUrl: String? = null
        var latestIssue: Magazine.LatestIssue? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> publisherId = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> updatePeriodText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> logoImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> latestIssue = IssueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (__typename == null) missingField(reader, "__typename")
        if (databaseId == null) missingField(reader, "databaseId")
        if (title == null) missingField(reader, "title")
        if (publisherId == null) missingField(reader, "publisherId")
        return Magazine(__typename, databaseId, title, publisherId, updatePeriodText, logoImageUrl, latestIssue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Magazine) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("databaseId")
        StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("publisherId")
        StringAdapter.toJson(writer, customScalarAdapters, value.publisherId)
        writer.name("updatePeriodText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.updatePeriodText)
        writer.name("logoImageUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoImageUrl)
        writer.name("latestIssue")
        IssueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.latestIssue)
    }

    private object IssueAdapter : Adapter<Magazine.LatestIssue> {
        private val RESPONSE_NAMES = listOf("title", "openAt", "episodes")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Magazine.LatestIssue {
            var title: String? = null
            var openAt: ZonedDateTime? = null
            var episodes: List<Magazine.Episode>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> openAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
                    2 -> episodes = EpisodeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (title == null) missingField(reader, "title")
            if (openAt == null) missingField(reader, "openAt")
            if (episodes == null) missingField(reader, "episodes")
            return Magazine.LatestIssue(title, openAt, episodes)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Magazine.LatestIssue) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("openAt")
            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.openAt)
            writer.name("episodes")
            EpisodeAdapter.obj().list().toJson(writer, customScalarAdapters, value.episodes)
        }
    }

    private object EpisodeAdapter : Adapter<Magazine.Episode> {
        private val RESPONSE_NAMES = listOf("databaseId", "title", "thumbnailUriTemplate", "series")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Magazine.Episode {
            var databaseId: String? = null
            var title: String? = null
            var thumbnailUriTemplate: String? = null
            var series: Magazine.Series? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> series = SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (databaseId == null) missingField(reader, "databaseId")
            if (title == null) missingField(reader, "title")
            if (series == null) missingField(reader, "series")
            return Magazine.Episode(databaseId, title, thumbnailUriTemplate, series)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Magazine.Episode) {
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("thumbnailUriTemplate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
            writer.name("series")
            SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
        }
    }

    private object SeriesAdapter : Adapter<Magazine.Series> {
        private val RESPONSE_NAMES = listOf("databaseId", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Magazine.Series {
            var databaseId: SeriesId? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (databaseId == null) missingField(reader, "databaseId")
            if (title == null) missingField(reader, "title")
            return Magazine.Series(databaseId, title)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Magazine.Series) {
            writer.name("databaseId")
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }
}

/**
 * Reads and writes one advertised series of the home (SeriesBanner { __typename banner { alt
 * imageUrl } series { databaseId title freeEpisodeOr0ptEpisodeCount shortDescription
 * supportsTicket } }).
 */
internal object AdvertisedSeriesAdapter : Adapter<AdvertisedSeries> {
    private val RESPONSE_NAMES = listOf("__typename", "banner", "series")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdvertisedSeries {
        var __typename: String? = null
        var banner: AdvertisedSeries.Banner? = null
        var series: AdvertisedSeries.Series? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> banner = BannerAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> series = SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (__typename == null) missingField(reader, "__typename")
        if (banner == null) missingField(reader, "banner")
        if (series == null) missingField(reader, "series")
        return AdvertisedSeries(__typename, banner, series)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdvertisedSeries) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("banner")
        BannerAdapter.obj().toJson(writer, customScalarAdapters, value.banner)
        writer.name("series")
        SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
    }

    private object BannerAdapter : Adapter<AdvertisedSeries.Banner> {
        private val RESPONSE_NAMES = listOf("alt", "imageUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdvertisedSeries.Banner {
            var alt: String? = null
            var imageUrl: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> alt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (imageUrl == null) missingField(reader, "imageUrl")
            return AdvertisedSeries.Banner(alt, imageUrl)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdvertisedSeries.Banner) {
            writer.name("alt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.alt)
            writer.name("imageUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        }
    }

    private object SeriesAdapter : Adapter<AdvertisedSeries.Series> {
        private val RESPONSE_NAMES = listOf("databaseId", "title", "freeEpisodeOr0ptEpisodeCount", "shortDescription", "supportsTicket")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdvertisedSeries.Series {
            var databaseId: SeriesId? = null
            var title: String? = null
            var freeEpisodeOr0ptEpisodeCount: Int? = null
            var shortDescription: String? = null
            var supportsTicket: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> freeEpisodeOr0ptEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (databaseId == null) missingField(reader, "databaseId")
            if (title == null) missingField(reader, "title")
            return AdvertisedSeries.Series(databaseId, title, freeEpisodeOr0ptEpisodeCount, shortDescription, supportsTicket)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdvertisedSeries.Series) {
            writer.name("databaseId")
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("freeEpisodeOr0ptEpisodeCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeOr0ptEpisodeCount)
            writer.name("shortDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
            writer.name("supportsTicket")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTicket)
        }
    }
}

/**
 * Reads and writes the home's weekday serials (SerialsDaily with the seven UpdateOfTheDay: name
 * serialUpdatedDate latestEpisodes { databaseId title series { databaseId title
 * thumbnailUriTemplate subThumbnailSquareWithLogo } }).
 */
internal object DaysSeriesAdapter : Adapter<DaysSeries> {
    private val RESPONSE_NAMES = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DaysSeries {
        val days = arrayOfNulls<DaysSeries.Day>(RESPONSE_NAMES.size)
        while (true) {
            val index = reader.selectName(RESPONSE_NAMES)
            if (index < 0) break
            days[index] = DayAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        RESPONSE_NAMES.forEachIndexed { index, name -> if (days[index] == null) missingField(reader, name) }
        val d = days.requireNoNulls()
        return DaysSeries(d[0], d[1], d[2], d[3], d[4], d[5], d[6])
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DaysSeries) {
        val days = listOf(value.monday, value.tuesday, value.wednesday, value.thursday, value.friday, value.saturday, value.sunday)
        RESPONSE_NAMES.forEachIndexed { index, name ->
            writer.name(name)
            DayAdapter.obj().toJson(writer, customScalarAdapters, days[index])
        }
    }

    private object DayAdapter : Adapter<DaysSeries.Day> {
        private val RESPONSE_NAMES = listOf("name", "serialUpdatedDate", "latestEpisodes")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DaysSeries.Day {
            var name: String? = null
            var serialUpdatedDate: ZonedDateTime? = null
            var latestEpisodes: List<DaysSeries.LatestEpisode>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> serialUpdatedDate = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
                    2 -> latestEpisodes = EpisodeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (name == null) missingField(reader, "name")
            if (serialUpdatedDate == null) missingField(reader, "serialUpdatedDate")
            if (latestEpisodes == null) missingField(reader, "latestEpisodes")
            return DaysSeries.Day(name, serialUpdatedDate, latestEpisodes)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DaysSeries.Day) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("serialUpdatedDate")
            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.serialUpdatedDate)
            writer.name("latestEpisodes")
            EpisodeAdapter.obj().list().toJson(writer, customScalarAdapters, value.latestEpisodes)
        }
    }

    private object EpisodeAdapter : Adapter<DaysSeries.LatestEpisode> {
        private val RESPONSE_NAMES = listOf("databaseId", "title", "series")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DaysSeries.LatestEpisode {
            var databaseId: String? = null
            var title: String? = null
            var series: DaysSeries.Series? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> series = SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (databaseId == null) missingField(reader, "databaseId")
            if (title == null) missingField(reader, "title")
            if (series == null) missingField(reader, "series")
            return DaysSeries.LatestEpisode(databaseId, title, series)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DaysSeries.LatestEpisode) {
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("series")
            SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.thumbnailUrl)
        }
    }

    private object SeriesAdapter : Adapter<DaysSeries.Series> {
        private val RESPONSE_NAMES = listOf("databaseId", "title", "thumbnailUriTemplate", "subThumbnailSquareWithLogo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DaysSeries.Series {
            var databaseId: SeriesId? = null
            var title: String? = null
            var thumbnailUriTemplate: String? = null
            var subThumbnailSquareWithLogo: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> subThumbnailSquareWithLogo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (databaseId == null) missingField(reader, "databaseId")
            if (title == null) missingField(reader, "title")
            return DaysSeries.Series(databaseId, title, thumbnailUriTemplate, subThumbnailSquareWithLogo)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DaysSeries.Series) {
            writer.name("databaseId")
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("thumbnailUriTemplate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
            writer.name("subThumbnailSquareWithLogo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subThumbnailSquareWithLogo)
        }
    }
}

/** Reads and writes the completed-series serial group (SerialGroup { seriesSlice { ... } }). */
internal object CompletedSeriesAdapter : Adapter<CompletedSeries> {
    private val RESPONSE_NAMES = listOf("seriesSlice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompletedSeries {
        var seriesSlice: SeriesListSlice? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> seriesSlice = SeriesListSliceAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (seriesSlice == null) missingField(reader, "seriesSlice")
        return CompletedSeries(seriesSlice)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompletedSeries) {
        writer.name("seriesSlice")
        SeriesListSliceAdapter.obj().toJson(writer, customScalarAdapters, value.seriesSlice)
    }
}

/**
 * Reads and writes a SeriesSlice of the home's two-row lists (totalCount seriesList { __typename
 * databaseId title shortDescription supportsTicket thumbnailUriTemplate }).
 */
internal object SeriesListSliceAdapter : Adapter<SeriesListSlice> {
    private val RESPONSE_NAMES = listOf("totalCount", "seriesList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesListSlice {
        var totalCount: Int? = null
        var seriesList: List<ListSeries>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> seriesList = SeriesAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (totalCount == null) missingField(reader, "totalCount")
        if (seriesList == null) missingField(reader, "seriesList")
        return SeriesListSlice(totalCount, seriesList)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesListSlice) {
        writer.name("totalCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("seriesList")
        SeriesAdapter.obj().list().toJson(writer, customScalarAdapters, value.seriesList)
    }

    private object SeriesAdapter : Adapter<ListSeries> {
        private val RESPONSE_NAMES = listOf("__typename", "databaseId", "title", "shortDescription", "supportsTicket", "thumbnailUriTemplate")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListSeries {
            var __typename: String? = null
            var databaseId: SeriesId? = null
            var title: String? = null
            var shortDescription: String? = null
            var supportsTicket: Boolean? = null
            var thumbnailUriTemplate: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> supportsTicket = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> thumbnailUriTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (__typename == null) missingField(reader, "__typename")
            if (databaseId == null) missingField(reader, "databaseId")
            if (title == null) missingField(reader, "title")
            return ListSeries(__typename, databaseId, title, shortDescription, supportsTicket, thumbnailUriTemplate)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListSeries) {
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
