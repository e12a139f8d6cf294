/*
 * Converts the Data2 result of PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery to and from
 * JSON using Apollo's streaming JsonReader and JsonWriter. NodeDataAdapter reads the single "node"
 * field and hands its object to NodeAdapter. NodeAdapter reads the GraphQL __typename first and
 * picks EpisodeAdapter for "Episode" and UnknownNodeAdapter for any other type. EpisodeAdapter
 * passes the nested purchaseInfo and series objects to PurchaseInfoAdapter and SeriesAdapter, and
 * the custom scalars (Id, SeriesId, date-time) come from the CustomScalarAdapters passed down with
 * every call. Each reader collects fields into nullable locals in whatever order they arrive, then
 * checks the required ones before building the result; each writer emits its fields in a fixed
 * order and leaves the object braces to the obj() wrapper.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.json.readTypename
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
import app.graphql2.PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data2
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

object NodeDataAdapter : Adapter<Data2> {
    /**
     * "node" sits at index 0 of this list, and the when in fromJson relies on that position.
     */
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data2 {
        // Starts as null, and there is no missingField check for it. A response with no "node"
        // key, or with "node": null, therefore gives Data2(node = null) instead of an error.
        var _node: Data2.Node? = null
        // The loop runs until selectName returns something other than 0. For {"node": {...}} it
        // reads node once and then stops at the end of the object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() wraps NodeAdapter so the braces of the node object are consumed around it.
                // nullable() passes a JSON null through as null before NodeAdapter is ever called.
                0 -> _node = NodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data2(
            node = _node,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data2,
    ) {
        // Writes only the field content, in the same order as reading: "node" and then its value,
        // with null written as JSON null. The enclosing braces of the Data2 object are left to the
        // caller.
        writer.name("node")
        NodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    /**
     * Dispatches on the concrete node type. A new GraphQL type therefore needs a branch in both
     * fromJson and toJson.
     */
    private object NodeAdapter : Adapter<Data2.Node> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Data2.Node {
            // readTypename obtains __typename before the other fields so that the matching
            // concrete adapter can be chosen. The value is then passed on to that adapter as its
            // starting typename.
            val __typename = reader.readTypename()
            // Example: {"__typename":"Episode",...} builds an EpisodeNode, while
            // {"__typename":"Series"} or any other name builds an OtherNode that holds just that
            // name.
            return when (__typename) {
                "Episode" ->
                    EpisodeAdapter.fromJsonWithTypename(reader, customScalarAdapters, __typename)

                else ->
                    UnknownNodeAdapter.fromJsonWithTypename(reader, customScalarAdapters, __typename)
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data2.Node,
        ) {
            // Chooses the writer by Kotlin subtype, not by the __typename string, so an
            // EpisodeNode is always written with all of its fields.
            when (value) {
                is Data2.EpisodeNode ->
                    EpisodeAdapter.toJson(writer, customScalarAdapters, value)

                is Data2.OtherNode ->
                    UnknownNodeAdapter.toJson(writer, customScalarAdapters, value)
            }
        }
    }

    object EpisodeAdapter {
        /**
         * The order of this list sets the indexes 0 to 4 used by the when in fromJsonWithTypename.
         * Reordering the list without also changing the branches would put values into the wrong
         * fields.
         */
        private val RESPONSE_NAMES = listOf("__typename", "id", "databaseId", "purchaseInfo", "series")

        fun fromJsonWithTypename(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            `__typename`: String,
        ): Data2.EpisodeNode {
            // Seeded with the typename that NodeAdapter already read, so the result is complete
            // even if __typename is not met again in the loop. If it is met, branch 0 overwrites
            // it.
            var __typename: String? = `__typename`
            var id: Id? = null
            var databaseId: String? = null
            var purchaseInfo: Data2.EpisodeNode.PurchaseInfo? = null
            var series: Data2.EpisodeNode.Series? = null
            // Fields may arrive in any order. Each one is stored by its index, and the loop ends
            // at the first result outside 0 to 4.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Id is a custom scalar, so its converter is looked up in customScalarAdapters
                    // by IdScalar.type rather than being a built-in adapter.
                    1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    2 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Nested objects are read through obj() so their braces are consumed. Unlike
                    // node, they have no nullable() wrapper.
                    3 -> purchaseInfo = EpisodeAdapter.PurchaseInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    4 -> series = EpisodeAdapter.SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // missingField throws, so parsing stops at the first absent required field. Because it
            // returns Nothing, the compiler treats each local as non-null in the constructor call
            // below.
            if (__typename == null) {
                missingField(reader, "__typename")
            }
            if (id == null) {
                missingField(reader, "id")
            }
            if (databaseId == null) {
                missingField(reader, "databaseId")
            }
            if (purchaseInfo == null) {
                missingField(reader, "purchaseInfo")
            }
            if (series == null) {
                missingField(reader, "series")
            }
            return Data2.EpisodeNode(
                __typename = __typename,
                id = id,
                databaseId = databaseId,
                purchaseInfo = purchaseInfo,
                series = series,
            )
        }

        /**
         * Writes the five fields in the order of RESPONSE_NAMES and writes no braces of its own.
         * The braces come from the obj() wrapper around NodeAdapter.
         */
        fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data2.EpisodeNode,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
            writer.name("databaseId")
            StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
            writer.name("purchaseInfo")
            EpisodeAdapter.PurchaseInfoAdapter.obj().toJson(writer, customScalarAdapters, value.purchaseInfo)
            writer.name("series")
            EpisodeAdapter.SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
        }

        /**
         * Reads the episode's purchase state: five required booleans plus an optional rental end
         * time.
         */
        private object PurchaseInfoAdapter : Adapter<Data2.EpisodeNode.PurchaseInfo> {
            private val RESPONSE_NAMES = listOf(
                "purchasable",
                "hasPurchased",
                "purchasableViaTicket",
                "hasPurchasedViaTicket",
                "hasPurchasedViaVideoReward",
                "rentalEndAt",
            )

            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
            ): Data2.EpisodeNode.PurchaseInfo {
                // All six locals start as null. The loop must fill all five booleans, or the
                // checks after it throw.
                var purchasable: Boolean? = null
                var hasPurchased: Boolean? = null
                var purchasableViaTicket: Boolean? = null
                var hasPurchasedViaTicket: Boolean? = null
                var hasPurchasedViaVideoReward: Boolean? = null
                var rentalEndAt: ZonedDateTime? = null
                loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> purchasable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        1 -> hasPurchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        2 -> purchasableViaTicket = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        3 -> hasPurchasedViaTicket = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        4 -> hasPurchasedViaVideoReward = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        // rentalEndAt is the only nullable field of PurchaseInfo: it is wrapped
                        // with IntAdapter and has no check after the loop, so it can be absent.
                        5 -> rentalEndAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // Example: a purchaseInfo object that lacks hasPurchased passes the first check
                // and throws a missing-field error for "hasPurchased" at the second.
                if (purchasable == null) {
                    missingField(reader, "purchasable")
                }
                if (hasPurchased == null) {
                    missingField(reader, "hasPurchased")
                }
                if (purchasableViaTicket == null) {
                    missingField(reader, "purchasableViaTicket")
                }
                if (hasPurchasedViaTicket == null) {
                    missingField(reader, "hasPurchasedViaTicket")
                }
                if (hasPurchasedViaVideoReward == null) {
                    missingField(reader, "hasPurchasedViaVideoReward")
                }
                // rentalEndAt is passed on as read, so it stays null when its key is absent or
                // null.
                return Data2.EpisodeNode.PurchaseInfo(
                    purchasable = purchasable,
                    hasPurchased = hasPurchased,
                    purchasableViaTicket = purchasableViaTicket,
                    hasPurchasedViaTicket = hasPurchasedViaTicket,
                    hasPurchasedViaVideoReward = hasPurchasedViaVideoReward,
                    rentalEndAt = rentalEndAt,
                )
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: Data2.EpisodeNode.PurchaseInfo,
            ) {
                writer.name("purchasable")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.purchasable)
                writer.name("hasPurchased")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPurchased)
                writer.name("purchasableViaTicket")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.purchasableViaTicket)
                writer.name("hasPurchasedViaTicket")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPurchasedViaTicket)
                writer.name("hasPurchasedViaVideoReward")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPurchasedViaVideoReward)
                // rentalEndAt is always written, as JSON null when unset, so every written
                // purchaseInfo contains this key.
                writer.name("rentalEndAt")
                customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().toJson(writer, customScalarAdapters, value.rentalEndAt)
            }
        }

        /**
         * Reads the series that the episode belongs to, using separate custom scalars for its id
         * and its databaseId.
         */
        private object SeriesAdapter : Adapter<Data2.EpisodeNode.Series> {
            private val RESPONSE_NAMES = listOf("id", "databaseId", "title", "isReadEpisodeVideoRewardAvailable")

            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
            ): Data2.EpisodeNode.Series {
                var id: Id? = null
                var databaseId: SeriesId? = null
                var title: String? = null
                var isReadEpisodeVideoRewardAvailable: Boolean? = null
                loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        // databaseId goes through the SeriesIdType converter and yields a
                        // SeriesId. The episode's own databaseId above is read as a plain String.
                        1 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                        3 -> isReadEpisodeVideoRewardAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // All four series fields are required, and the first absent one throws.
                if (id == null) {
                    missingField(reader, "id")
                }
                if (databaseId == null) {
                    missingField(reader, "databaseId")
                }
                if (title == null) {
                    missingField(reader, "title")
                }
                if (isReadEpisodeVideoRewardAvailable == null) {
                    missingField(reader, "isReadEpisodeVideoRewardAvailable")
                }
                return Data2.EpisodeNode.Series(
                    id = id,
                    databaseId = databaseId,
                    title = title,
                    isReadEpisodeVideoRewardAvailable = isReadEpisodeVideoRewardAvailable,
                )
            }

            /**
             * Field order mirrors RESPONSE_NAMES, and the scalar converters are the same ones
             * fromJson uses, so the written output can be read back through fromJson.
             */
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: Data2.EpisodeNode.Series,
            ) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("databaseId")
                customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
                writer.name("isReadEpisodeVideoRewardAvailable")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isReadEpisodeVideoRewardAvailable)
            }
        }
    }

    /**
     * Handles any node whose typename is not "Episode". Only __typename is kept, so an unlisted
     * type still parses instead of failing.
     */
    object UnknownNodeAdapter {
        private val RESPONSE_NAMES = listOf("__typename")

        fun fromJsonWithTypename(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            `__typename`: String,
        ): Data2.OtherNode {
            // The loop here matches only __typename, so none of the node's other fields are
            // stored.
            var __typename: String? = `__typename`
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if (__typename == null) {
                missingField(reader, "__typename")
            }
            return Data2.OtherNode(
                __typename = __typename,
            )
        }

        /**
         * Writes only __typename. Any other fields the node had in the response are not
         * reproduced.
         */
        fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data2.OtherNode,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
