package app.graphql.operation

import app.graphql.UserBonusFields
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EarnSpecialOfferPayloadType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.PurchaseInfoType
import app.cyvezo.schema.PurchaseViaEventTicketPayloadType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.Ticket
import app.cyvezo.schema.TicketPurchasableProduct
import app.cyvezo.schema.UserAccountType

/** Selections requested when purchasing an episode with an event ticket. */
object PurchaseViaEventTicketQuery {
    /**
     * __typename is fetched beside the "UserAccount"-keyed block that carries UserBonusFields.
     */
    private val userAccountTypenameSelections = listOf(
        r1.m.a_2(
            "__typename",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.n.a_2(
            "UserAccount",
            listOf("UserAccount")
        ).b(UserBonusFields.fields).a()
    )

    private val userAccountSelections = listOf(
        r1.m.a_2(
            "userAccount",
            r1.o.b(UserAccountType.getType())
        ).e(userAccountTypenameSelections).c()
    )

    /**
     * These are the same six purchase flags as in PurchaseViaTicketQuery. Keep the two lists in
     * step so both purchase paths report the same episode state.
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
     * Unlike PurchaseViaTicketQuery, this charge block does not ask for unlimitedChargeEndAt.
     */
    private val chargeSelections = listOf(
        r1.m.a_2(
            "isCharged",
            r1.o.b(BooleanType.getType())
        ).c(),
        r1.m.a_2(
            "chargedAt",
            r1.o.b(DateTimeType.getType())
        ).c()
    )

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

    /**
     * __typename is requested next to the "Episode"-keyed block, which holds all of the product's
     * purchase fields.
     */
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

    private val ticketCountSelections = listOf(
        r1.m.a_2(
            "databaseId",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.m.a_2(
            "eventTicketCount",
            r1.o.b(IntScalar.getType())
        ).c()
    )

    /**
     * userAccount is read again in the mutation response, so eventTicketCount comes back with the
     * product. databaseId identifies which account the count belongs to.
     */
    private val productSelections = listOf(
        r1.m.a_2(
            "product",
            r1.o.b(TicketPurchasableProduct.getType())
        ).e(episodeSelections).c(),
        r1.m.a_2(
            "userAccount",
            r1.o.b(UserAccountType.getType())
        ).e(ticketCountSelections).c()
    )

    /**
     * Two root fields share one operation. earnSpecialOffer is tied to the
     * "shouldEarnSpecialOffer" variable through r1.k with false beside it. purchaseViaEventTicket
     * sends the "id" variable as the input's "id".
     */
    private val rootSelections = listOf(
        r1.m.a_2(
            "earnSpecialOffer",
            r1.o.b(EarnSpecialOfferPayloadType.getType())
        ).d(listOf(r1.k("shouldEarnSpecialOffer", false)))
            .e(userAccountSelections).c(),
        r1.m.a_2(
            "purchaseViaEventTicket",
            r1.o.b(PurchaseViaEventTicketPayloadType.getType())
        ).b(
            listOf(
                r1.i.a_2(
                    MutationFields.inputArgumentFour
                ).b(
                    mapOf("id" to r1.u_2("id"))
                ).a()
            )
        ).e(productSelections).c()
    )

    val selections: List<r1.s> = rootSelections
}
