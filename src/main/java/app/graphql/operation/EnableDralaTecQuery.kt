package app.graphql.operation

import app.graphql.UnlimitedChargeSelections
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EnableUnlimitedChargePayloadType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.Ticket
import app.cyvezo.schema.UserAccountType

/** Selections requested when enabling the unlimited charge ticket of a series. */
object EnableDralaTecQuery {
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
     * Unlike the purchase queries, no title is requested here. Only the ids and the ticket charge
     * state come back.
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
            "ticket",
            Ticket.getType()
        ).e(chargeSelections).c()
    )

    /**
     * databaseId is requested outside the "UserAccount"-keyed block, next to __typename, so it is
     * returned regardless of what that block holds.
     */
    private val userAccountSelections = listOf(
        r1.m.a_2(
            "__typename",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.m.a_2(
            "databaseId",
            r1.o.b(StringScalar.getType())
        ).c(),
        r1.n.a_2(
            "UserAccount",
            listOf("UserAccount")
        ).b(UnlimitedChargeSelections.selections).a()
    )

    private val seriesSelections = listOf(
        r1.m.a_2(
            "series",
            r1.o.b(SeriesType.getType())
        ).e(ticketSelections).c(),
        r1.m.a_2(
            "userAccount",
            r1.o.b(UserAccountType.getType())
        ).e(userAccountSelections).c()
    )

    /**
     * The input key is "id", but its value comes from the "seriesId" variable, so callers pass the
     * series id under that name.
     */
    private val rootSelections = listOf(
        r1.m.a_2(
            "enableDralaTec",
            r1.o.b(EnableUnlimitedChargePayloadType.getType())
        ).b(
            listOf(
                r1.i.a_2(
                    MutationFields.inputArgumentFourteen
                ).b(
                    mapOf("id" to r1.u_2("seriesId"))
                ).a()
            )
        ).e(seriesSelections).c()
    )

    val selections: List<r1.s> = rootSelections
}
