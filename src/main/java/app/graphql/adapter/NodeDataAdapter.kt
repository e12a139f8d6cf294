package app.graphql.adapter

import app.graphql2.PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery.Data2
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

/**
 * Reads and writes the single "node" field of Data2; the node may be absent, in which case
 * Data2.node stays null.
 */
object NodeDataAdapter : r1.a_2<Data2> {
    private val RESPONSE_NAMES = listOf("node")

    override fun a(
        reader: v1.f,
        customScalarAdapters: r1.v_2,
    ): Data2 {
        // Unlike the nested fields below, there is no required-field check here, so a missing
        // "node" yields Data2(node = null) rather than a report.
        var _node: Data2.Node? = null
        while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
                // A repeated "node" key overwrites the earlier value; only the last one is kept.
                0 -> _node = r1.b_2.b(r1.b_2.d(NodeAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data2(
            node = _node,
        )
    }

    override fun b(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        value: Data2,
    ) {
        writer.y1("node")
        r1.b_2.b(r1.b_2.d(NodeAdapter)).b(writer, customScalarAdapters, value.node)
    }

    private object NodeAdapter : r1.a_2<Data2.Node> {
        override fun a(
            reader: v1.f,
            customScalarAdapters: r1.v_2,
        ): Data2.Node {
            // The typename is obtained before any other field because it alone decides which
            // adapter reads the rest of the object.
            val __typename = v1.g.a(reader)
            // Only "Episode" gets a full decode; every other typename falls through to OtherNode,
            // so a new server type does not break parsing but loses all fields except its
            // typename.
            return when (__typename) {
                "Episode" ->
                    EpisodeAdapter.fromJsonWithTypename(reader, customScalarAdapters, __typename)

                else ->
                    UnknownNodeAdapter.fromJsonWithTypename(reader, customScalarAdapters, __typename)
            }
        }

        override fun b(
            writer: v1.h,
            customScalarAdapters: r1.v_2,
            value: Data2.Node,
        ) {
            // Only these two node kinds are written; a new Data2.Node subtype would need its own
            // branch here.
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
         * Branch numbers in the when below follow the order of this list; reordering or inserting
         * a name means renumbering the branches to match.
         */
        private val RESPONSE_NAMES = listOf("__typename", "id", "databaseId", "purchaseInfo", "series")

        fun fromJsonWithTypename(
            reader: v1.f,
            customScalarAdapters: r1.v_2,
            `__typename`: String,
        ): Data2.EpisodeNode {
            // Starts from the typename already consumed by NodeAdapter, so the value is known even
            // if "__typename" does not appear again among the remaining fields.
            var __typename: String? = `__typename`
            var id: Id? = null
            var databaseId: String? = null
            var purchaseInfo: Data2.EpisodeNode.PurchaseInfo? = null
            var series: Data2.EpisodeNode.Series? = null
            loop@ while (true) {
                when (reader.a2(RESPONSE_NAMES)) {
                    0 -> __typename = r1.b_2.a.a(reader, customScalarAdapters)
                    1 -> id = customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters)
                    2 -> databaseId = r1.b_2.a.a(reader, customScalarAdapters)
                    3 -> purchaseInfo = r1.b_2.d(EpisodeAdapter.PurchaseInfoAdapter).a(reader, customScalarAdapters)
                    4 -> series = r1.b_2.d(EpisodeAdapter.SeriesAdapter).a(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // All five fields are required; each one still null after the loop is passed to r1.f.a
            // by name, in list order.
            if (__typename == null) {
                r1.f.a(reader, "__typename")
            }
            if (id == null) {
                r1.f.a(reader, "id")
            }
            if (databaseId == null) {
                r1.f.a(reader, "databaseId")
            }
            if (purchaseInfo == null) {
                r1.f.a(reader, "purchaseInfo")
            }
            if (series == null) {
                r1.f.a(reader, "series")
            }
            return Data2.EpisodeNode(
                typename = __typename,
                id = id,
                databaseId = databaseId,
                purchaseInfo = purchaseInfo,
                series = series,
            )
        }

        /**
         * Fields are written in the same order as RESPONSE_NAMES, with __typename first, so the
         * output can be read back by NodeAdapter.
         */
        fun toJson(
            writer: v1.h,
            customScalarAdapters: r1.v_2,
            value: Data2.EpisodeNode,
        ) {
            writer.y1("__typename")
            r1.b_2.a.b(writer, customScalarAdapters, value.typename)
            writer.y1("id")
            customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, value.id)
            writer.y1("databaseId")
            r1.b_2.a.b(writer, customScalarAdapters, value.databaseId)
            writer.y1("purchaseInfo")
            r1.b_2.d(EpisodeAdapter.PurchaseInfoAdapter).b(writer, customScalarAdapters, value.purchaseInfo)
            writer.y1("series")
            r1.b_2.d(EpisodeAdapter.SeriesAdapter).b(writer, customScalarAdapters, value.series)
        }

        private object PurchaseInfoAdapter : r1.a_2<Data2.EpisodeNode.PurchaseInfo> {
            /**
             * Branch indices 0 to 5 match positions in this list.
             */
            private val RESPONSE_NAMES = listOf(
                "purchasable",
                "hasPurchased",
                "purchasableViaTicket",
                "hasPurchasedViaTicket",
                "hasPurchasedViaVideoReward",
                "rentalEndAt",
            )

            override fun a(
                reader: v1.f,
                customScalarAdapters: r1.v_2,
            ): Data2.EpisodeNode.PurchaseInfo {
                var purchasable: Boolean? = null
                var hasPurchased: Boolean? = null
                var purchasableViaTicket: Boolean? = null
                var hasPurchasedViaTicket: Boolean? = null
                var hasPurchasedViaVideoReward: Boolean? = null
                var rentalEndAt: ZonedDateTime? = null
                loop@ while (true) {
                    when (reader.a2(RESPONSE_NAMES)) {
                        0 -> purchasable = r1.b_2.f.a(reader, customScalarAdapters)
                        1 -> hasPurchased = r1.b_2.f.a(reader, customScalarAdapters)
                        2 -> purchasableViaTicket = r1.b_2.f.a(reader, customScalarAdapters)
                        3 -> hasPurchasedViaTicket = r1.b_2.f.a(reader, customScalarAdapters)
                        4 -> hasPurchasedViaVideoReward = r1.b_2.f.a(reader, customScalarAdapters)
                        // rentalEndAt is the only nullable field of PurchaseInfo: it is wrapped
                        // with r1.b_2.b and has no check after the loop, so it can be absent.
                        5 -> rentalEndAt = r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.dateTimeType)).a(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // The five Boolean flags are required; rentalEndAt is deliberately left out of
                // these checks.
                if (purchasable == null) {
                    r1.f.a(reader, "purchasable")
                }
                if (hasPurchased == null) {
                    r1.f.a(reader, "hasPurchased")
                }
                if (purchasableViaTicket == null) {
                    r1.f.a(reader, "purchasableViaTicket")
                }
                if (hasPurchasedViaTicket == null) {
                    r1.f.a(reader, "hasPurchasedViaTicket")
                }
                if (hasPurchasedViaVideoReward == null) {
                    r1.f.a(reader, "hasPurchasedViaVideoReward")
                }
                return Data2.EpisodeNode.PurchaseInfo(
                    purchasable = purchasable,
                    hasPurchased = hasPurchased,
                    purchasableViaTicket = purchasableViaTicket,
                    hasPurchasedViaTicket = hasPurchasedViaTicket,
                    hasPurchasedViaVideoReward = hasPurchasedViaVideoReward,
                    rentalEndAt = rentalEndAt,
                )
            }

            override fun b(
                writer: v1.h,
                customScalarAdapters: r1.v_2,
                value: Data2.EpisodeNode.PurchaseInfo,
            ) {
                writer.y1("purchasable")
                r1.b_2.f.b(writer, customScalarAdapters, value.purchasable)
                writer.y1("hasPurchased")
                r1.b_2.f.b(writer, customScalarAdapters, value.hasPurchased)
                writer.y1("purchasableViaTicket")
                r1.b_2.f.b(writer, customScalarAdapters, value.purchasableViaTicket)
                writer.y1("hasPurchasedViaTicket")
                r1.b_2.f.b(writer, customScalarAdapters, value.hasPurchasedViaTicket)
                writer.y1("hasPurchasedViaVideoReward")
                r1.b_2.f.b(writer, customScalarAdapters, value.hasPurchasedViaVideoReward)
                writer.y1("rentalEndAt")
                // rentalEndAt is written with the same nullable wrapper used for reading, so a
                // null value round-trips.
                r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.dateTimeType)).b(writer, customScalarAdapters, value.rentalEndAt)
            }
        }

        private object SeriesAdapter : r1.a_2<Data2.EpisodeNode.Series> {
            /**
             * Branch indices 0 to 3 match positions in this list.
             */
            private val RESPONSE_NAMES = listOf("id", "databaseId", "title", "isReadEpisodeVideoRewardAvailable")

            override fun a(
                reader: v1.f,
                customScalarAdapters: r1.v_2,
            ): Data2.EpisodeNode.Series {
                var id: Id? = null
                var databaseId: SeriesId? = null
                var title: String? = null
                var isReadEpisodeVideoRewardAvailable: Boolean? = null
                loop@ while (true) {
                    when (reader.a2(RESPONSE_NAMES)) {
                        0 -> id = customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters)
                        // databaseId here is a SeriesId decoded through the SeriesIdType adapter,
                        // while the episode's databaseId is a plain String.
                        1 -> databaseId = customScalarAdapters.h<SeriesId>(SeriesIdType.type).a(reader, customScalarAdapters)
                        2 -> title = r1.b_2.a.a(reader, customScalarAdapters)
                        3 -> isReadEpisodeVideoRewardAvailable = r1.b_2.f.a(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // Every Series field is required; a missing one is passed to r1.f.a by name.
                if (id == null) {
                    r1.f.a(reader, "id")
                }
                if (databaseId == null) {
                    r1.f.a(reader, "databaseId")
                }
                if (title == null) {
                    r1.f.a(reader, "title")
                }
                if (isReadEpisodeVideoRewardAvailable == null) {
                    r1.f.a(reader, "isReadEpisodeVideoRewardAvailable")
                }
                return Data2.EpisodeNode.Series(
                    id = id,
                    databaseId = databaseId,
                    title = title,
                    isReadEpisodeVideoRewardAvailable = isReadEpisodeVideoRewardAvailable,
                )
            }

            override fun b(
                writer: v1.h,
                customScalarAdapters: r1.v_2,
                value: Data2.EpisodeNode.Series,
            ) {
                writer.y1("id")
                customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, value.id)
                writer.y1("databaseId")
                customScalarAdapters.h<SeriesId>(SeriesIdType.type).b(writer, customScalarAdapters, value.databaseId)
                writer.y1("title")
                r1.b_2.a.b(writer, customScalarAdapters, value.title)
                writer.y1("isReadEpisodeVideoRewardAvailable")
                r1.b_2.f.b(writer, customScalarAdapters, value.isReadEpisodeVideoRewardAvailable)
            }
        }
    }

    object UnknownNodeAdapter {
        /**
         * Only the typename is kept for unknown node types; any other fields present are not
         * stored.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        fun fromJsonWithTypename(
            reader: v1.f,
            customScalarAdapters: r1.v_2,
            `__typename`: String,
        ): Data2.OtherNode {
            // Seeded from NodeAdapter so OtherNode always carries the typename that routed it
            // here.
            var __typename: String? = `__typename`
            loop@ while (true) {
                when (reader.a2(RESPONSE_NAMES)) {
                    0 -> __typename = r1.b_2.a.a(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if (__typename == null) {
                r1.f.a(reader, "__typename")
            }
            return Data2.OtherNode(
                typename = __typename,
            )
        }

        fun toJson(
            writer: v1.h,
            customScalarAdapters: r1.v_2,
            value: Data2.OtherNode,
        ) {
            writer.y1("__typename")
            r1.b_2.a.b(writer, customScalarAdapters, value.typename)
        }
    }
}
