/*
 * Builds the selection tree of the enableDralaTec mutation, whose payload is typed
 * EnableUnlimitedChargePayloadType. The lists nest bottom up: charge fields under ticket, ticket
 * under series, and series and userAccount under the payload root, each list declared above the
 * one that uses it. The caller supplies one variable, seriesId, and the payload returns the
 * series' ticket state plus the account fields from UnlimitedChargeSelections.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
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
    /**
     * unlimitedChargeEndAt is the only nullable field here; isCharged and chargedAt are declared
     * non-null, so chargedAt must be present in every response that contains the ticket.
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
     * Selected on the series field: the series' id, its SeriesIdType databaseId and the nullable
     * ticket with the charge fields above.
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
            "ticket",
            Ticket.type
        ).selections(chargeSelections).build()
    )

    /**
     * __typename is selected so the UserAccount fragment can be matched; databaseId sits outside
     * the fragment and is typed StringScalar.
     */
    private val userAccountSelections = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            "databaseId",
            StringScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "UserAccount",
            listOf("UserAccount")
        ).selections(UnlimitedChargeSelections.selections).build()
    )

    private val seriesSelections = listOf(
        CompiledField.Builder(
            "series",
            SeriesType.seriesType.notNull()
        ).selections(ticketSelections).build(),
        CompiledField.Builder(
            "userAccount",
            UserAccountType.type.notNull()
        ).selections(userAccountSelections).build()
    )

    /**
     * The input argument is an object literal whose only key, id, is bound to the seriesId
     * variable, so callers set seriesId and never build the input object themselves.
     */
    private val rootSelections = listOf(
        CompiledField.Builder(
            "enableDralaTec",
            EnableUnlimitedChargePayloadType.enableUnlimitedChargePayloadType.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    MutationFields.inputArgumentFourteen
                ).value(
                    mapOf("id" to CompiledVariable("seriesId"))
                ).build()
            )
        ).selections(seriesSelections).build()
    )

    val selections: List<CompiledSelection> = rootSelections
}
