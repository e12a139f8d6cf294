/*
 * Converts the JSON data of a GraphQL response to and from a tree of Data objects: an optional
 * earnSpecialOffer wrapping a user account, and a required purchaseViaEventTicket holding a
 * product and a user account. Each nested object has its own adapter. Each fromJson loops over
 * selectName against that adapter's FIELD_NAMES, keeps values in nullable locals, then calls
 * missingField for required values that never arrived; each toJson writes the same names in a
 * fixed order. Products are polymorphic: ProductAdapter reads __typename first, sends "Episode" to
 * EpisodeAdapter and all other typenames to ProductTypenameAdapter. Ids, series ids and date-times
 * come from customScalarAdapters, so adapters for IdScalar, SeriesIdType and DateTimeType must be
 * registered there.
 */
package adapter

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
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql2.PurchaseEpisodeViaEventTicketMutation.Data
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.LoginBonusType
import app.cyvezo.schema.SeriesIdType
import app.graphql.adapter2.ImageSizeAdapter

/**
 * Top-level adapter for Data; every nested object below is reached from here through the adapters
 * it calls.
 */
object CommentItem : Adapter<Data> {
    /**
     * selectName returns an index into this list, and the when branches in fromJson are keyed on
     * those indexes, so reordering these names without renumbering the branches would put values
     * into the wrong fields.
     */
    private val FIELD_NAMES = listOf(
        "earnSpecialOffer",
        "purchaseViaEventTicket",
    )

    /**
     * Reads field names straight away without calling beginObject, so the caller must already be
     * inside the data object; the nested adapters get that from obj(false), which opens and closes
     * the object around them.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        // Both locals stay null until their name is read; if a name appears twice, the later value
        // overwrites the earlier one.
        var _earnSpecialOffer: Data.EarnSpecialOffer? = null
        var _purchaseViaEventTicket: Data.PurchaseViaEventTicket? = null
        // Fields may arrive in any order; the loop ends as soon as selectName returns an index
        // with no branch, which is how it stops at the end of the object.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(false) wraps UserAccountAdapter so the nested object's braces are consumed
                // around it, and nullable() turns a JSON null into a null EarnSpecialOffer instead
                // of trying to read an object.
                0 -> _earnSpecialOffer = UserAccountAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // No nullable() here, so a JSON null for purchaseViaEventTicket is not read as a
                // null value; only an object is accepted.
                1 -> _purchaseViaEventTicket = PurchaseViaEventTicketAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Copied into a val so that, after the missingField call below, which throws and never
        // returns, the compiler treats it as non-null when building Data.
        val purchaseViaEventTicket = _purchaseViaEventTicket

        // Only purchaseViaEventTicket is checked here. earnSpecialOffer gets no check, so a
        // response without it still builds Data.
        if (purchaseViaEventTicket == null) {
            missingField(reader, "purchaseViaEventTicket")
        }
        // earnSpecialOffer is optional and may stay null
        return Data(
            _earnSpecialOffer,
            purchaseViaEventTicket
        )
    }

    /**
     * Writes names only, so the caller must have opened the enclosing object; names come out in
     * the same order as FIELD_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("earnSpecialOffer")
        // A null earnSpecialOffer is still written, as the name followed by JSON null, through the
        // nullable() wrapper.
        UserAccountAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.earnSpecialOffer)

        writer.name("purchaseViaEventTicket")
        PurchaseViaEventTicketAdapter.obj(false).toJson(writer, customScalarAdapters, value.purchaseViaEventTicket)

    }

    /**
     * Adapter for the earnSpecialOffer object, whose only field, userAccount, is required.
     */
    private object UserAccountAdapter : Adapter<Data.EarnSpecialOffer> {
        private val FIELD_NAMES = listOf(
            "userAccount",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.EarnSpecialOffer {
            var _userAccount: Data.EarnSpecialOffer.UserAccount? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // Not wrapped in nullable(), so userAccount must be a JSON object; null is not
                    // taken as a value.
                    0 -> _userAccount = UserAccountInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            val userAccount = _userAccount

            // missingField throws, naming the field, so an earnSpecialOffer object without
            // userAccount fails the whole parse rather than yielding a partial result.
            if (userAccount == null) {
                missingField(reader, "userAccount")
            }
            return Data.EarnSpecialOffer(
                userAccount
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.EarnSpecialOffer) {
            writer.name("userAccount")
            UserAccountInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.userAccount)

        }

        /**
         * Reads the user account under earnSpecialOffer: four required fields plus an optional
         * nextLoginBonus.
         */
        private object UserAccountInfoAdapter : Adapter<Data.EarnSpecialOffer.UserAccount> {
            private val FIELD_NAMES = listOf(
                "__typename",
                "databaseId",
                "isSpecialOfferAvailable",
                "nextLoginBonus",
                "eventTicketCount",
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.EarnSpecialOffer.UserAccount {
                var _typename: String? = null
                var _databaseId: String? = null
                var _isSpecialOfferAvailable: Boolean? = null
                var _nextLoginBonus: Data.EarnSpecialOffer.UserAccount.NextLoginBonus? = null
                var _eventTicketCount: Int? = null
                // For example,
                // {"__typename":"User","databaseId":"42","isSpecialOfferAvailable":true,"eventTicketCount":3}
                // fills four locals, leaves _nextLoginBonus null, passes every check and builds a
                // UserAccount with nextLoginBonus = null.
                while (true) {
                    when (reader.selectName(FIELD_NAMES)) {
                        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> _isSpecialOfferAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        // nullable() means both a JSON null and an absent nextLoginBonus leave the
                        // local null, and neither is treated as an error.
                        3 -> _nextLoginBonus = NextLoginBonusAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                        // IntAdapter reads eventTicketCount as a Kotlin Int.
                        4 -> _eventTicketCount = IntAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The checks run in this order: __typename, databaseId, isSpecialOfferAvailable,
                // eventTicketCount. The first missing one throws, so an object lacking both
                // databaseId and eventTicketCount reports databaseId.
                val typename = _typename

                if (typename == null) {
                    missingField(reader, "__typename")
                }
                val databaseId = _databaseId

                if (databaseId == null) {
                    missingField(reader, "databaseId")
                }
                val isSpecialOfferAvailable = _isSpecialOfferAvailable

                if (isSpecialOfferAvailable == null) {
                    missingField(reader, "isSpecialOfferAvailable")
                }
                val eventTicketCount = _eventTicketCount

                if (eventTicketCount == null) {
                    missingField(reader, "eventTicketCount")
                }
                // nextLoginBonus is passed from the nullable local directly, since it has no
                // required check.
                return Data.EarnSpecialOffer.UserAccount(
                    __typename = typename,
                    databaseId = databaseId,
                    isSpecialOfferAvailable = isSpecialOfferAvailable,
                    nextLoginBonus = _nextLoginBonus,
                    eventTicketCount = eventTicketCount
                )
            }

            /**
             * All five names are always written, nextLoginBonus included, as JSON null when it is
             * null.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.EarnSpecialOffer.UserAccount) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                writer.name("databaseId")
                StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)

                writer.name("isSpecialOfferAvailable")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isSpecialOfferAvailable)

                writer.name("nextLoginBonus")
                NextLoginBonusAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.nextLoginBonus)

                writer.name("eventTicketCount")
                IntAdapter.toJson(writer, customScalarAdapters, value.eventTicketCount)

            }

            /**
             * Reads nextLoginBonus; once the object is present, both of its fields are required.
             */
            private object NextLoginBonusAdapter : Adapter<Data.EarnSpecialOffer.UserAccount.NextLoginBonus> {
                private val FIELD_NAMES = listOf(
                    "type",
                    "isVisitorReceived",
                )

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.EarnSpecialOffer.UserAccount.NextLoginBonus {
                    var _type: LoginBonusType? = null
                    var _isVisitorReceived: Boolean? = null
                    while (true) {
                        when (reader.selectName(FIELD_NAMES)) {
                            // The "type" value is read through ImageSizeAdapter into a
                            // LoginBonusType. toJson writes it with the same adapter, so a read
                            // followed by a write uses one conversion in both directions.
                            0 -> _type = ImageSizeAdapter.fromJson(reader, customScalarAdapters)
                            1 -> _isVisitorReceived = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // type is checked before isVisitorReceived, so when both are missing the error
                    // names type.
                    val type = _type

                    if (type == null) {
                        missingField(reader, "type")
                    }
                    val isVisitorReceived = _isVisitorReceived

                    if (isVisitorReceived == null) {
                        missingField(reader, "isVisitorReceived")
                    }
                    return Data.EarnSpecialOffer.UserAccount.NextLoginBonus(
                        type = type,
                        isVisitorReceived = isVisitorReceived
                    )
                }

                /**
                 * Writes type then isVisitorReceived, matching the FIELD_NAMES order.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.EarnSpecialOffer.UserAccount.NextLoginBonus) {
                    writer.name("type")
                    ImageSizeAdapter.toJson(writer, customScalarAdapters, value.type)

                    writer.name("isVisitorReceived")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisitorReceived)

                }
            }
        }
    }

    /**
     * Reads purchaseViaEventTicket, which needs both a product and a user account.
     */
    private object PurchaseViaEventTicketAdapter : Adapter<Data.PurchaseViaEventTicket> {
        private val FIELD_NAMES = listOf(
            "product",
            "userAccount",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.PurchaseViaEventTicket {
            var _product: Data.PurchaseViaEventTicket.Product? = null
            var _userAccount: Data.PurchaseViaEventTicket.UserAccount? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // ProductAdapter decides between an episode and another product shape from the
                    // product's __typename.
                    0 -> _product = ProductAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    // Uses PurchaseUserAccountAdapter, not the user account adapter under
                    // earnSpecialOffer; this shape carries only databaseId and eventTicketCount.
                    1 -> _userAccount = PurchaseUserAccountAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            val product = _product

            // product is checked before userAccount, so when both are missing the error names
            // product.
            if (product == null) {
                missingField(reader, "product")
            }
            val userAccount = _userAccount

            if (userAccount == null) {
                missingField(reader, "userAccount")
            }
            return Data.PurchaseViaEventTicket(
                product = product,
                userAccount = userAccount
            )
        }

        /**
         * Writes product, then userAccount; the product's shape is chosen by ProductAdapter.toJson
         * from the value's Kotlin type.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.PurchaseViaEventTicket) {
            writer.name("product")
            ProductAdapter.obj(false).toJson(writer, customScalarAdapters, value.product)

            writer.name("userAccount")
            PurchaseUserAccountAdapter.obj(false).toJson(writer, customScalarAdapters, value.userAccount)

        }

        /**
         * Not an Adapter itself; it is reached only through ProductAdapter, which passes in the
         * typename it already read.
         */
        object EpisodeAdapter {
            /**
             * __typename stays in this list, so if the loop meets __typename in the object, that
             * value replaces the prefetched one.
             */
            private val FIELD_NAMES = listOf(
                "__typename",
                "id",
                "databaseId",
                "purchaseInfo",
                "series",
            )

            /**
             * _typename starts from prefetchTypeName, the value ProductAdapter already read, so
             * the result has a typename even if the loop does not meet __typename again.
             */
            fun readEpisode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, prefetchTypeName: String): Data.PurchaseViaEventTicket.Product.EpisodeProduct {
                var _typename: String? = prefetchTypeName
                var _id: Id? = null
                var _databaseId: String? = null
                var _purchaseInfo: Data.PurchaseViaEventTicket.Product.EpisodeProduct.PurchaseInfo? = null
                var _series: Data.PurchaseViaEventTicket.Product.EpisodeProduct.Series? = null
                while (true) {
                    when (reader.selectName(FIELD_NAMES)) {
                        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // The id comes from the adapter registered for IdScalar.type in
                        // customScalarAdapters; the cast to Id? depends on that adapter producing
                        // an Id.
                        1 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters) as Id?
                        2 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                        // purchaseInfo and series are not wrapped in nullable(), so each must be a
                        // JSON object.
                        3 -> _purchaseInfo = PurchaseInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
                        4 -> _series = SeriesAdapter.obj(false).fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The five checks run in order: __typename, id, databaseId, purchaseInfo, series.
                // The first one found missing throws, naming that field.
                val typename = _typename

                if (typename == null) {
                    missingField(reader, "__typename")
                }
                val id = _id

                if (id == null) {
                    missingField(reader, "id")
                }
                val databaseId = _databaseId

                if (databaseId == null) {
                    missingField(reader, "databaseId")
                }
                val purchaseInfo = _purchaseInfo

                if (purchaseInfo == null) {
                    missingField(reader, "purchaseInfo")
                }
                val series = _series

                if (series == null) {
                    missingField(reader, "series")
                }
                return Data.PurchaseViaEventTicket.Product.EpisodeProduct(
                    __typename = typename,
                    id = id,
                    databaseId = databaseId,
                    purchaseInfo = purchaseInfo,
                    series = series
                )
            }

            /**
             * Writes __typename first and then the other fields in FIELD_NAMES order, so output
             * from here can be read back by readEpisode.
             */
            fun writeEpisode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.PurchaseViaEventTicket.Product.EpisodeProduct) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                writer.name("id")
                // Uses the same registered IdScalar adapter as readEpisode, so ids round-trip only
                // if that adapter's read and write agree.
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

                writer.name("databaseId")
                StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)

                writer.name("purchaseInfo")
                PurchaseInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.purchaseInfo)

                writer.name("series")
                SeriesAdapter.obj(false).toJson(writer, customScalarAdapters, value.series)

            }

            /**
             * Reads an episode's purchase flags: five required booleans and an optional
             * rentalEndAt.
             */
            private object PurchaseInfoAdapter : Adapter<Data.PurchaseViaEventTicket.Product.EpisodeProduct.PurchaseInfo> {
                private val FIELD_NAMES = listOf(
                    "purchasable",
                    "hasPurchased",
                    "purchasableViaTicket",
                    "hasPurchasedViaTicket",
                    "hasPurchasedViaVideoReward",
                    "rentalEndAt",
                )

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.PurchaseViaEventTicket.Product.EpisodeProduct.PurchaseInfo {
                    var _purchasable: Boolean? = null
                    var _hasPurchased: Boolean? = null
                    var _purchasableViaTicket: Boolean? = null
                    var _hasPurchasedViaTicket: Boolean? = null
                    var _hasPurchasedViaVideoReward: Boolean? = null
                    var _rentalEndAt: ZonedDateTime? = null
                    while (true) {
                        when (reader.selectName(FIELD_NAMES)) {
                            0 -> _purchasable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            1 -> _hasPurchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            2 -> _purchasableViaTicket = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            3 -> _hasPurchasedViaTicket = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            4 -> _hasPurchasedViaVideoReward = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            // The DateTimeType adapter is wrapped in nullable(), so a JSON null or
                            // an absent rentalEndAt gives null without an error.
                            5 -> _rentalEndAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Only the five booleans are checked, in FIELD_NAMES order; rentalEndAt may
                    // stay null.
                    val purchasable = _purchasable

                    if (purchasable == null) {
                        missingField(reader, "purchasable")
                    }
                    val hasPurchased = _hasPurchased

                    if (hasPurchased == null) {
                        missingField(reader, "hasPurchased")
                    }
                    val purchasableViaTicket = _purchasableViaTicket

                    if (purchasableViaTicket == null) {
                        missingField(reader, "purchasableViaTicket")
                    }
                    val hasPurchasedViaTicket = _hasPurchasedViaTicket

                    if (hasPurchasedViaTicket == null) {
                        missingField(reader, "hasPurchasedViaTicket")
                    }
                    val hasPurchasedViaVideoReward = _hasPurchasedViaVideoReward

                    if (hasPurchasedViaVideoReward == null) {
                        missingField(reader, "hasPurchasedViaVideoReward")
                    }
                    return Data.PurchaseViaEventTicket.Product.EpisodeProduct.PurchaseInfo(
                        purchasable = purchasable,
                        hasPurchased = hasPurchased,
                        purchasableViaTicket = purchasableViaTicket,
                        hasPurchasedViaTicket = hasPurchasedViaTicket,
                        hasPurchasedViaVideoReward = hasPurchasedViaVideoReward,
                        rentalEndAt = _rentalEndAt
                    )
                }

                /**
                 * rentalEndAt is always written, as JSON null when absent, after the five
                 * booleans.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.PurchaseViaEventTicket.Product.EpisodeProduct.PurchaseInfo) {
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

                    writer.name("rentalEndAt")
                    customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable().toJson(writer, customScalarAdapters, value.rentalEndAt)

                }
            }

            /**
             * Reads the episode's series: id, databaseId and title are required, ticket is
             * optional.
             */
            private object SeriesAdapter : Adapter<Data.PurchaseViaEventTicket.Product.EpisodeProduct.Series> {
                private val FIELD_NAMES = listOf(
                    "id",
                    "databaseId",
                    "title",
                    "ticket",
                )

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.PurchaseViaEventTicket.Product.EpisodeProduct.Series {
                    var _id: Id? = null
                    var _databaseId: SeriesId? = null
                    var _title: String? = null
                    var _ticket: Data.PurchaseViaEventTicket.Product.EpisodeProduct.Series.Ticket? = null
                    while (true) {
                        when (reader.selectName(FIELD_NAMES)) {
                            // Like the episode id, the series id goes through the IdScalar adapter
                            // and is cast to Id?.
                            0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters) as Id?
                            1 -> _databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                            2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                            // ticket is nullable, so a series without a ticket, or with "ticket":
                            // null, still builds.
                            3 -> _ticket = SeriesTicketAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Checks run id, databaseId, title; ticket is left unchecked.
                    val id = _id

                    if (id == null) {
                        missingField(reader, "id")
                    }
                    val databaseId = _databaseId

                    if (databaseId == null) {
                        missingField(reader, "databaseId")
                    }
                    val title = _title

                    if (title == null) {
                        missingField(reader, "title")
                    }
                    return Data.PurchaseViaEventTicket.Product.EpisodeProduct.Series(
                        id = id,
                        databaseId = databaseId,
                        title = title,
                        ticket = _ticket
                    )
                }

                /**
                 * Writes all four names, ticket as JSON null when absent, using the same scalar
                 * adapters as fromJson.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.PurchaseViaEventTicket.Product.EpisodeProduct.Series) {
                    writer.name("id")
                    customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

                    writer.name("databaseId")
                    customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)

                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)

                    writer.name("ticket")
                    SeriesTicketAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.ticket)

                }

                /**
                 * Reads a series ticket; once the ticket object is present, both isCharged and
                 * chargedAt must be set.
                 */
                private object SeriesTicketAdapter : Adapter<Data.PurchaseViaEventTicket.Product.EpisodeProduct.Series.Ticket> {
                    private val FIELD_NAMES = listOf(
                        "isCharged",
                        "chargedAt",
                    )

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.PurchaseViaEventTicket.Product.EpisodeProduct.Series.Ticket {
                        var _isCharged: Boolean? = null
                        var _chargedAt: ZonedDateTime? = null
                        while (true) {
                            when (reader.selectName(FIELD_NAMES)) {
                                0 -> _isCharged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                // Unlike rentalEndAt, chargedAt has no nullable() wrapper, so it
                                // must be a value the DateTimeType adapter can read.
                                1 -> _chargedAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // isCharged is checked before chargedAt, so when both are missing the
                        // error names isCharged.
                        val isCharged = _isCharged

                        if (isCharged == null) {
                            missingField(reader, "isCharged")
                        }
                        val chargedAt = _chargedAt

                        if (chargedAt == null) {
                            missingField(reader, "chargedAt")
                        }
                        return Data.PurchaseViaEventTicket.Product.EpisodeProduct.Series.Ticket(
                            isCharged = isCharged,
                            chargedAt = chargedAt
                        )
                    }

                    /**
                     * Writes isCharged, then chargedAt, through the same Boolean and DateTimeType
                     * adapters used for reading.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.PurchaseViaEventTicket.Product.EpisodeProduct.Series.Ticket) {
                        writer.name("isCharged")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.isCharged)

                        writer.name("chargedAt")
                        customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.chargedAt)

                    }
                }
            }
        }

        /**
         * Fallback reader and writer for product types other than "Episode"; the result keeps only
         * the typename, so a product of typename "Bundle" becomes OtherProduct("Bundle").
         */
        object ProductTypenameAdapter {
            private val FIELD_NAMES = listOf(
                "__typename",
            )

            /**
             * Starts from the prefetched typename and replaces it only if the loop meets
             * __typename again; no other field of the product is stored.
             */
            fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, prefetchTypeName: String): Data.PurchaseViaEventTicket.Product.OtherProduct {
                var _typename: String? = prefetchTypeName
                while (true) {
                    when (reader.selectName(FIELD_NAMES)) {
                        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                val typename = _typename

                if (typename == null) {
                    missingField(reader, "__typename")
                }
                return Data.PurchaseViaEventTicket.Product.OtherProduct(
                    __typename = typename
                )
            }

            /**
             * Writes only __typename, since an OtherProduct holds nothing else.
             */
            fun writeTypename(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.PurchaseViaEventTicket.Product.OtherProduct) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            }
        }

        // Picks the product shape from its __typename: "Episode" carries full fields, anything else only the typename.
        private object ProductAdapter : Adapter<Data.PurchaseViaEventTicket.Product> {
            /**
             * Reads the product's __typename before any field loop runs, then passes it to the
             * chosen reader so that reader starts with the typename already set.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.PurchaseViaEventTicket.Product {
                val prefetchTypeName: String
                prefetchTypeName = reader.readTypename()
                // The match is exact and case-sensitive: "Episode" gives an EpisodeProduct, and
                // any other string, such as "episode", gives an OtherProduct.
                return when (prefetchTypeName) {
                    "Episode" -> EpisodeAdapter.readEpisode(reader, customScalarAdapters, prefetchTypeName)
                    else -> ProductTypenameAdapter.readTypename(reader, customScalarAdapters, prefetchTypeName)
                }
            }

            /**
             * Chooses the writer from the value's Kotlin type, not its __typename, so an
             * EpisodeProduct is always written with all episode fields whatever typename it holds.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.PurchaseViaEventTicket.Product) {
                when (value) {
                    is Data.PurchaseViaEventTicket.Product.EpisodeProduct -> EpisodeAdapter.writeEpisode(writer, customScalarAdapters, value)
                    is Data.PurchaseViaEventTicket.Product.OtherProduct -> ProductTypenameAdapter.writeTypename(writer, customScalarAdapters, value)
                }
            }
        }

        /**
         * Reads the user account returned under purchaseViaEventTicket; both of its fields are
         * required.
         */
        private object PurchaseUserAccountAdapter : Adapter<Data.PurchaseViaEventTicket.UserAccount> {
            private val FIELD_NAMES = listOf(
                "databaseId",
                "eventTicketCount",
            )

            /**
             * Same loop-then-check pattern as the other adapters, with databaseId checked before
             * eventTicketCount.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.PurchaseViaEventTicket.UserAccount {
                var _databaseId: String? = null
                var _eventTicketCount: Int? = null
                while (true) {
                    when (reader.selectName(FIELD_NAMES)) {
                        0 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> _eventTicketCount = IntAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                val databaseId = _databaseId

                if (databaseId == null) {
                    missingField(reader, "databaseId")
                }
                val eventTicketCount = _eventTicketCount

                if (eventTicketCount == null) {
                    missingField(reader, "eventTicketCount")
                }
                return Data.PurchaseViaEventTicket.UserAccount(
                    databaseId = databaseId,
                    eventTicketCount = eventTicketCount
                )
            }

            /**
             * Writes databaseId, then eventTicketCount, matching FIELD_NAMES.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.PurchaseViaEventTicket.UserAccount) {
                writer.name("databaseId")
                StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)

                writer.name("eventTicketCount")
                IntAdapter.toJson(writer, customScalarAdapters, value.eventTicketCount)

            }
        }
    }

}
