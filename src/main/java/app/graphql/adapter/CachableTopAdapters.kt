/*
 * Apollo adapters that turn the home screen's episode comment ranking and its magazine labels from
 * response JSON into model classes, and back again. Each fromJson walks an object's names with
 * selectName and passes each value to a scalar adapter or to a private nested adapter wrapped in
 * obj(), list() or nullable(). It then checks the required fields with missingField. Each toJson
 * writes the same names in the order of that adapter's RESPONSE_NAMES list. Date-times, BigInt
 * counts and series ids are custom scalars, fetched from the CustomScalarAdapters that every call
 * passes down. A top-level fromJson expects the reader to be inside the object already, just as
 * the nested ones are once obj() has opened it.
 */
package app.graphql.adapter

import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.SeriesIdType
import app.graphql2.BannerData.Data.EpisodeCommentRanking
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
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
    /**
     * The position of each name here is the index that the when in fromJson matches on: 0 is
     * aggregatedAt and 1 is episodes. A new field needs an entry appended here and a matching
     * branch added below.
     */
    private val RESPONSE_NAMES = listOf("aggregatedAt", "episodes")

    /**
     * Fields may come in any order. Each var stays null until its name is read. selectName returns
     * -1 once the object has no more names, which falls through to else and ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeCommentRanking {
        var aggregatedAt: ZonedDateTime? = null
        var episodes: List<EpisodeCommentRanking.Item>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // DateTime is a custom scalar, so its adapter is looked up by DateTimeType in the
                // registry passed in, not taken from a built-in adapter.
                0 -> aggregatedAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
                // list() reads the JSON array and obj() opens and closes each element's braces
                // around ItemAdapter. An empty array gives an empty list, which passes the check
                // below.
                1 -> episodes = ItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so it never returns. That lets Kotlin smart-cast each checked var
        // to non-null for the constructor call that follows.
        if (aggregatedAt == null) missingField(reader, "aggregatedAt")
        if (episodes == null) missingField(reader, "episodes")
        return EpisodeCommentRanking(aggregatedAt, episodes)
    }

    /**
     * Writes only names and values. The braces around the ranking come from the caller, for
     * example through obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentRanking) {
        writer.name("aggregatedAt")
        customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.aggregatedAt)
        writer.name("episodes")
        ItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.episodes)
    }

    /**
     * One ranked entry. __typename, rank and the nested episode are all required, and a missing
     * one makes fromJson throw.
     */
    private object ItemAdapter : Adapter<EpisodeCommentRanking.Item> {
        private val RESPONSE_NAMES = listOf("__typename", "rank", "episode")

        /**
         * Follows the same loop-then-check pattern as the outer fromJson. Index 2 hands the
         * episode object to EpisodeAdapter, with obj() reading its braces.
         */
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

        /**
         * Writes the three names in RESPONSE_NAMES order, and the episode goes inside braces that
         * obj() adds.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeCommentRanking.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("episode")
            EpisodeAdapter.obj().toJson(writer, customScalarAdapters, value.episode)
        }
    }

    /**
     * The episode inside a ranking entry. Its databaseId is a plain String, while the series'
     * databaseId is a SeriesId scalar.
     */
    private object EpisodeAdapter : Adapter<EpisodeCommentRanking.Episode> {
        /**
         * firstPageImageUrl (index 2) and commentCount (index 3) are optional in this selection.
         * They are the two names not checked after the loop.
         */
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
                    // BigInt comes from the registry as a Long. nullable() passes a JSON null
                    // through, so "commentCount": null leaves commentCount null with no error.
                    3 -> commentCount = customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type).nullable().fromJson(reader, customScalarAdapters)
                    4 -> series = SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only databaseId, title and series are required. firstPageImageUrl and commentCount
            // may reach the constructor as null.
            if (databaseId == null) missingField(reader, "databaseId")
            if (title == null) missingField(reader, "title")
            if (series == null) missingField(reader, "series")
            return EpisodeCommentRanking.Episode(databaseId, title, firstPageImageUrl, commentCount, series)
        }

        /**
         * Writes the five names in the order fromJson lists them, with null for the optional image
         * URL and count.
         */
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

    /**
     * The series under a ranked episode. Both fields are required, and databaseId is decoded
     * through the SeriesIdType scalar adapter.
     */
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

        /**
         * Writes databaseId through the same registry adapter that fromJson uses, so the id
         * round-trips in the scalar's own JSON form.
         */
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
    /**
     * The first four names are required strings. updatePeriodText, logoImageUrl and latestIssue
     * (indexes 4 to 6) may be null or absent.
     */
    private val RESPONSE_NAMES = listOf("__typename", "databaseId", "title", "publisherId", "updatePeriodText", "logoImageUrl", "latestIssue")

    /**
     * Reads one label with the same loop as the ranking adapters. Only latestIssue opens a nested
     * object.
     */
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
                // nullable() wraps obj(), so a JSON null for latestIssue returns null before any
                // brace is read. Otherwise obj() opens the issue object for IssueAdapter.
                6 -> latestIssue = IssueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (__typename == null) missingField(reader, "__typename")
        if (databaseId == null) missingField(reader, "databaseId")
        if (title == null) missingField(reader, "title")
        if (publisherId == null) missingField(reader, "publisherId")
        // Past the four checks above, the required strings are smart-cast to non-null. The three
        // optional values go in as read.
        return Magazine(__typename, databaseId, title, publisherId, updatePeriodText, logoImageUrl, latestIssue)
    }

    /**
     * Writes all seven names every time. latestIssue is written either as null or as an object
     * whose braces obj() adds.
     */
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

    /**
     * The label's latest issue. Once the issue itself is present, its title, openAt and episodes
     * are all required.
     */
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
                    // The EpisodeAdapter named here is HomeMagazineAdapter's own nested one, not
                    // the ranking's object of the same name, because name lookup starts in the
                    // enclosing object.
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

    /**
     * An episode of the latest issue. thumbnailUriTemplate is its only optional field and is read
     * with NullableStringAdapter.
     */
    private object EpisodeAdapter : Adapter<Magazine.Episode> {
        private val RESPONSE_NAMES = listOf("databaseId", "title", "thumbnailUriTemplate", "series")

        /**
         * databaseId and title are required strings and series is a required object. A missing one
         * throws after the loop.
         */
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

    /**
     * Same fields and scalar as the ranking's SeriesAdapter, but it builds Magazine.Series, so the
     * target class decides which of the two applies.
     */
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

        /**
         * Writes databaseId through the SeriesIdType registry adapter, mirroring fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Magazine.Series) {
            writer.name("databaseId")
            customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }
}
