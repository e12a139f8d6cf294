package app.graphql.operation

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.PurchaseInfoType
import app.cyvezo.schema.PurchaseViaTicketPayloadType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.Ticket
import app.cyvezo.schema.TicketPurchasableProduct

/** Selections requested when purchasing an episode with a ticket. */
object PurchaseViaTicketQuery {
    /**
     * This mirrors purchasableSelections in PurchaseViaEventTicketQuery, so both purchase
     * responses report the same six fields.
     */
    private val purchasableSelections = listOf(
        r1.m.a_2(
            "purchasable",
            r1.o.b(BooleanType.getType())
        ).c(),
        r1.m.a_2(
            "hasPurchased",
            r1.o.b(BooleanType.getType())
        ).c(),
        r1.m.a_2(
            "purchasableViaTicket",
            r1.o.b(BooleanType.getType())
        ).c(),
        r1.m.a_2(
            "hasPurchasedViaTicket",
            r1.o.b(BooleanType.getType())
        ).c(),
        r1.m.a_2(
            "hasPurchasedViaVideoReward",
            r1.o.b(BooleanType.getType())
        ).c(),
        r1.m.a_2(
            "rentalEndAt",
            DateTimeType.getType()
        ).c()
    )

    /**
     * unlimitedChargeEndAt is read with isCharged and chargedAt, so the mutation response carries
     * the whole ticket charge state.
     */
    private val chargeSelections = listOf(
        r1.m.a_2(
            "isCharged",
            r1.o.b(BooleanType.getType())
        ).c(),
        r1.m.a_2(
            "chargedAt",
            r1.o.b(DateTimeType.getType())
        ).c(),
        r1.m.a_2(
            "unlimitedChargeEndAt",
            DateTimeType.getType()
        ).c()
    )

    /**
     * Declared before purchaseInfoSelections, which nests it under "series", because object
     * properties initialize top to bottom.
     */
    private val ticketSelections = listOf(
        r1.m.a_2(
            "id",
            r1.o.b(IdScalar.getType())
        ).c(),
        r1.m.a_2(
            "databaseId",
            r1.o.b(SeriesIdType.getType())
        ).c(),
        r1.m.a_2(
            "title",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.m.a_2(
            "ticket",
            Ticket.getType()
        ).e(chargeSelections).c()
    )

    private val purchaseInfoSelections = listOf(
        r1.m.a_2(
            "id",
            r1.o.b(IdScalar.getType())
        ).c(),
        r1.m.a_2(
            "databaseId",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.m.a_2(
            "purchaseInfo",
            r1.o.b(PurchaseInfoType.getType())
        ).e(purchasableSelections).c(),
        r1.m.a_2(
            "series",
            r1.o.b(SeriesType.getType())
        ).e(ticketSelections).c()
    )

    private val episodeSelections = listOf(
        r1.m.a_2(
            "__typename",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.n.a_2(
            "Episode",
            listOf("Episode")
        ).b(purchaseInfoSelections).a()
    )

    private val productSelections = listOf(
        r1.m.a_2(
            "product",
            r1.o.b(TicketPurchasableProduct.getType())
        ).e(episodeSelections).c()
    )

    /**
     * The mutation input gets a single "id" key, filled from the "id" variable, which the caller
     * must supply.
     */
    private val rootSelections = listOf(
        r1.m.a_2(
            "purchaseViaTicket",
            r1.o.b(PurchaseViaTicketPayloadType.getType())
        ).b(
            listOf(
                r1.i.a_2(
                    MutationFields.inputArgumentThree
                ).b(
                    mapOf("id" to r1.u_2("id"))
                ).a()
            )
        ).e(productSelections).c()
    )

    val selections: List<r1.s> = rootSelections
}
