package adapter

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql2.PurchaseEpisodeViaEventTicketMutation.Data2
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.LoginBonusType
import app.cyvezo.schema.SeriesIdType
import app.graphql.adapter2.ImageSizeAdapter

object CommentItem : r1.a_2<Data2> {
    /**
     * Branch numbers in the when below follow the order of this list, so adding, removing or
     * reordering a name means renumbering the branches to match.
     */
    private val FIELD_NAMES = listOf(
        "earnSpecialOffer",
        "purchaseViaEventTicket",
    )

    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data2 {
        var _earnSpecialOffer: Data2.EarnSpecialOffer? = null
        var _purchaseViaEventTicket: Data2.PurchaseViaEventTicket? = null
        // Fields may arrive in any order. A field that appears twice keeps its last value, because
        // each branch overwrites the variable.
        while (true) {
            when (reader.a2(FIELD_NAMES)) {
                0 -> _earnSpecialOffer = r1.b_2.b(r1.b_2.d(
                        UserAccountAdapter, false, 1, null)).a(reader, customScalarAdapters)
                1 -> _purchaseViaEventTicket = r1.b_2.d(PurchaseViaEventTicketAdapter, false, 1, null).a(reader, customScalarAdapters)
                else -> break
            }
        }
        val purchaseViaEventTicket = _purchaseViaEventTicket

        // Only purchaseViaEventTicket is checked here. earnSpecialOffer gets no check, so a
        // response without it still builds Data2.
        if (purchaseViaEventTicket == null) {
            r1.f.a(reader, "purchaseViaEventTicket")
        }
        // earnSpecialOffer is optional and may stay null
        return Data2(
            _earnSpecialOffer,
            purchaseViaEventTicket
        )
    }

    /**
     * Keys are written in FIELD_NAMES order, and optional keys are written even when their value
     * is null, so the output always carries both keys.
     */
    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2) {
        writer.y1("earnSpecialOffer")
        r1.b_2.b(r1.b_2.d(UserAccountAdapter, false, 1, null)).b(writer, customScalarAdapters, value.earnSpecialOffer)

        writer.y1("purchaseViaEventTicket")
        r1.b_2.d(PurchaseViaEventTicketAdapter, false, 1, null).b(writer, customScalarAdapters, value.purchaseViaEventTicket)

    }

    /**
     * Holds a single required userAccount. The optional part is the earnSpecialOffer object
     * itself, not its account.
     */
    private object UserAccountAdapter : r1.a_2<Data2.EarnSpecialOffer> {
        private val FIELD_NAMES = listOf(
            "userAccount",
        )

        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data2.EarnSpecialOffer {
            var _userAccount: Data2.EarnSpecialOffer.UserAccount? = null
            while (true) {
                when (reader.a2(FIELD_NAMES)) {
                    0 -> _userAccount = r1.b_2.d(UserAccountInfoAdapter, false, 1, null).a(reader, customScalarAdapters)
                    else -> break
                }
            }
            val userAccount = _userAccount

            if (userAccount == null) {
                r1.f.a(reader, "userAccount")
            }
            return Data2.EarnSpecialOffer(
                userAccount
            )
        }

        override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2.EarnSpecialOffer) {
            writer.y1("userAccount")
            r1.b_2.d(UserAccountInfoAdapter, false, 1, null).b(writer, customScalarAdapters, value.userAccount)

        }

        private object UserAccountInfoAdapter : r1.a_2<Data2.EarnSpecialOffer.UserAccount> {
            private val FIELD_NAMES = listOf(
                "__typename",
                "databaseId",
                "isSpecialOfferAvailable",
                "nextLoginBonus",
                "eventTicketCount",
            )

            /**
             * Every field except nextLoginBonus is checked after the loop. A user account without
             * a next login bonus is valid.
             */
            override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data2.EarnSpecialOffer.UserAccount {
                var _typename: String? = null
                // databaseId here is a plain String. Series uses the SeriesId custom scalar
                // instead, so the two are not interchangeable.
                var _databaseId: String? = null
                var _isSpecialOfferAvailable: Boolean? = null
                var _nextLoginBonus: Data2.EarnSpecialOffer.UserAccount.NextLoginBonus? = null
                var _eventTicketCount: Int? = null
                while (true) {
                    when (reader.a2(FIELD_NAMES)) {
                        0 -> _typename = r1.b_2.a.a(reader, customScalarAdapters)
                        1 -> _databaseId = r1.b_2.a.a(reader, customScalarAdapters)
                        2 -> _isSpecialOfferAvailable = r1.b_2.f.a(reader, customScalarAdapters)
                        3 -> _nextLoginBonus = r1.b_2.b(r1.b_2.d(
                                NextLoginBonusAdapter, false, 1, null)).a(reader, customScalarAdapters)
                        4 -> _eventTicketCount = r1.b_2.b.a(reader, customScalarAdapters)
                        else -> break
                    }
                }
                val typename = _typename

                if (typename == null) {
                    r1.f.a(reader, "__typename")
                }
                val databaseId = _databaseId

                if (databaseId == null) {
                    r1.f.a(reader, "databaseId")
                }
                val isSpecialOfferAvailable = _isSpecialOfferAvailable

                if (isSpecialOfferAvailable == null) {
                    r1.f.a(reader, "isSpecialOfferAvailable")
                }
                val eventTicketCount = _eventTicketCount

                if (eventTicketCount == null) {
                    r1.f.a(reader, "eventTicketCount")
                }
                return Data2.EarnSpecialOffer.UserAccount(
                    typename = typename,
                    databaseId = databaseId,
                    isSpecialOfferAvailable = isSpecialOfferAvailable,
                    nextLoginBonus = _nextLoginBonus,
                    eventTicketCount = eventTicketCount
                )
            }

            /**
             * All five keys are written, with nextLoginBonus written even when null; the reader
             * accepts them in any order.
             */
            override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2.EarnSpecialOffer.UserAccount) {
                writer.y1("__typename")
                r1.b_2.a.b(writer, customScalarAdapters, value.typename)

                writer.y1("databaseId")
                r1.b_2.a.b(writer, customScalarAdapters, value.databaseId)

                writer.y1("isSpecialOfferAvailable")
                r1.b_2.f.b(writer, customScalarAdapters, value.isSpecialOfferAvailable)

                writer.y1("nextLoginBonus")
                r1.b_2.b(r1.b_2.d(NextLoginBonusAdapter, false, 1, null)).b(writer, customScalarAdapters, value.nextLoginBonus)

                writer.y1("eventTicketCount")
                r1.b_2.b.b(writer, customScalarAdapters, value.eventTicketCount)

            }

            private object NextLoginBonusAdapter : r1.a_2<Data2.EarnSpecialOffer.UserAccount.NextLoginBonus> {
                private val FIELD_NAMES = listOf(
                    "type",
                    "isVisitorReceived",
                )

                /**
                 * Both fields are required, so a next login bonus without isVisitorReceived does
                 * not build.
                 */
                override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data2.EarnSpecialOffer.UserAccount.NextLoginBonus {
                    var _type: LoginBonusType? = null
                    var _isVisitorReceived: Boolean? = null
                    while (true) {
                        when (reader.a2(FIELD_NAMES)) {
                            0 -> _type = ImageSizeAdapter.a(reader, customScalarAdapters)
                            1 -> _isVisitorReceived = r1.b_2.f.a(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    val type = _type

                    if (type == null) {
                        r1.f.a(reader, "type")
                    }
                    val isVisitorReceived = _isVisitorReceived

                    if (isVisitorReceived == null) {
                        r1.f.a(reader, "isVisitorReceived")
                    }
                    return Data2.EarnSpecialOffer.UserAccount.NextLoginBonus(
                        type = type,
                        isVisitorReceived = isVisitorReceived
                    )
                }

                override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2.EarnSpecialOffer.UserAccount.NextLoginBonus) {
                    writer.y1("type")
                    ImageSizeAdapter.b(writer, customScalarAdapters, value.type)

                    writer.y1("isVisitorReceived")
                    r1.b_2.f.b(writer, customScalarAdapters, value.isVisitorReceived)

                }
            }
        }
    }

    /**
     * Both product and userAccount are required; product goes through ProductAdapter and so can be
     * either product shape.
     */
    private object PurchaseViaEventTicketAdapter : r1.a_2<Data2.PurchaseViaEventTicket> {
        private val FIELD_NAMES = listOf(
            "product",
            "userAccount",
        )

        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data2.PurchaseViaEventTicket {
            var _product: Data2.PurchaseViaEventTicket.Product2? = null
            var _userAccount: Data2.PurchaseViaEventTicket.PurchaseUserAccount? = null
            while (true) {
                when (reader.a2(FIELD_NAMES)) {
                    0 -> _product = r1.b_2.d(ProductAdapter, false, 1, null).a(reader, customScalarAdapters)
                    1 -> _userAccount = r1.b_2.d(PurchaseUserAccountAdapter, false, 1, null).a(reader, customScalarAdapters)
                    else -> break
                }
            }
            val product = _product

            if (product == null) {
                r1.f.a(reader, "product")
            }
            val userAccount = _userAccount

            if (userAccount == null) {
                r1.f.a(reader, "userAccount")
            }
            return Data2.PurchaseViaEventTicket(
                product = product,
                userAccount = userAccount
            )
        }

        override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2.PurchaseViaEventTicket) {
            writer.y1("product")
            r1.b_2.d(ProductAdapter, false, 1, null).b(writer, customScalarAdapters, value.product)

            writer.y1("userAccount")
            r1.b_2.d(PurchaseUserAccountAdapter, false, 1, null).b(writer, customScalarAdapters, value.userAccount)

        }

        /**
         * Not an r1.a_2 itself; it is reached only through ProductAdapter, which passes in the
         * typename it already read.
         */
        object EpisodeAdapter {
            private val FIELD_NAMES = listOf(
                "__typename",
                "id",
                "databaseId",
                "purchaseInfo",
                "series",
            )

            fun readEpisode(reader: v1.f, customScalarAdapters: r1.v_2, prefetchTypeName: String): Data2.PurchaseViaEventTicket.EpisodeProduct {
                // Seeded with the typename ProductAdapter already read, so the result carries a
                // typename even when __typename does not come up again inside the loop.
                var _typename: String? = prefetchTypeName
                var _id: Id? = null
                var _databaseId: String? = null
                var _purchaseInfo: Data2.PurchaseViaEventTicket.EpisodeProduct.PurchaseInfo? = null
                var _series: Data2.PurchaseViaEventTicket.EpisodeProduct.Series? = null
                while (true) {
                    when (reader.a2(FIELD_NAMES)) {
                        0 -> _typename = r1.b_2.a.a(reader, customScalarAdapters)
                        1 -> _id = customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters) as Id?
                        2 -> _databaseId = r1.b_2.a.a(reader, customScalarAdapters)
                        3 -> _purchaseInfo = r1.b_2.d(PurchaseInfoAdapter, false, 1, null).a(reader, customScalarAdapters)
                        4 -> _series = r1.b_2.d(SeriesAdapter, false, 1, null).a(reader, customScalarAdapters)
                        else -> break
                    }
                }
                val typename = _typename

                if (typename == null) {
                    r1.f.a(reader, "__typename")
                }
                val id = _id

                if (id == null) {
                    r1.f.a(reader, "id")
                }
                val databaseId = _databaseId

                if (databaseId == null) {
                    r1.f.a(reader, "databaseId")
                }
                val purchaseInfo = _purchaseInfo

                if (purchaseInfo == null) {
                    r1.f.a(reader, "purchaseInfo")
                }
                val series = _series

                if (series == null) {
                    r1.f.a(reader, "series")
                }
                return Data2.PurchaseViaEventTicket.EpisodeProduct(
                    typename = typename,
                    id = id,
                    databaseId = databaseId,
                    purchaseInfo = purchaseInfo,
                    series = series
                )
            }

            /**
             * Writes every field, including __typename first, in FIELD_NAMES order. Reading this
             * output back therefore reaches the "Episode" branch only when value.typename is
             * "Episode".
             */
            fun writeEpisode(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2.PurchaseViaEventTicket.EpisodeProduct) {
                writer.y1("__typename")
                r1.b_2.a.b(writer, customScalarAdapters, value.typename)

                writer.y1("id")
                // Uses the same IdScalar.type lookup as the read, so id round-trips through one
                // adapter.
                customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, value.id)

                writer.y1("databaseId")
                r1.b_2.a.b(writer, customScalarAdapters, value.databaseId)

                writer.y1("purchaseInfo")
                r1.b_2.d(PurchaseInfoAdapter, false, 1, null).b(writer, customScalarAdapters, value.purchaseInfo)

                writer.y1("series")
                r1.b_2.d(SeriesAdapter, false, 1, null).b(writer, customScalarAdapters, value.series)

            }

            private object PurchaseInfoAdapter : r1.a_2<Data2.PurchaseViaEventTicket.EpisodeProduct.PurchaseInfo> {
                private val FIELD_NAMES = listOf(
                    "purchasable",
                    "hasPurchased",
                    "purchasableViaTicket",
                    "hasPurchasedViaTicket",
                    "hasPurchasedViaVideoReward",
                    "rentalEndAt",
                )

                override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data2.PurchaseViaEventTicket.EpisodeProduct.PurchaseInfo {
                    var _purchasable: Boolean? = null
                    var _hasPurchased: Boolean? = null
                    var _purchasableViaTicket: Boolean? = null
                    var _hasPurchasedViaTicket: Boolean? = null
                    var _hasPurchasedViaVideoReward: Boolean? = null
                    var _rentalEndAt: ZonedDateTime? = null
                    while (true) {
                        when (reader.a2(FIELD_NAMES)) {
                            0 -> _purchasable = r1.b_2.f.a(reader, customScalarAdapters)
                            1 -> _hasPurchased = r1.b_2.f.a(reader, customScalarAdapters)
                            2 -> _purchasableViaTicket = r1.b_2.f.a(reader, customScalarAdapters)
                            3 -> _hasPurchasedViaTicket = r1.b_2.f.a(reader, customScalarAdapters)
                            4 -> _hasPurchasedViaVideoReward = r1.b_2.f.a(reader, customScalarAdapters)
                            // rentalEndAt is the only optional field of PurchaseInfo and gets no
                            // check below. The five Boolean flags must all be present.
                            5 -> _rentalEndAt = r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.type)).a(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    val purchasable = _purchasable

                    if (purchasable == null) {
                        r1.f.a(reader, "purchasable")
                    }
                    val hasPurchased = _hasPurchased

                    if (hasPurchased == null) {
                        r1.f.a(reader, "hasPurchased")
                    }
                    val purchasableViaTicket = _purchasableViaTicket

                    if (purchasableViaTicket == null) {
                        r1.f.a(reader, "purchasableViaTicket")
                    }
                    val hasPurchasedViaTicket = _hasPurchasedViaTicket

                    if (hasPurchasedViaTicket == null) {
                        r1.f.a(reader, "hasPurchasedViaTicket")
                    }
                    val hasPurchasedViaVideoReward = _hasPurchasedViaVideoReward

                    if (hasPurchasedViaVideoReward == null) {
                        r1.f.a(reader, "hasPurchasedViaVideoReward")
                    }
                    return Data2.PurchaseViaEventTicket.EpisodeProduct.PurchaseInfo(
                        purchasable = purchasable,
                        hasPurchased = hasPurchased,
                        purchasableViaTicket = purchasableViaTicket,
                        hasPurchasedViaTicket = hasPurchasedViaTicket,
                        hasPurchasedViaVideoReward = hasPurchasedViaVideoReward,
                        rentalEndAt = _rentalEndAt
                    )
                }

                override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2.PurchaseViaEventTicket.EpisodeProduct.PurchaseInfo) {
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
                    r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.type)).b(writer, customScalarAdapters, value.rentalEndAt)

                }
            }

            private object SeriesAdapter : r1.a_2<Data2.PurchaseViaEventTicket.EpisodeProduct.Series> {
                private val FIELD_NAMES = listOf(
                    "id",
                    "databaseId",
                    "title",
                    "ticket",
                )

                override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data2.PurchaseViaEventTicket.EpisodeProduct.Series {
                    var _id: Id? = null
                    var _databaseId: SeriesId? = null
                    var _title: String? = null
                    var _ticket: Data2.PurchaseViaEventTicket.EpisodeProduct.Series.Ticket? = null
                    while (true) {
                        when (reader.a2(FIELD_NAMES)) {
                            0 -> _id = customScalarAdapters.h<Id>(IdScalar.type).a(reader, customScalarAdapters) as Id?
                            1 -> _databaseId = customScalarAdapters.h<SeriesId>(SeriesIdType.type).a(reader, customScalarAdapters)
                            2 -> _title = r1.b_2.a.a(reader, customScalarAdapters)
                            // ticket is optional and is the only Series field without a check
                            // after the loop.
                            3 -> _ticket = r1.b_2.b(r1.b_2.d(
                                    SeriesTicketAdapter, false, 1, null)).a(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    val id = _id

                    if (id == null) {
                        r1.f.a(reader, "id")
                    }
                    val databaseId = _databaseId

                    if (databaseId == null) {
                        r1.f.a(reader, "databaseId")
                    }
                    val title = _title

                    if (title == null) {
                        r1.f.a(reader, "title")
                    }
                    return Data2.PurchaseViaEventTicket.EpisodeProduct.Series(
                        id = id,
                        databaseId = databaseId,
                        title = title,
                        ticket = _ticket
                    )
                }

                override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2.PurchaseViaEventTicket.EpisodeProduct.Series) {
                    writer.y1("id")
                    customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, value.id)

                    writer.y1("databaseId")
                    customScalarAdapters.h<SeriesId>(SeriesIdType.type).b(writer, customScalarAdapters, value.databaseId)

                    writer.y1("title")
                    r1.b_2.a.b(writer, customScalarAdapters, value.title)

                    writer.y1("ticket")
                    r1.b_2.b(r1.b_2.d(SeriesTicketAdapter, false, 1, null)).b(writer, customScalarAdapters, value.ticket)

                }

                /**
                 * Both fields are required once a ticket is present; the ticket itself stays
                 * optional on Series.
                 */
                private object SeriesTicketAdapter : r1.a_2<Data2.PurchaseViaEventTicket.EpisodeProduct.Series.Ticket> {
                    private val FIELD_NAMES = listOf(
                        "isCharged",
                        "chargedAt",
                    )

                    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data2.PurchaseViaEventTicket.EpisodeProduct.Series.Ticket {
                        var _isCharged: Boolean? = null
                        var _chargedAt: ZonedDateTime? = null
                        while (true) {
                            when (reader.a2(FIELD_NAMES)) {
                                0 -> _isCharged = r1.b_2.f.a(reader, customScalarAdapters)
                                // Unlike rentalEndAt, chargedAt has no extra wrapping and is
                                // checked below, so a ticket always needs a charge time alongside
                                // isCharged.
                                1 -> _chargedAt = customScalarAdapters.h<ZonedDateTime>(DateTimeType.type).a(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        val isCharged = _isCharged

                        if (isCharged == null) {
                            r1.f.a(reader, "isCharged")
                        }
                        val chargedAt = _chargedAt

                        if (chargedAt == null) {
                            r1.f.a(reader, "chargedAt")
                        }
                        return Data2.PurchaseViaEventTicket.EpisodeProduct.Series.Ticket(
                            isCharged = isCharged,
                            chargedAt = chargedAt
                        )
                    }

                    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2.PurchaseViaEventTicket.EpisodeProduct.Series.Ticket) {
                        writer.y1("isCharged")
                        r1.b_2.f.b(writer, customScalarAdapters, value.isCharged)

                        writer.y1("chargedAt")
                        customScalarAdapters.h<ZonedDateTime>(DateTimeType.type).b(writer, customScalarAdapters, value.chargedAt)

                    }
                }
            }
        }

        /**
         * Fallback shape for every product whose typename is not "Episode"; it holds only
         * __typename, so no product fields survive for those types.
         */
        object ProductTypenameAdapter {
            private val FIELD_NAMES = listOf(
                "__typename",
            )

            fun readTypename(reader: v1.f, customScalarAdapters: r1.v_2, prefetchTypeName: String): Data2.PurchaseViaEventTicket.OtherProduct {
                // Seeded with the typename already read by ProductAdapter, for the same reason as
                // in readEpisode.
                var _typename: String? = prefetchTypeName
                while (true) {
                    when (reader.a2(FIELD_NAMES)) {
                        0 -> _typename = r1.b_2.a.a(reader, customScalarAdapters)
                        else -> break
                    }
                }
                val typename = _typename

                if (typename == null) {
                    r1.f.a(reader, "__typename")
                }
                return Data2.PurchaseViaEventTicket.OtherProduct(
                    typename = typename
                )
            }

            /**
             * Writes only __typename; nothing else from the product is kept to write.
             */
            fun writeTypename(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2.PurchaseViaEventTicket.OtherProduct) {
                writer.y1("__typename")
                r1.b_2.a.b(writer, customScalarAdapters, value.typename)

            }
        }

        // Picks the product shape from its __typename: "Episode" carries full fields, anything else only the typename.
        private object ProductAdapter : r1.a_2<Data2.PurchaseViaEventTicket.Product2> {
            override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data2.PurchaseViaEventTicket.Product2 {
                val prefetchTypeName: String
                // The typename is read before any other field and picks the shape; the match is
                // exact, so any value other than "Episode" (including a different casing) falls to
                // the typename-only branch and loses the episode fields.
                prefetchTypeName = v1.g.a(reader)
                return when (prefetchTypeName) {
                    "Episode" -> EpisodeAdapter.readEpisode(reader, customScalarAdapters, prefetchTypeName)
                    else -> ProductTypenameAdapter.readTypename(reader, customScalarAdapters, prefetchTypeName)
                }
            }

            override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2.PurchaseViaEventTicket.Product2) {
                // There is no else branch, so a Product2 that is neither EpisodeProduct nor
                // OtherProduct writes no fields at all.
                when (value) {
                    is Data2.PurchaseViaEventTicket.EpisodeProduct -> EpisodeAdapter.writeEpisode(writer, customScalarAdapters, value)
                    is Data2.PurchaseViaEventTicket.OtherProduct -> ProductTypenameAdapter.writeTypename(writer, customScalarAdapters, value)
                }
            }
        }

        /**
         * Separate from the earnSpecialOffer account type. It reads only databaseId and
         * eventTicketCount, and both are required.
         */
        private object PurchaseUserAccountAdapter : r1.a_2<Data2.PurchaseViaEventTicket.PurchaseUserAccount> {
            private val FIELD_NAMES = listOf(
                "databaseId",
                "eventTicketCount",
            )

            override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Data2.PurchaseViaEventTicket.PurchaseUserAccount {
                var _databaseId: String? = null
                var _eventTicketCount: Int? = null
                while (true) {
                    when (reader.a2(FIELD_NAMES)) {
                        0 -> _databaseId = r1.b_2.a.a(reader, customScalarAdapters)
                        1 -> _eventTicketCount = r1.b_2.b.a(reader, customScalarAdapters)
                        else -> break
                    }
                }
                val databaseId = _databaseId

                if (databaseId == null) {
                    r1.f.a(reader, "databaseId")
                }
                val eventTicketCount = _eventTicketCount

                if (eventTicketCount == null) {
                    r1.f.a(reader, "eventTicketCount")
                }
                return Data2.PurchaseViaEventTicket.PurchaseUserAccount(
                    databaseId = databaseId,
                    eventTicketCount = eventTicketCount
                )
            }

            /**
             * Written in FIELD_NAMES order, and both values are always present because the reader
             * checks both.
             */
            override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Data2.PurchaseViaEventTicket.PurchaseUserAccount) {
                writer.y1("databaseId")
                r1.b_2.a.b(writer, customScalarAdapters, value.databaseId)

                writer.y1("eventTicketCount")
                r1.b_2.b.b(writer, customScalarAdapters, value.eventTicketCount)

            }
        }
    }

}
