/*
 * Describes the applyReferralCode mutation, which passes the input variable as its only argument.
 * Its payload returns isSuccess, the referral profile and the user's account. The profile and the
 * account's point wallet are read through shared fragment field lists, ReferralFields.fields and
 * PointBalance.fields, which apply only when the returned __typename matches. The account also
 * supplies eventTicketCount directly. The lists are built leaf first, so each one is initialised
 * before the list that nests it.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.graphql.PointBalance
import app.graphql.ReferralFields
import app.cyvezo.schema.ApplyReferralCodePayloadType
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.PointWalletType
import app.cyvezo.schema.ReferralProfileType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
/** Compiled selections for applying a referral code. */
object ApplyReferralCodeSelections {

    /**
     * __typename is selected beside the fragment so the runtime can match the object's type
     * against the fragment's possible types before merging its fields. Here ReferralProfile is the
     * only possible type.
     */
    private val referralProfileSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("ReferralProfile", listOf("ReferralProfile")).selections(ReferralFields.fields).build(),
        )

    private val pointWalletSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("PointWallet", listOf("PointWallet")).selections(PointBalance.fields).build(),
        )

    /**
     * pointWallet has no notNull wrapper, so the wallet may come back null. eventTicketCount is
     * declared non-null.
     */
    private val userAccountSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("eventTicketCount", IntScalar.type.notNull()).build(),
            CompiledField.Builder("pointWallet", PointWalletType.pointWalletType).selections(pointWalletSelections).build(),
        )

    /**
     * All three payload fields are declared non-null. Below them, only the wallet may be null.
     */
    private val resultSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("isSuccess", BooleanType.type.notNull()).build(),
            CompiledField.Builder("referralProfile", ReferralProfileType.type.notNull()).selections(referralProfileSelections).build(),
            CompiledField.Builder("userAccount", UserAccountType.type.notNull()).selections(userAccountSelections).build(),
        )

    private val applyCodeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("applyReferralCode", ApplyReferralCodePayloadType.type.notNull())
                .arguments(
                    listOf(
                        CompiledArgument.Builder(MutationFields.inputArgumentOne).value(CompiledVariable("input")).build(),
                    ),
                )
                .selections(resultSelections)
                .build(),
        )

    val selections: List<CompiledSelection> = applyCodeSelections
}
