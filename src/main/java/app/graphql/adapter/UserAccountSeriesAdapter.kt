/*
 * Reads and writes the Data2 result of EpisodeListQuery through a tree of private adapters. The
 * top level holds an optional series and a required userAccount. The series may carry a ticket and
 * a point-gettable episode, and that episode may carry complete-reading info. Every fromJson
 * gathers fields into nullable locals as selectName reports them, then builds the object.
 * missingField throws for each required field still null, while nullable fields simply stay null.
 * Every toJson writes a fixed sequence of name/value pairs. Each parent wraps its child with
 * .obj() so the child's braces are emitted, adding .nullable() where the field may be JSON null.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql2.EpisodeListQuery
import app.graphql2.EpisodeListQuery.Data2
import app.graphql2.EpisodeListQuery.Data2.Series
import app.graphql2.EpisodeListQuery.Data2.Series.PointGettableEpisodeWhenCompleteReading
import app.graphql2.EpisodeListQuery.Data2.Series.PointGettableEpisodeWhenCompleteReading.CompleteReadingInfo
import app.graphql2.EpisodeListQuery.Data2.Series.Ticket
import app.graphql2.EpisodeListQuery.Data2.UserAccount
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType

/**
 * [EpisodeListQuery.Data2] をJSONから生成・JSONに変換(マッピング)するためのアダプター
 */
object UserAccountSeriesAdapter : Adapter<Data2> {
    /**
     * The order fixes the indices selectName returns: 0 is series and 1 is userAccount.
     */
    private val responseNames = listOf("series", "userAccount")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var series: Data2.Series? = null
        var userAccount: Data2.UserAccount? = null
        // selectName skips unknown names and returns -1 once the object's fields are exhausted,
        // which ends the loop. A duplicated key keeps its last value.
        loop@ while (true) {
            when(reader.selectName(responseNames)) {
                // series may be JSON null; .nullable() turns that into a Kotlin null instead of
                // failing inside EpisodeAdapter.
                0 -> series = EpisodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // userAccount has no .nullable() wrapper, so it must arrive as an object.
                1 -> userAccount = EventTicketAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Example: {"series": null, "userAccount": {...}} yields a Data2 with series = null, while
        // a response lacking userAccount throws via missingField.
        return Data2(
                series = series,
                userAccount = userAccount ?: missingField(reader, "userAccount")
        )
    }

    /**
     * Only field pairs are written here. .obj() opens and closes the surrounding object, so callers
     * must wrap this adapter with it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        writer.name("series")
        // The nullable wrapper writes JSON null when value.series is null, so the series key
        // always appears in the output.
        EpisodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.series)

        writer.name("userAccount")
        EventTicketAdapter.obj().toJson(writer, customScalarAdapters, value.userAccount)
    }

    /**
     * Maps one series object. id, databaseId and isReadEpisodeVideoRewardAvailable are required;
     * ticket and pointGettableEpisodeWhenCompleteReading may be null or absent.
     */
    private object EpisodeAdapter : Adapter<Series> {
        /**
         * Indices 0 to 4 match the when branches in fromJson. Reordering this list without them
         * would assign values to the wrong fields.
         */
        private val responseNames = listOf("id", "databaseId", "ticket", "isReadEpisodeVideoRewardAvailable", "pointGettableEpisodeWhenCompleteReading")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series {
            var id: Id? = null
            var databaseId: SeriesId? = null
            var ticket: Series.Ticket? = null
            var isReadEpisodeVideoRewardAvailable: Boolean? = null
            var pointGettableEpisodeWhenCompleteReading: Series.PointGettableEpisodeWhenCompleteReading? = null
            loop@ while (true) {
                when(reader.selectName(responseNames)) {
                    // Id and SeriesId are custom scalars, resolved through customScalarAdapters by
                    // their schema types.
                    0 -> id = (customScalarAdapters.responseAdapterFor<Id>(
                        IdScalar.type)).fromJson(reader, customScalarAdapters)
                    1 -> databaseId = (customScalarAdapters.responseAdapterFor<SeriesId>(
                        SeriesIdType.type)).fromJson(reader, customScalarAdapters)
                    // The ticket and the point-gettable episode are optional objects, so each gets
                    // .obj() for its braces and .nullable() for JSON null.
                    2 -> ticket = TicketAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> isReadEpisodeVideoRewardAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> pointGettableEpisodeWhenCompleteReading =
                            PointGettableEpisodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // For ticket and pointGettableEpisodeWhenCompleteReading, absent and null look the
            // same here: both end as null. A missing required field throws instead.
            return Series(
                id = id ?: missingField(reader, "id"),
                databaseId = databaseId ?: missingField(reader, "databaseId"),
                ticket = ticket,
                isReadEpisodeVideoRewardAvailable = isReadEpisodeVideoRewardAvailable ?: missingField(reader, "isReadEpisodeVideoRewardAvailable"),
                pointGettableEpisodeWhenCompleteReading = pointGettableEpisodeWhenCompleteReading
            )
        }

        /**
         * Writes all five keys in a fixed order; nullable children are written as JSON null rather
         * than omitted.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series) {
            writer.name("id")
            (customScalarAdapters.responseAdapterFor<Id>(
                    IdScalar.type)).toJson(writer, customScalarAdapters, value.id)
            writer.name("databaseId")
            (customScalarAdapters.responseAdapterFor<SeriesId>(
                    SeriesIdType.type)).toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("ticket")
            // A null ticket writes null; a present one writes {"isCharged": ...} through
            // TicketAdapter.
            TicketAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ticket)
            writer.name("isReadEpisodeVideoRewardAvailable")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isReadEpisodeVideoRewardAvailable)
            writer.name("pointGettableEpisodeWhenCompleteReading")
            PointGettableEpisodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.pointGettableEpisodeWhenCompleteReading)
        }
        /**
         * Maps the ticket object, whose only field, isCharged, is required.
         */
        private object TicketAdapter : Adapter<Ticket> {
            private val responseNames = listOf("isCharged")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ticket {
                var isCharged: Boolean? = null
                loop@ while (true) {
                    when(reader.selectName(responseNames)) {
                        0 -> isCharged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                return Ticket(
                    isCharged = isCharged ?: missingField(reader, "isCharged")
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ticket) {
                writer.name("isCharged")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isCharged)
            }
        }
        /**
         * Maps the episode whose reading can earn points. Its databaseId is a plain String here,
         * unlike the SeriesId scalar used for the series.
         */
        private object PointGettableEpisodeAdapter : Adapter<PointGettableEpisodeWhenCompleteReading> {
            private val responseNames = listOf("id", "databaseId", "completeReadingInfo")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PointGettableEpisodeWhenCompleteReading {
                var id: Id? = null
                var databaseId: String? = null
                var completeReadingInfo: PointGettableEpisodeWhenCompleteReading.CompleteReadingInfo? = null
                loop@ while (true) {
                    when(reader.selectName(responseNames)) {
                        0 -> id = (customScalarAdapters.responseAdapterFor<Id>(
                                IdScalar.type)).fromJson(reader, customScalarAdapters)
                        1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> completeReadingInfo =
                                CompleteReadingInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // id and databaseId must be present; completeReadingInfo may be null or absent.
                return PointGettableEpisodeWhenCompleteReading(
                        id = id ?: missingField(reader, "id"),
                        databaseId = databaseId ?: missingField(reader, "databaseId"),
                        completeReadingInfo = completeReadingInfo
                )
            }

            override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: PointGettableEpisodeWhenCompleteReading
            ) {
                writer.name("id")
                (customScalarAdapters.responseAdapterFor<Id>(
                        IdScalar.type)).toJson(writer, customScalarAdapters, value.id)
                writer.name("databaseId")
                StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("completeReadingInfo")
                // completeReadingInfo is written either as null or as an object carrying both
                // reward fields.
                CompleteReadingInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.completeReadingInfo)
            }

            /**
             * Maps the reading reward details; isVisitorGotPoint and gettablePoint are both
             * required.
             */
            private object CompleteReadingInfoAdapter : Adapter<CompleteReadingInfo> {
                private val responseNames = listOf("isVisitorGotPoint", "gettablePoint")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteReadingInfo {
                    var isVisitorGotPoint: Boolean? = null
                    var gettablePoint: Int? = null
                    loop@ while (true) {
                        when(reader.selectName(responseNames)) {
                            0 -> isVisitorGotPoint = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            // Read with the built-in Int adapter rather than a custom scalar, so
                            // no entry in customScalarAdapters is needed.
                            1 -> gettablePoint = IntAdapter.fromJson(reader, customScalarAdapters)
                            else -> break@loop
                        }
                    }
                    // Example: {"isVisitorGotPoint": false} with no gettablePoint throws via
                    // missingField for gettablePoint.
                    return CompleteReadingInfo(
                            isVisitorGotPoint = isVisitorGotPoint
                                    ?: missingField(reader, "isVisitorGotPoint"),
                            gettablePoint = gettablePoint ?: missingField(reader, "gettablePoint")
                    )
                }

                override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: CompleteReadingInfo
                ) {
                    writer.name("isVisitorGotPoint")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisitorGotPoint)
                    writer.name("gettablePoint")
                    IntAdapter.toJson(writer, customScalarAdapters, value.gettablePoint)
                }
            }
        }
    }

    /**
     * Maps userAccount; its String databaseId and Int eventTicketCount are both required.
     */
    private object EventTicketAdapter : Adapter<UserAccount> {
        private val responseNames = listOf("databaseId", "eventTicketCount")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAccount {
            var databaseId: String? = null
            var eventTicketCount: Int? = null
            loop@ while (true) {
                when(reader.selectName(responseNames)) {
                    0 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> eventTicketCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: {"databaseId": "u1", "eventTicketCount": 0} gives eventTicketCount = 0.
            // Zero is a real value here; only a key that never appeared triggers missingField.
            return UserAccount(
                    databaseId = databaseId ?: missingField(reader, "databaseId"),
                    eventTicketCount = eventTicketCount ?: missingField(reader, "eventTicketCount")
            )
        }

        /**
         * Writes databaseId, then eventTicketCount, with no null handling because both properties
         * are non-null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccount) {
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("eventTicketCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.eventTicketCount)
        }
    }
}
