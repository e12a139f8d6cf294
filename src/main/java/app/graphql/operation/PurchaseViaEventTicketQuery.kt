/*
 * Builds an operation with two mutation root fields: an optional earnSpecialOffer whose payload
 * returns the account's bonus fields, and purchaseViaEventTicket, which takes the id variable as
 * its input and returns the episode's purchase state, its series' ticket charge state and the
 * account's event ticket count. With the condition's inverted flag false, Apollo keeps
 * earnSpecialOffer when shouldEarnSpecialOffer is true and drops it when false. GraphQL runs
 * top-level mutation fields one after another in list order, so when both are sent
 * earnSpecialOffer resolves before the purchase. Lists nest bottom up, each declared above the
 * list that uses it.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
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
     * UserBonusFields are read through a UserAccount fragment, with __typename beside it so the
     * fragment can be matched.
     */
    private val userAccountTypenameSelections = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "UserAccount",
            listOf("UserAccount")
        ).selections(UserBonusFields.fields).build()
    )

    /**
     * Child of earnSpecialOffer, so these account fields appear only when that field is included.
     */
    private val userAccountSelections = listOf(
        CompiledField.Builder(
            "userAccount",
            UserAccountType.type.notNull()
        ).selections(userAccountTypenameSelections).build()
    )

    /**
     * Purchase state of the episode: five non-null flags, and rentalEndAt, the only nullable field
     * in the list.
     */
    private val purchasableSelections = listOf(
        CompiledField.Builder(
            "purchasable",
            BooleanType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "hasPurchased",
            BooleanType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "purchasableViaTicket",
            BooleanType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "hasPurchasedViaTicket",
            BooleanType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "hasPurchasedViaVideoReward",
            BooleanType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "rentalEndAt",
            DateTimeType.type
        ).build()
    )

    /**
     * Charge state of the series' ticket: isCharged and chargedAt, both declared non-null.
     */
    private val chargeSelections = listOf(
        CompiledField.Builder(
            "isCharged",
            BooleanType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "chargedAt",
            DateTimeType.type.notNull()
        ).build()
    )

    /**
     * Children of the episode's series field: id, the SeriesIdType databaseId, title and the
     * nullable ticket.
     */
    private val ticketSelections = listOf(
        CompiledField.Builder(
            "id",
            IdScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "databaseId",
            SeriesIdType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "title",
            StringScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "ticket",
            Ticket.type
        ).selections(chargeSelections).build()
    )

    /**
     * Children of the Episode fragment; the episode's databaseId is a StringScalar, unlike the
     * series' SeriesIdType databaseId.
     */
    private val purchaseInfoSelections = listOf(
        CompiledField.Builder(
            "id",
            IdScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "databaseId",
            StringScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "purchaseInfo",
            PurchaseInfoType.type.notNull()
        ).selections(purchasableSelections).build(),
        CompiledField.Builder(
            "series",
            SeriesType.seriesType.notNull()
        ).selections(ticketSelections).build()
    )

    /**
     * product is typed TicketPurchasableProduct, so the episode fields sit behind an Episode
     * fragment and come back only when __typename is Episode.
     */
    private val episodeSelections = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "Episode",
            listOf("Episode")
        ).selections(purchaseInfoSelections).build()
    )

    /**
     * Under the payload's userAccount: the account's StringScalar databaseId and its non-null
     * eventTicketCount.
     */
    private val ticketCountSelections = listOf(
        CompiledField.Builder(
            "databaseId",
            StringScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "eventTicketCount",
            IntScalar.type.notNull()
        ).build()
    )

    /**
     * Children of purchaseViaEventTicket: the product and the account, both declared non-null.
     */
    private val productSelections = listOf(
        CompiledField.Builder(
            "product",
            TicketPurchasableProduct.type.notNull()
        ).selections(episodeSelections).build(),
        CompiledField.Builder(
            "userAccount",
            UserAccountType.type.notNull()
        ).selections(ticketCountSelections).build()
    )

    /**
     * Two root fields share one operation. earnSpecialOffer is tied to the
     * "shouldEarnSpecialOffer" variable through CompiledCondition with false beside it. purchaseViaEventTicket
     * sends the "id" variable as the input's "id".
     */
    private val rootSelections = listOf(
        CompiledField.Builder(
            "earnSpecialOffer",
            EarnSpecialOfferPayloadType.earnSpecialOfferPayloadType.notNull()
        ).condition(listOf(CompiledCondition("shouldEarnSpecialOffer", false)))
            .selections(userAccountSelections).build(),
        CompiledField.Builder(
            "purchaseViaEventTicket",
            PurchaseViaEventTicketPayloadType.purchaseViaEventTicketPayloadType.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    MutationFields.inputArgumentFour
                ).value(
                    mapOf("id" to CompiledVariable("id"))
                ).build()
            )
        ).selections(productSelections).build()
    )

    val selections: List<CompiledSelection> = rootSelections
}
