/*
 * Converts the response of EnableDralaTecMutation between JSON and its Data2 model, in both
 * directions. DralaTecAdapter is the entry point, and each nested private object handles one level
 * of the tree: enableDralaTec, then series with its ticket, then userAccount with its list of
 * series, and under each series its ticket and its episodes down to each episode node. Each level
 * calls the next through the obj(), list() or nullable() wrappers. Every fromJson holds its fields
 * in nullable locals, loops over selectName until the object ends, then builds the model and sends
 * each required field it never saw to missingField. Every toJson writes its keys in the order of
 * its key list, and no adapter keeps any state besides that constant list.
 */
package app.graphql.adapter

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import app.graphql2.EnableDralaTecMutation
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.time.ZonedDateTime

/**
 * Reads and writes the data of EnableDralaTecMutation. Its single root key is
 * enableDralaTec, and each nested level has its own private adapter below.
 */
object DralaTecAdapter : Adapter<EnableDralaTecMutation.Data2> {
    /**
     * The position of each name here is the number matched in fromJson's when, so the list and the
     * branches must change together or a value lands in the wrong field.
     */
    private val ROOT_KEYS =
            listOf("enableDralaTec")

    /**
     * Reads names straight away without calling beginObject, so the reader must already be inside
     * the data object when this is called.
     */
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): EnableDralaTecMutation.Data2 {
        // Null before the loop stands for "not seen yet", which is what lets the check after the
        // loop tell an absent key apart.
        var enableDralaTec: EnableDralaTecMutation.Data2.EnableDralaTec? =
                null

        // selectName returns the index of the next key found in the list, skips the value of any
        // key not in it, and returns -1 once the object has no more names. For
        // {"enableDralaTec":{...}} the first call gives 0, the nested object is parsed, and the
        // next call gives -1, which breaks the loop. If a key came twice, the later value would
        // overwrite the earlier one.
        while (true) {
            when (reader.selectName(ROOT_KEYS)) {
                // obj() consumes the braces of the nested object before and after
                // UserChargeAdapter reads its fields, leaving the reader just after the closing
                // brace for the next selectName.
                0 -> enableDralaTec =
                        UserChargeAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent enableDralaTec key is handed to missingField, so Data2 is never
        // built with a null child.
        return EnableDralaTecMutation.Data2(
                enableDralaTec = enableDralaTec
                        ?: missingField(reader, "enableDralaTec")
        )
    }

    /**
     * Writes one name/value pair with no beginObject or endObject, mirroring fromJson, so the
     * caller must have opened the enclosing object on the writer.
     */
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EnableDralaTecMutation.Data2
    ) {
        // The name goes first because the writer attaches the next value written to the last name
        // given.
        writer.name("enableDralaTec")
        // .obj() supplies the braces for the nested object, since UserChargeAdapter's own methods
        // handle only the fields inside it.
        UserChargeAdapter.obj().toJson(writer, customScalarAdapters, value.enableDralaTec)
    }

    /**
     * Handles the enableDralaTec object. Both series and userAccount must be present
     * when parsing.
     */
    private object UserChargeAdapter :
            Adapter<EnableDralaTecMutation.Data2.EnableDralaTec> {
        /**
         * Index 0 is series and index 1 is userAccount, matching the two branches in fromJson.
         */
        private val USER_KEYS =
                listOf("series", "userAccount")

        /**
         * Keys may come in any order. With {"userAccount":{...},"series":{...}} selectName first
         * returns 1 and then 0, and the resulting EnableDralaTec is the same as for the opposite
         * order.
         */
        override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
        ): EnableDralaTecMutation.Data2.EnableDralaTec {
            // Both locals stay null until their key is read, and both are required below.
            var series: EnableDralaTecMutation.Data2.EnableDralaTec.Series? =
                    null
            var userAccount: EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount? =
                    null

            // Ends at the closing brace of enableDralaTec; obj() in the caller then consumes that
            // brace.
            while (true) {
                when (reader.selectName(USER_KEYS)) {
                    // The series object is read by SeriesTicketAdapter inside obj(), so braces are
                    // handled by the wrapper and not by that adapter.
                    0 -> series = SeriesTicketAdapter.obj().fromJson(reader, customScalarAdapters)
                    // The userAccount object is read the same way through UserAccountAdapter.
                    1 -> userAccount = UserAccountAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Arguments are evaluated in order, so if both keys are missing the error raised by
            // missingField names series and userAccount is never checked.
            return EnableDralaTecMutation.Data2.EnableDralaTec(
                    series = series ?: missingField(reader, "series"),
                    userAccount = userAccount ?: missingField(reader, "userAccount")
            )
        }

        /**
         * Writes series and then userAccount, the same order as USER_KEYS. Each value is non-null
         * in the model, so neither is wrapped in nullable().
         */
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: EnableDralaTecMutation.Data2.EnableDralaTec
        ) {
            writer.name("series")
            SeriesTicketAdapter.obj().toJson(writer, customScalarAdapters, value.series)
            writer.name("userAccount")
            UserAccountAdapter.obj().toJson(writer, customScalarAdapters, value.userAccount)
        }

        /**
         * Handles the series object under enableDralaTec. It has two required identifiers that are
         * read through registered custom scalar adapters, and a ticket that may be null or absent.
         */
        private object SeriesTicketAdapter :
                Adapter<EnableDralaTecMutation.Data2.EnableDralaTec.Series> {
            /**
             * Three keys, indices 0 to 2, matching the branches in fromJson.
             */
            private val SERIES_KEYS =
                    listOf("id", "databaseId", "ticket")

            override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters
            ): EnableDralaTecMutation.Data2.EnableDralaTec.Series {
                // The id and databaseId locals are typed with domain id classes, because their
                // scalar adapters produce those types directly.
                var id: Id? = null
                var databaseId: SeriesId? = null
                // ticket stays nullable in the result too, so null here is also a valid final
                // value and not only a "not seen" marker.
                var ticket: EnableDralaTecMutation.Data2.EnableDralaTec.Series.Ticket? =
                        null

                while (true) {
                    when (reader.selectName(SERIES_KEYS)) {
                        // The conversion from JSON to Id is done by whatever adapter
                        // customScalarAdapters holds for IdScalar.type, not by code in this file.
                        0 -> id =
                                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                                        .fromJson(reader, customScalarAdapters)
                        // databaseId here is a SeriesId looked up by SeriesIdType.type, unlike the
                        // episode node below, where databaseId is a plain String.
                        1 -> databaseId =
                                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type)
                                        .fromJson(reader, customScalarAdapters)
                        // nullable() returns null for a JSON null without calling
                        // ChargeStatusAdapter. Since an absent key also leaves ticket null, the
                        // two cases give the same Series.
                        2 ->
                            ticket =
                                    ChargeStatusAdapter.obj().nullable()
                                            .fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // Only id and databaseId go through missingField. ticket is passed as is, so a
                // series without a ticket is still accepted.
                return EnableDralaTecMutation.Data2.EnableDralaTec.Series(
                        id = id ?: missingField(reader, "id"),
                        databaseId = databaseId
                                ?: missingField(reader, "databaseId"),
                        ticket = ticket
                )
            }

            /**
             * Writes id, databaseId and ticket in key-list order, using the same scalar adapters
             * as fromJson so the written values can be read back.
             */
            override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: EnableDralaTecMutation.Data2.EnableDralaTec.Series
            ) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                        .toJson(writer, customScalarAdapters, value.id)
                writer.name("databaseId")
                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type)
                        .toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("ticket")
                // When value.ticket is null, nullable() writes a JSON null in place of an object,
                // so the ticket key is always present in the output.
                ChargeStatusAdapter.obj().nullable()
                        .toJson(writer, customScalarAdapters, value.ticket)
            }

            /**
             * Handles the ticket object of the series: a required flag and charge time, plus an
             * end time that may be null.
             */
            private object ChargeStatusAdapter :
                    Adapter<EnableDralaTecMutation.Data2.EnableDralaTec.Series.Ticket> {

                /**
                 * isCharged is index 0, chargedAt is 1 and unlimitedChargeEndAt is 2.
                 */
                private val STATUS_KEYS =
                        listOf("isCharged", "chargedAt", "unlimitedChargeEndAt")

                /**
                 * Builds a Ticket only after the whole object has been read, so the checks for
                 * required fields see every key that was present.
                 */
                override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters
                ): EnableDralaTecMutation.Data2.EnableDralaTec.Series.Ticket {
                    // Boolean? is used so that a read false is kept apart from "never seen", which
                    // is null.
                    var isCharged: Boolean? = null
                    var chargedAt: ZonedDateTime? = null
                    var unlimitedChargeEndAt: ZonedDateTime? = null

                    while (true) {
                        when (reader.selectName(STATUS_KEYS)) {
                            // Read as a plain Boolean with no nullable() wrapper, which makes
                            // isCharged a required value.
                            0 -> isCharged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            // chargedAt is turned into a ZonedDateTime by the adapter registered
                            // for DateTimeType.type. It is not wrapped in nullable(), and
                            // missingField below makes it required.
                            1 ->
                                chargedAt =
                                        customScalarAdapters.responseAdapterFor<ZonedDateTime>(
                                                        DateTimeType.type
                                                )
                                                .fromJson(reader, customScalarAdapters)
                            // The same DateTimeType adapter is used here, but wrapped in
                            // nullable(), so a JSON null gives null without reaching the scalar
                            // adapter.
                            2 ->
                                unlimitedChargeEndAt =
                                        customScalarAdapters.responseAdapterFor<ZonedDateTime>(
                                                        DateTimeType.type
                                                )
                                                .nullable()
                                                .fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    // If isCharged and chargedAt are both missing, the error names isCharged,
                    // because it is checked first. unlimitedChargeEndAt passes through unchecked.
                    return EnableDralaTecMutation.Data2.EnableDralaTec.Series.Ticket(
                            isCharged = isCharged
                                    ?: missingField(reader, "isCharged"),
                            chargedAt = chargedAt
                                    ?: missingField(reader, "chargedAt"),
                            unlimitedChargeEndAt = unlimitedChargeEndAt
                    )
                }

                /**
                 * Mirrors fromJson key for key. Only unlimitedChargeEndAt can be written as JSON
                 * null.
                 */
                override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: EnableDralaTecMutation.Data2.EnableDralaTec.Series.Ticket
                ) {
                    writer.name("isCharged")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.isCharged)
                    writer.name("chargedAt")
                    // chargedAt is non-null in the model, so the scalar adapter is called directly
                    // with no null handling.
                    customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type)
                            .toJson(writer, customScalarAdapters, value.chargedAt)
                    writer.name("unlimitedChargeEndAt")
                    // nullable() writes a JSON null when the end time is null and otherwise hands
                    // the ZonedDateTime to the DateTimeType adapter.
                    customScalarAdapters.responseAdapterFor<ZonedDateTime>(
                                    DateTimeType.type
                            )
                            .nullable()
                            .toJson(writer, customScalarAdapters, value.unlimitedChargeEndAt)
                }
            }
        }

        /**
         * Handles userAccount: a type name, a string id and a list of series, all three of them
         * required.
         */
        private object UserAccountAdapter :
                Adapter<EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount> {
            /**
             * __typename is index 0, databaseId is 1 and dralaTecSeriesList is 2.
             */
            private val ACCOUNT_KEYS =
                    listOf("__typename", "databaseId", "dralaTecSeriesList")

            /**
             * Reads the three account fields and rejects the object if any one of them is missing.
             */
            override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters
            ): EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount {
                // The type name is kept as a plain string. Nothing in this adapter uses it to
                // choose a different model.
                var typename: String? = null
                var databaseId: String? = null
                var dralaTecSeriesList:
                        List<EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList>? =
                        null
                while (true) {
                    when (reader.selectName(ACCOUNT_KEYS)) {
                        // __typename is stored and written back like any other field.
                        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // databaseId here is a String read by StringAdapter, not a SeriesId.
                        1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                        // list() reads a JSON array and calls the wrapped adapter once for each
                        // element. obj() opens and closes each element's braces. An empty array
                        // gives an empty list, which is non-null and so passes the missingField
                        // check.
                        2 ->
                                dralaTecSeriesList =
                                        SeriesNodeAdapter.obj().list()
                                                .fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The check order is __typename, then databaseId, then dralaTecSeriesList, so the
                // first missing one in that order is the one reported.
                return EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount(
                        __typename = typename ?: missingField(reader, "__typename"),
                        databaseId = databaseId ?: missingField(reader, "databaseId"),
                        dralaTecSeriesList = dralaTecSeriesList
                                ?: missingField(
                                        reader,
                                        "dralaTecSeriesList"
                                )
                )
            }

            /**
             * Writes the three fields in key-list order. The series list is written as an array
             * with one object per element.
             */
            override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount
            ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("databaseId")
                StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("dralaTecSeriesList")
                // list() wraps the elements in array brackets, and obj() wraps each element in
                // braces, for SeriesNodeAdapter to fill.
                SeriesNodeAdapter.obj().list()
                        .toJson(writer, customScalarAdapters, value.dralaTecSeriesList)
            }

            /**
             * Handles one entry of dralaTecSeriesList, including its optional ticket
             * and its episodes connection.
             */
            private object SeriesNodeAdapter :
                    Adapter<
                            EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList> {
                /**
                 * Seven keys, indices 0 to 6, each matching one branch of the when in fromJson.
                 * Any new key must be added at a position that matches a new branch.
                 */
                private val ITEM_KEYS =
                        listOf(
                                "id",
                                "databaseId",
                                "title",
                                "thumbnailUriTemplate",
                                "squareThumbnailUriTemplate",
                                "ticket",
                                "episodes"
                        )

                /**
                 * Reads one element of the series array. id, databaseId, title and episodes are
                 * required, while the two thumbnail templates and ticket may be null or absent.
                 */
                override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters
                ): EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList {
                    // All seven locals start as null and keep that meaning of "not seen" until the
                    // checks after the loop.
                    var id: Id? = null
                    var databaseId: SeriesId? = null
                    var title: String? = null
                    var thumbnailUriTemplate: String? = null
                    var squareThumbnailUriTemplate: String? = null
                    // This Ticket is the list element's own type and is separate from the series
                    // ticket under enableDralaTec.
                    var ticket:
                            EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Ticket? =
                            null
                    var episodes:
                            EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Episodes? =
                            null
                    while (true) {
                        when (reader.selectName(ITEM_KEYS)) {
                            // As on the series object, id is converted by the adapter registered
                            // for IdScalar.type.
                            0 ->
                                    id =
                                            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                                                    .fromJson(reader, customScalarAdapters)
                            // databaseId is a SeriesId from the SeriesIdType adapter, as on the
                            // series object.
                            1 ->
                                    databaseId =
                                            customScalarAdapters.responseAdapterFor<SeriesId>(
                                                            SeriesIdType.type
                                                    )
                                                    .fromJson(reader, customScalarAdapters)
                            // title uses StringAdapter, not a nullable adapter, and is checked by
                            // missingField below.
                            2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                            // NullableStringAdapter accepts a JSON null, so a null key and an
                            // absent key both leave thumbnailUriTemplate null.
                            3 ->
                                    thumbnailUriTemplate =
                                            NullableStringAdapter.fromJson(
                                                    reader,
                                                    customScalarAdapters
                                            )
                            // Handled like thumbnailUriTemplate, and equally optional.
                            4 ->
                                    squareThumbnailUriTemplate =
                                            NullableStringAdapter.fromJson(
                                                    reader,
                                                    customScalarAdapters
                                            )
                            // The ticket may be a JSON null, which nullable() returns as null
                            // before ListTicketAdapter is reached.
                            5 ->
                                    ticket =
                                            ListTicketAdapter.obj().nullable()
                                                    .fromJson(reader, customScalarAdapters)
                            // episodes has no nullable() wrapper and is checked by missingField
                            // below, so every series element must carry an episodes object.
                            6 ->
                                    episodes =
                                            EpisodesAdapter.obj()
                                                    .fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    // For an element holding only id and databaseId, the checks pass those two and
                    // the error names title. Nothing after title is checked in that case.
                    return EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList(
                            id = id ?: missingField(reader, "id"),
                            databaseId = databaseId
                                    ?: missingField(reader, "databaseId"),
                            title = title ?: missingField(reader, "title"),
                            thumbnailUriTemplate = thumbnailUriTemplate,
                            squareThumbnailUriTemplate = squareThumbnailUriTemplate,
                            ticket = ticket,
                            episodes = episodes ?: missingField(reader, "episodes")
                    )
                }

                /**
                 * Writes all seven keys, including those whose value is null, which then come out
                 * as JSON null.
                 */
                override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList
                ) {
                    writer.name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                            .toJson(writer, customScalarAdapters, value.id)
                    writer.name("databaseId")
                    customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type)
                            .toJson(writer, customScalarAdapters, value.databaseId)
                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)
                    writer.name("thumbnailUriTemplate")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUriTemplate)
                    writer.name("squareThumbnailUriTemplate")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.squareThumbnailUriTemplate)
                    writer.name("ticket")
                    // The wrapped adapter is called only for a non-null ticket, and a null one is
                    // written as JSON null.
                    ListTicketAdapter.obj().nullable()
                            .toJson(writer, customScalarAdapters, value.ticket)
                    writer.name("episodes")
                    EpisodesAdapter.obj()
                            .toJson(writer, customScalarAdapters, value.episodes)
                }

                /**
                 * Handles the episodes object of a series, which holds only an edges array.
                 */
                private object EpisodesAdapter :
                        Adapter<
                                EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Episodes> {
                    /**
                     * A single key, so selectName returns only 0 or -1 here.
                     */
                    private val EDGE_KEYS = listOf("edges")

                    /**
                     * Returns an Episodes whose edges list is never null, though it may be empty.
                     */
                    override fun fromJson(
                            reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters
                    ): EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Episodes {
                        var edges:
                                List<EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Episodes.Edge>? =
                                null
                        // Any other key inside episodes is skipped by selectName, and the loop
                        // ends at the object's closing brace.
                        while (true) {
                            when (reader.selectName(EDGE_KEYS)) {
                                // Each array element is an edge object read by EdgeAdapter inside
                                // obj().
                                0 ->
                                        edges =
                                                EdgeAdapter.obj().list()
                                                        .fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // An episodes object with no edges key fails through missingField, while
                        // "edges":[] is accepted as an empty list.
                        return EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Episodes(
                                edges = edges ?: missingField(reader, "edges"),
                        )
                    }

                    /**
                     * Writes edges as an array with one object per edge.
                     */
                    override fun toJson(
                            writer: JsonWriter,
                            customScalarAdapters: CustomScalarAdapters,
                            value: EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Episodes
                    ) {
                        writer.name("edges")
                        EdgeAdapter.obj().list()
                                .toJson(writer, customScalarAdapters, value.edges)
                    }

                    /**
                     * Handles one edge, which wraps a single required node.
                     */
                    private object EdgeAdapter :
                            Adapter<
                                    EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Episodes.Edge> {
                        /**
                         * The only key read from an edge is node.
                         */
                        private val NODE_KEYS = listOf("node")

                        /**
                         * Reads the node of one edge and fails if the edge has no node.
                         */
                        override fun fromJson(
                                reader: JsonReader,
                                customScalarAdapters: CustomScalarAdapters
                        ): EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Episodes.Edge {
                            var node:
                                    EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Episodes.Edge.Node? =
                                    null
                            // Stops at the end of the edge object, and unknown keys on the edge
                            // are skipped.
                            while (true) {
                                when (reader.selectName(NODE_KEYS)) {
                                    // The node is an object read by SeriesSummaryAdapter. It is
                                    // not wrapped in nullable(), and the check below makes it
                                    // required.
                                    0 ->
                                            node =
                                                    SeriesSummaryAdapter.obj()
                                                            .fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            // missingField is reached only if no node key was seen.
                            return EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Episodes.Edge(
                                    node = node ?: missingField(reader, "node")
                            )
                        }

                        /**
                         * Writes the edge's node as a nested object.
                         */
                        override fun toJson(
                                writer: JsonWriter,
                                customScalarAdapters: CustomScalarAdapters,
                                value: EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Episodes.Edge
                        ) {
                            writer.name("node")
                            SeriesSummaryAdapter.obj()
                                    .toJson(writer, customScalarAdapters, value.node)
                        }

                        /**
                         * Handles the node of one episode: id, a string databaseId, a required
                         * title and an optional image URL.
                         */
                        private object SeriesSummaryAdapter :
                                Adapter<
                                        EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Episodes.Edge.Node> {
                            /**
                             * Four keys, indices 0 to 3. databaseId here is a String, unlike on
                             * the series entries.
                             */
                            private val SUMMARY_KEYS =
                                    listOf("id", "databaseId", "title", "firstPageImageUrl")

                            /**
                             * Reads one episode node. id, databaseId and title are required, and
                             * firstPageImageUrl may be null or absent.
                             */
                            override fun fromJson(
                                    reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters
                            ): EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Episodes.Edge.Node {
                                var id: Id? = null
                                var databaseId: String? = null
                                var title: String? = null
                                var firstPageImageUrl: String? = null
                                // Keys may arrive in any order, and the loop ends at the node's
                                // closing brace.
                                while (true) {
                                    when (reader.selectName(SUMMARY_KEYS)) {
                                        // id is converted by the registered IdScalar.type adapter,
                                        // as at the other levels.
                                        0 ->
                                                id =
                                                        customScalarAdapters.responseAdapterFor<Id>(
                                                                        IdScalar.type
                                                                )
                                                                .fromJson(
                                                                        reader,
                                                                        customScalarAdapters
                                                                )
                                        // Read with StringAdapter, so databaseId stays a String in
                                        // this model.
                                        1 ->
                                                databaseId =
                                                        StringAdapter.fromJson(
                                                                reader,
                                                                customScalarAdapters
                                                        )
                                        // title is required, like the series title above.
                                        2 ->
                                                title =
                                                        StringAdapter.fromJson(
                                                                reader,
                                                                customScalarAdapters
                                                        )
                                        // NullableStringAdapter accepts a JSON null, so
                                        // firstPageImageUrl may be null or missing.
                                        3 ->
                                                firstPageImageUrl =
                                                        NullableStringAdapter.fromJson(
                                                                reader,
                                                                customScalarAdapters
                                                        )
                                        else -> break
                                    }
                                }
                                // The checks run in the order id, databaseId, then title.
                                // firstPageImageUrl is passed as is.
                                return EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Episodes.Edge.Node(
                                        id = id ?: missingField(reader, "id"),
                                        databaseId = databaseId
                                                ?: missingField(
                                                        reader,
                                                        "databaseId"
                                                ),
                                        title = title
                                                ?: missingField(reader, "title"),
                                        firstPageImageUrl = firstPageImageUrl
                                )
                            }

                            /**
                             * Writes the four node fields in key-list order, with a null image URL
                             * written as JSON null.
                             */
                            override fun toJson(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Episodes.Edge.Node
                            ) {
                                writer.name("id")
                                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                                        .toJson(writer, customScalarAdapters, value.id)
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
                 * Handles the ticket of a series list element, which has only an end time.
                 */
                private object ListTicketAdapter :
                        Adapter<EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Ticket> {
                    /**
                     * One key, so selectName yields only 0 or -1.
                     */
                    private val END_KEYS = listOf("unlimitedChargeEndAt")
                    /**
                     * Nothing here goes through missingField, so even an empty object {} gives a
                     * Ticket whose unlimitedChargeEndAt is null.
                     */
                    override fun fromJson(
                            reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters
                    ): EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Ticket {
                        // end is the only field. Null is both its starting value and a valid
                        // result.
                        var end: ZonedDateTime? = null
                        while (true) {
                            when (reader.selectName(END_KEYS)) {
                                // nullable() lets a JSON null through as null, and otherwise the
                                // DateTimeType adapter produces the ZonedDateTime.
                                0 ->
                                        end =
                                                customScalarAdapters.responseAdapterFor<
                                                                ZonedDateTime>(
                                                                DateTimeType.type
                                                        )
                                                        .nullable()
                                                        .fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // Built without any check, because the only field is optional.
                        return EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Ticket(
                                unlimitedChargeEndAt = end,
                        )
                    }

                    /**
                     * Writes the single end-time key. Its value is JSON null when there is no end
                     * time.
                     */
                    override fun toJson(
                            writer: JsonWriter,
                            customScalarAdapters: CustomScalarAdapters,
                            value: EnableDralaTecMutation.Data2.EnableDralaTec.UserAccount.DralaTecSeriesList.Ticket
                    ) {
                        // Uses the same nullable DateTimeType adapter as fromJson, so a written
                        // value reads back to the same field.
                        writer.name("unlimitedChargeEndAt")
                        customScalarAdapters.responseAdapterFor<ZonedDateTime>(
                                        DateTimeType.type
                                )
                                .nullable()
                                .toJson(writer, customScalarAdapters, value.unlimitedChargeEndAt)
                    }
                }
            }
        }
    }
}
