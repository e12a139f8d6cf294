/*
 * Builds the selection tree of the purchaseViaTicket mutation, whose single argument is an input
 * object with id bound to the id variable. The payload's product is read through an Episode
 * fragment down to the episode's purchase flags and rental end and its series' ticket charge
 * state. Lists nest bottom up, each declared above the list that uses it, because object
 * properties initialize in order, and selections exposes the root list.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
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
     * Five non-null purchase flags plus rentalEndAt, the only nullable field in the list.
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
     * Ticket charge state: unlimitedChargeEndAt is nullable, while isCharged and chargedAt are
     * declared non-null.
     */
    private val chargeSelections = listOf(
        CompiledField.Builder(
            "isCharged",
            BooleanType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "chargedAt",
            DateTimeType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "unlimitedChargeEndAt",
            DateTimeType.type
        ).build()
    )

    /**
     * Children of the series field: the series' id, its SeriesIdType databaseId, title and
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
     * Children of the Episode fragment: the episode's id, its StringScalar databaseId, and the
     * non-null purchaseInfo and series objects.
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
     * product is typed TicketPurchasableProduct, so episode fields sit behind a fragment whose
     * type condition is Episode; __typename decides whether it applies, and for any other type
     * only __typename comes back.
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
     * The payload's only child is product, declared non-null.
     */
    private val productSelections = listOf(
        CompiledField.Builder(
            "product",
            TicketPurchasableProduct.type.notNull()
        ).selections(episodeSelections).build()
    )

    /**
     * The caller passes only the id variable; the input object holding it under id is assembled
     * here through MutationFields.inputArgumentThree.
     */
    private val rootSelections = listOf(
        CompiledField.Builder(
            "purchaseViaTicket",
            PurchaseViaTicketPayloadType.purchaseViaTicketPayloadType.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    MutationFields.inputArgumentThree
                ).value(
                    mapOf("id" to CompiledVariable("id"))
                ).build()
            )
        ).selections(productSelections).build()
    )

    val selections: List<CompiledSelection> = rootSelections
}
