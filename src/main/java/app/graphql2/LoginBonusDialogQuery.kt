/*
 * Defines the variable-free LoginBonusDialog query for Apollo and the typed result it is parsed
 * into. Apollo takes the operation name, document text, id and compiled root field from this
 * class, writes no variables, and decodes the response through LoginBonusQueryAdapter into Data2.
 * Data2 holds the account's current login bonus period. That period implements Campaign and its
 * bonuses implement Payment and Campaign.CampaignItem, so view code can read the parsed response
 * directly.
 */
package app.graphql2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.LoginBonusType
import app.cyvezo.schema.QueryType
import app.graphql.adapter.LoginBonusQueryAdapter
import app.graphql.operation.LoginBonusPeriodSelections
import app.viewmodel.Campaign
import app.viewmodel.Payment
import java.time.ZonedDateTime

class LoginBonusDialogQuery : Query<LoginBonusDialogQuery.Data2> {
    override fun name(): String {
        return "LoginBonusDialog"
    }

    // Query document
    override fun document(): String {
        return QUERY_DOCUMENT
    }

    // Root field of the response with its selections
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            "data",
            QueryType.queryType
        )
            .selections(LoginBonusPeriodSelections.selections)
            .build()
    }

    // Adapter for the response data
    override fun adapter(): Adapter<Data2> {
        // obj(false) wraps the adapter as an object adapter that reads straight from the stream
        // without first buffering the object.
        return LoginBonusQueryAdapter.obj(false);
    }

    // The query has no variables to write
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
    }

    // Operation id
    override fun id(): String {
        return "3ac0143899d78c639a07c82a30079a7b90e65bc38c2a2cb63316aef179225b25"
    }

    /**
     * With no variables, every instance describes the same request, so equality depends only on
     * the runtime class; hashCode below uses the class's hash so that it agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == LoginBonusDialogQuery::class.java;
    }

    override fun hashCode(): Int {
        return LoginBonusDialogQuery::class.hashCode()
    }

    data class Data2(
        val userAccount: UserAccount
    ) : Query.Data {

        data class UserAccount(
            val currentLoginBonusPeriod: CurrentLoginBonusPeriod?
        ) {

            /**
             * Null when the response has no current period. Campaign is satisfied by mapping
             * fields: description reads subtitle, startDate reads startAt, endDate reads endAt and
             * items reads loginBonuses, while title overrides the interface directly.
             */
            data class CurrentLoginBonusPeriod(
                val __typename: String,
                override val title: String,
                val subtitle: String,
                val startAt: ZonedDateTime,
                val endAt: ZonedDateTime,
                val loginBonuses: List<LoginBonuse>
            ) : Campaign {

                override val description: String
                    get() = subtitle

                override val startDate: ZonedDateTime
                    get() = startAt

                override val endDate: ZonedDateTime
                    get() = endAt

                override val items: List<LoginBonuse>
                    get() = loginBonuses

                companion object {
                    /**
                     * Returns the receiver typed as a nullable Campaign, so callers can treat a
                     * present period and an absent one the same way.
                     */
                    fun CurrentLoginBonusPeriod.toNullable(): Campaign? {
                    if (this is CurrentLoginBonusPeriod) {
                        return this
                    } else {
                        return null
                    }
                }
                }


                /**
                 * One bonus within the period; number, type and amount fill the Payment and
                 * Campaign.CampaignItem members, and isVisitorReceived is kept to back isPaid.
                 */
                data class LoginBonuse(
                    val __typename: String,
                    override val number: Int,
                    override val type: LoginBonusType,
                    override val amount: Int,
                    val isVisitorReceived: Boolean
                ) : Payment, Campaign.CampaignItem {

                    companion object {
                    }

                    /**
                     * A bonus counts as paid once the visitor has received it; for example,
                     * isVisitorReceived = true gives isPaid = true.
                     */
                    override val isPaid: Boolean
                        get() {
                            return isVisitorReceived
                        }
                }
            }
        }
    }

    companion object {
        /**
         * This is a getter, so the text is rebuilt on each access. Every field Data2 reads must be
         * selected here through the LoginBonusPeriod and LoginBonusItem fragments.
         */
        val QUERY_DOCUMENT: String
            get() = "query LoginBonusDialog { userAccount { " +
                    "currentLoginBonusPeriod { __typename ...LoginBonusPeriod } } }  " +
                    "fragment LoginBonusItem on LoginBonus { number type amount isVisitorReceived }  " +
                    "fragment LoginBonusPeriod on LoginBonusPeriod { " +
                    "title subtitle startAt endAt loginBonuses { __typename ...LoginBonusItem } }"
    }
}
