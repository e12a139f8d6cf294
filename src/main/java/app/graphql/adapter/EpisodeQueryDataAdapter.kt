/*
 * Parses the JSON response of EpisodeViewerUnCacheableQuery into its Data model and writes that
 * model back out in the same shape. The top-level object reads the two root fields and hands each
 * nested JSON object to a private adapter object, which hands deeper objects and custom scalars on
 * in turn. Data flows down the nesting: Data, then UserAccount and MylistMissionInfo, then Episode
 * with its CompleteReadingInfo, Comments, Series and SerialInfo. Every fromJson loops over
 * selectName against its own RESPONSE_NAMES list, so a field's index in that list must match its
 * branch in the when. Required fields are checked after the loop with missingField, and optional
 * ones stay null when absent.
 */
package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SerialStatus
import app.graphql.adapter2.SerialStatusAdapter
import app.graphql2.EpisodeViewerUnCacheableQuery
import app.graphql2.EpisodeViewerUnCacheableQuery.Data.Episode.Series
import app.graphql2.EpisodeViewerUnCacheableQuery.Data.Episode.Series.SerialInfo
import app.graphql2.EpisodeViewerUnCacheableQuery.Data.UserAccount
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * EpisodeViewerUnCacheableQueryリクエストのレスポンスのパースを行う
 */
object EpisodeQueryDataAdapter :
    Adapter<EpisodeViewerUnCacheableQuery.Data> {
    /**
     * Reads fields in whatever order the response gives them. For a body with "userAccount" before
     * "episode", selectName returns 1 and then 0, and both locals are filled exactly as in the
     * other order. A null or absent episode leaves episode null without error, but userAccount
     * must appear or missingField throws.
     */
    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): EpisodeViewerUnCacheableQuery.Data {
        // Both locals start null, so after the loop a null means the key never appeared, or for
        // episode also that it was JSON null.
        var episode: EpisodeViewerUnCacheableQuery.Data.Episode? = null
        var userAccount: EpisodeViewerUnCacheableQuery.Data.UserAccount? = null
        while (true) {
            // selectName gives the index of the current key within RESPONSE_NAMES, and any result
            // other than 0 or 1 falls into else and ends the loop.
            when (
                reader.selectName(
                    RESPONSE_NAMES
                )
            ) {
                // obj() consumes the episode's braces, and nullable() turns a JSON null into a
                // null episode instead of calling EpisodeAdapter.
                0 -> episode = EpisodeAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                // There is no nullable() here, so a JSON null would reach obj(), which expects an
                // object.
                1 -> userAccount = UserAccountAdapter.obj().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }
        // missingField throws, so userAccount is known to be non-null in the constructor call
        // below; episode gets no such check because it may be null.
        @Suppress("DEPRECATION")
        if (userAccount == null) missingField(reader, "userAccount")
        return EpisodeViewerUnCacheableQuery.Data(
            episode = episode,
            userAccount = userAccount
        )
    }

    /**
     * Writes episode and then userAccount, with a null episode written as JSON null through
     * nullable(). No braces for the root object are written here, so the caller must open and
     * close them.
     */
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EpisodeViewerUnCacheableQuery.Data
    ) {
        with(writer) {
            name(
                "episode"
            )
            EpisodeAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.episode
            )
            name(
                "userAccount"
            )
            UserAccountAdapter.obj().toJson(
                writer,
                customScalarAdapters,
                value.userAccount
            )
        }
    }

    /**
     * The position of each name is the index selectName returns, so reordering this list without
     * reordering the when branches in fromJson would put values into the wrong variables.
     */
    private val RESPONSE_NAMES = listOf(
        "episode",
        "userAccount"
    )

    /**
     * Reads the userAccount object, whose only field, mylistMissionInfo, is optional. No
     * required-field check follows the loop, so both {} and {"mylistMissionInfo": null} give
     * UserAccount(mylistMissionInfo = null).
     */
    private object UserAccountAdapter :
        Adapter<EpisodeViewerUnCacheableQuery.Data.UserAccount> {
        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): EpisodeViewerUnCacheableQuery.Data.UserAccount {
            var mylistMissionInfo: EpisodeViewerUnCacheableQuery.Data.UserAccount.MylistMissionInfo? =
                null
            while (true) {
                when (
                    reader.selectName(
                        RESPONSE_NAMES
                    )
                ) {
                    0 -> mylistMissionInfo = MylistMissionInfoAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            return EpisodeViewerUnCacheableQuery.Data.UserAccount(
                mylistMissionInfo = mylistMissionInfo
            )
        }

        // The key is written even when the value is null, so the output always contains
        // "mylistMissionInfo".
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EpisodeViewerUnCacheableQuery.Data.UserAccount
        ) {
            with(writer) {
                name(
                    "mylistMissionInfo"
                )
                MylistMissionInfoAdapter.obj().nullable().toJson(
                    writer,
                    customScalarAdapters,
                    value.mylistMissionInfo
                )
            }
        }

        // This list shadows the outer RESPONSE_NAMES inside this object, so index 0 here means
        // mylistMissionInfo, not episode.
        private val RESPONSE_NAMES = listOf(
            "mylistMissionInfo"
        )

        // Both fields of this object are required: the id custom scalar and the
        // visitorCanChallengeMission flag, which is read with the plain BooleanAdapter rather than
        // NullableBooleanAdapter.
        private object MylistMissionInfoAdapter :
            Adapter<UserAccount.MylistMissionInfo> {
            @Throws(IOException::class)
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): EpisodeViewerUnCacheableQuery.Data.UserAccount.MylistMissionInfo {
                var id: Id? = null
                var visitorCanChallengeMission: Boolean? = null
                while (true) {
                    when (
                        reader.selectName(
                            RESPONSE_NAMES
                        )
                    ) {
                        // id is decoded by whatever adapter customScalarAdapters holds for
                        // IdScalar.type. toJson looks up the same adapter, so reading and writing
                        // use one mapping.
                        0 -> id = customScalarAdapters.responseAdapterFor<Id>(
                            IdScalar.type
                        ).fromJson(
                            reader,
                            customScalarAdapters
                        )
                        1 -> visitorCanChallengeMission = BooleanAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                        else -> break
                    }
                }
                // Each required field has its own check, and the checks run in order. A body
                // holding only visitorCanChallengeMission fails on "id".
                @Suppress("DEPRECATION")
                if (id == null) missingField(reader, "id")
                @Suppress("DEPRECATION")
                if (visitorCanChallengeMission == null) missingField(
                    reader,
                    "visitorCanChallengeMission"
                )
                return EpisodeViewerUnCacheableQuery.Data.UserAccount.MylistMissionInfo(
                    id = id,
                    visitorCanChallengeMission = visitorCanChallengeMission
                )
            }

            // Writes id and then visitorCanChallengeMission, the same order as RESPONSE_NAMES.
            @Throws(IOException::class)
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: EpisodeViewerUnCacheableQuery.Data.UserAccount.MylistMissionInfo
            ) {
                with(writer) {
                    name(
                        "id"
                    )
                    customScalarAdapters.responseAdapterFor<Id>(
                        IdScalar.type
                    ).toJson(
                        writer,
                        customScalarAdapters,
                        value.id
                    )
                    name(
                        "visitorCanChallengeMission"
                    )
                    BooleanAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.visitorCanChallengeMission
                    )
                }
            }

            private val RESPONSE_NAMES = listOf(
                "id",
                "visitorCanChallengeMission"
            )
        }
    }

    /**
     * Reads the episode object with seven possible fields. __typename, id, databaseId and series
     * are required, while completeReadingInfo, supportsComment and comments may be null or absent.
     */
    private object EpisodeAdapter : Adapter<EpisodeViewerUnCacheableQuery.Data.Episode> {
        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): EpisodeViewerUnCacheableQuery.Data.Episode {
            // Holds the "__typename" key; the constructor below passes it as __typename.
            var typename: String? = null
            var id: Id? = null
            var databaseId: String? = null
            var completeReadingInfo: EpisodeViewerUnCacheableQuery.Data.Episode.CompleteReadingInfo? =
                null
            var supportsComment: Boolean? = null
            var comments: EpisodeViewerUnCacheableQuery.Data.Episode.Comments? = null
            var series: EpisodeViewerUnCacheableQuery.Data.Episode.Series? = null
            while (true) {
                // Branch indices follow RESPONSE_NAMES: 0 is __typename, 1 id, 2 databaseId, 3
                // completeReadingInfo, 4 supportsComment, 5 comments and 6 series.
                when (
                    reader.selectName(
                        RESPONSE_NAMES
                    )
                ) {
                    0 -> typename = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    1 -> id = customScalarAdapters.responseAdapterFor<Id>(
                        IdScalar.type
                    ).fromJson(
                        reader,
                        customScalarAdapters
                    )
                    2 -> databaseId = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    // The completeReadingInfo key is parsed by PointInfoAdapter, wrapped in obj()
                    // and nullable(), so a JSON null gives null.
                    3 -> completeReadingInfo = PointInfoAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    // NullableBooleanAdapter accepts a JSON null, so supportsComment may be null
                    // even when its key is present.
                    4 -> supportsComment = NullableBooleanAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    5 -> comments = CommentsAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    // series has obj() but no nullable(), so it has to be an object when present.
                    // Its absence is caught by the check below.
                    6 -> series = SeriesAdapter.obj().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            // Checks run in the order __typename, id, databaseId, series. A response missing both
            // id and series therefore reports "id".
            @Suppress("DEPRECATION")
            if (typename == null) missingField(
                reader,
                "__typename"
            )
            @Suppress("DEPRECATION")
            if (id == null) missingField(reader, "id")
            @Suppress("DEPRECATION")
            if (databaseId == null) missingField(reader, "databaseId")
            @Suppress("DEPRECATION")
            if (series == null) missingField(reader, "series")
            return EpisodeViewerUnCacheableQuery.Data.Episode(
                __typename = typename,
                id = id,
                databaseId = databaseId,
                completeReadingInfo = completeReadingInfo,
                supportsComment = supportsComment,
                comments = comments,
                series = series
            )
        }

        /**
         * Writes every field, nulls included, in the same order as RESPONSE_NAMES. The object
         * braces come from .obj() where this adapter is used.
         */
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EpisodeViewerUnCacheableQuery.Data.Episode
        ) {
            with(writer) {
                name(
                    "__typename"
                )
                StringAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.__typename
                )
                name(
                    "id"
                )
                customScalarAdapters.responseAdapterFor<Id>(
                    IdScalar.type
                ).toJson(
                    writer,
                    customScalarAdapters,
                    value.id
                )
                name(
                    "databaseId"
                )
                StringAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.databaseId
                )
                name(
                    "completeReadingInfo"
                )
                PointInfoAdapter.obj().nullable().toJson(
                    writer,
                    customScalarAdapters,
                    value.completeReadingInfo
                )
                name(
                    "supportsComment"
                )
                NullableBooleanAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.supportsComment
                )
                name(
                    "comments"
                )
                CommentsAdapter.obj().nullable().toJson(
                    writer,
                    customScalarAdapters,
                    value.comments
                )
                name(
                    "series"
                )
                SeriesAdapter.obj().toJson(
                    writer,
                    customScalarAdapters,
                    value.series
                )
            }
        }

        /**
         * There are seven entries, indexed 0 to 6 in the order the when branches in fromJson
         * expect; toJson writes the keys in this same order.
         */
        private val RESPONSE_NAMES = listOf(
            "__typename",
            "id",
            "databaseId",
            "completeReadingInfo",
            "supportsComment",
            "comments",
            "series"
        )

        /**
         * Only totalCount is read, and it is required. {"totalCount": 3} yields
         * Comments(totalCount = 3), while {} throws through missingField.
         */
        private object CommentsAdapter :
            Adapter<EpisodeViewerUnCacheableQuery.Data.Episode.Comments> {
            @Throws(IOException::class)
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): EpisodeViewerUnCacheableQuery.Data.Episode.Comments {
                var totalCount: Int? = null
                while (true) {
                    when (
                        reader.selectName(
                            RESPONSE_NAMES
                        )
                    ) {
                        0 -> totalCount = IntAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                        else -> break
                    }
                }
                @Suppress("DEPRECATION")
                if (totalCount == null) missingField(reader, "totalCount")
                return EpisodeViewerUnCacheableQuery.Data.Episode.Comments(
                    totalCount = totalCount
                )
            }

            // Always writes the totalCount key with its Int value.
            @Throws(IOException::class)
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: EpisodeViewerUnCacheableQuery.Data.Episode.Comments
            ) {
                with(writer) {
                    name(
                        "totalCount"
                    )
                    IntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.totalCount
                    )
                }
            }

            private val RESPONSE_NAMES = listOf(
                "totalCount"
            )
        }

        /**
         * Parses the completeReadingInfo object. Both isVisitorGotPoint and gettablePoint are
         * required, so {"isVisitorGotPoint": true} fails on "gettablePoint".
         */
        private object PointInfoAdapter :
            Adapter<EpisodeViewerUnCacheableQuery.Data.Episode.CompleteReadingInfo> {
            @Throws(IOException::class)
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): EpisodeViewerUnCacheableQuery.Data.Episode.CompleteReadingInfo {
                var isVisitorGotPoint: Boolean? = null
                var gettablePoint: Int? = null
                while (true) {
                    when (
                        reader.selectName(
                            RESPONSE_NAMES
                        )
                    ) {
                        // Index 0 is isVisitorGotPoint and index 1 is gettablePoint, matching
                        // RESPONSE_NAMES below.
                        0 -> isVisitorGotPoint = BooleanAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                        1 -> gettablePoint = IntAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                        else -> break
                    }
                }
                @Suppress("DEPRECATION")
                if (isVisitorGotPoint == null) missingField(
                    reader,
                    "isVisitorGotPoint"
                )
                @Suppress("DEPRECATION")
                if (gettablePoint == null) missingField(reader, "gettablePoint")
                return EpisodeViewerUnCacheableQuery.Data.Episode.CompleteReadingInfo(
                    isVisitorGotPoint = isVisitorGotPoint,
                    gettablePoint = gettablePoint
                )
            }

            @Throws(IOException::class)
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: EpisodeViewerUnCacheableQuery.Data.Episode.CompleteReadingInfo
            ) {
                with(writer) {
                    name(
                        "isVisitorGotPoint"
                    )
                    BooleanAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.isVisitorGotPoint
                    )
                    name(
                        "gettablePoint"
                    )
                    IntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.gettablePoint
                    )
                }
            }

            private val RESPONSE_NAMES = listOf(
                "isVisitorGotPoint",
                "gettablePoint"
            )
        }

        /**
         * id and databaseId are required, and serialInfo is optional. databaseId is a SeriesId,
         * decoded through the adapter registered for SeriesIdType.type, which is a separate lookup
         * from the Id scalar used for id.
         */
        private object SeriesAdapter : Adapter<Series> {
            @Throws(IOException::class)
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): Series {
                var id: Id? = null
                var databaseId: SeriesId? = null
                var serialInfo: Series.SerialInfo? = null
                while (true) {
                    when (
                        reader.selectName(
                            RESPONSE_NAMES
                        )
                    ) {
                        0 -> id = customScalarAdapters.responseAdapterFor<Id>(
                            IdScalar.type
                        ).fromJson(
                            reader,
                            customScalarAdapters
                        )
                        1 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(
                            SeriesIdType.type
                        ).fromJson(
                            reader,
                            customScalarAdapters
                        )
                        2 -> serialInfo = SerialInfoAdapter.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                        else -> break
                    }
                }
                @Suppress("DEPRECATION")
                if (id == null) missingField(reader, "id")
                @Suppress("DEPRECATION")
                if (databaseId == null) missingField(reader, "databaseId")
                return Series(
                    id = id,
                    databaseId = databaseId,
                    serialInfo = serialInfo
                )
            }

            /**
             * Writes both scalars through the same customScalarAdapters lookups that fromJson
             * uses, then serialInfo, which becomes JSON null when the value is null.
             */
            @Throws(IOException::class)
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series) {
                with(writer) {
                    name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                    name("databaseId")
                    customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(
                        writer,
                        customScalarAdapters,
                        value.databaseId
                    )
                    name("serialInfo")
                    SerialInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.serialInfo)
                }
            }

            /**
             * Index 2, serialInfo, is the only entry without a missingField check in fromJson.
             */
            private val RESPONSE_NAMES = listOf(
                "id",
                "databaseId",
                "serialInfo"
            )

            /**
             * status is not checked after the loop, so both {} and {"status": null} give
             * SerialInfo(status = null).
             */
            private object SerialInfoAdapter :
                Adapter<EpisodeViewerUnCacheableQuery.Data.Episode.Series.SerialInfo> {
                @Throws(IOException::class)
                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters
                ): EpisodeViewerUnCacheableQuery.Data.Episode.Series.SerialInfo {
                    var status: SerialStatus? = null
                    while (true) {
                        when (
                            reader.selectName(
                                RESPONSE_NAMES
                            )
                        ) {
                            // nullable() lets a JSON null through as a null status without calling
                            // SerialStatusAdapter.
                            0 -> status = SerialStatusAdapter.nullable().fromJson(
                                reader,
                                customScalarAdapters
                            )
                            else -> break
                        }
                    }
                    return SerialInfo(
                        status = status
                    )
                }

                @Throws(IOException::class)
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: SerialInfo
                ) {
                    with(writer) {
                        name(
                            "status"
                        )
                        SerialStatusAdapter.nullable().toJson(
                            writer,
                            customScalarAdapters,
                            value.status
                        )
                    }
                }

                private val RESPONSE_NAMES = listOf(
                    "status"
                )
            }
        }
    }
}
