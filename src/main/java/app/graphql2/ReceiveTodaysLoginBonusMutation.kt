/*
 * Builds an Apollo mutation with no variables that claims today's login bonus. It reads back the
 * bonus received and the account's current bonus period. The document text carries the operation
 * followed by its two fragments, and ReceiveTodaysLoginBonusAdapter parses the response into
 * Data2. The nested response classes implement Payment and Campaign, so view code can use them
 * directly. Getters map the response field names onto the names those interfaces use. The class
 * holds no state, so equality depends only on the runtime class, and hashCode follows the same
 * rule to stay consistent with equals.
 */
package app.graphql2

import app.graphql.adapter.ReceiveTodaysLoginBonusAdapter
import app.viewmodel.Campaign
import app.viewmodel.Payment
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import app.graphql.operation.LoginBonusMutation as ReceiveTodaysLoginBonusSelections
import app.cyvezo.schema.LoginBonusType
import app.cyvezo.schema.MutationFields
import com.apollographql.apollo.api.json.JsonWriter
import java.time.ZonedDateTime

class ReceiveTodaysLoginBonusMutation : Mutation<ReceiveTodaysLoginBonusMutation.Data2> {
    override fun document(): String = Document.document()

    override fun adapter(): Adapter<Data2> = ReceiveTodaysLoginBonusAdapter.obj()

    override fun id(): String = "66908e64808c61ff9c7ec6f83b01be43fc7f93f6244f82e5a193924cf4a7a543"

    /**
     * Any two instances of this class are equal, because there are no fields to compare. For
     * example, ReceiveTodaysLoginBonusMutation() == ReceiveTodaysLoginBonusMutation() is true.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class == ReceiveTodaysLoginBonusMutation::class

    /**
     * Hashing the class object gives every instance the same hash, which matches equals.
     */
    override fun hashCode(): Int = this::class.hashCode()

    // This mutation has no variables to write.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}

    override fun name() = "ReceiveTodaysLoginBonus"
    /**
     * The selections come from LoginBonusMutation.mutationFields, imported under this operation's
     * name.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationFields.mutationType)
            .selections(ReceiveTodaysLoginBonusSelections.mutationFields)
            .build()

    companion object Document {
        // Each fragment spread is preceded by __typename, which fills the __typename fields of the
        // nested classes. Both fragments are appended after the operation in one string.
        fun document() =
            "mutation ReceiveTodaysLoginBonus { receiveTodaysLoginBonus { receivedLoginBonus { __typename ...LoginBonusItem } userAccount { currentLoginBonusPeriod { __typename ...LoginBonusPeriod } } } }  fragment LoginBonusItem on LoginBonus { number type amount isVisitorReceived }  fragment LoginBonusPeriod on LoginBonusPeriod { title subtitle startAt endAt loginBonuses { __typename ...LoginBonusItem } }"
    }

    data class Data2(val receiveTodaysLoginBonus: ReceiveTodaysLoginBonus) :
        Mutation.Data {

        /**
         * receivedLoginBonus is nullable, so a response without a bonus still parses, while
         * userAccount must always be present.
         */
        data class ReceiveTodaysLoginBonus(
            val receivedLoginBonus: ReceivedLoginBonus?, val userAccount: UserAccount
        ) {
            /**
             * These fields match the LoginBonusItem fragment plus __typename, and number, type and
             * amount satisfy Payment.
             */
            data class ReceivedLoginBonus(
                val __typename: String,
                override val number: Int,
                override val type: LoginBonusType,
                override val amount: Int,
                val isVisitorReceived: Boolean
            ) : Payment {
                /** A bonus the visitor has received counts as paid. */
                override val isPaid: Boolean get() = isVisitorReceived

                companion object
            }

            /**
             * currentLoginBonusPeriod is nullable, so the account may come back with no active
             * period.
             */
            data class UserAccount(val currentLoginBonusPeriod: CurrentLoginBonusPeriod?) {
                data class CurrentLoginBonusPeriod(
                    val __typename: String,
                    override val title: String,
                    val subtitle: String,
                    val startAt: ZonedDateTime,
                    val endAt: ZonedDateTime,
                    val loginBonuses: List<LoginBonuse>
                ) : Campaign {
                    // The Campaign view reads subtitle, startAt, endAt and loginBonuses under its
                    // own names, as LoginBonusDialogQuery's period does.
                    override val description: String get() = subtitle
                    override val startDate: ZonedDateTime get() = startAt
                    override val endDate: ZonedDateTime get() = endAt
                    /**
                     * The items getter returns the parsed loginBonuses list itself, so Campaign
                     * consumers see the entries in response order.
                     */
                    override val items: List<LoginBonuse> get() = loginBonuses

                    companion object

                    /**
                     * This class has the same shape as ReceivedLoginBonus. It also implements
                     * Campaign.CampaignItem so it can serve as an entry of the period's items.
                     */
                    data class LoginBonuse(
                        val __typename: String,
                        override val number: Int,
                        override val type: LoginBonusType,
                        override val amount: Int,
                        val isVisitorReceived: Boolean
                    ) : Payment, Campaign.CampaignItem {
                        /**
                         * This uses the same rule as the received bonus: isPaid is true exactly
                         * when isVisitorReceived is true.
                         */
                        override val isPaid: Boolean get() = isVisitorReceived

                        companion object
                    }
                }
            }
        }
    }
}
