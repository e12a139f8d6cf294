package app.graphql.operation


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
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
/** Compiled selections for applying a referral code. */
object ApplyReferralCodeSelections {

    private val referralProfileSelections: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            n.a_2("ReferralProfile", listOf("ReferralProfile")).b(ReferralFields.fields).a(),
        )

    private val pointWalletSelections: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            n.a_2("PointWallet", listOf("PointWallet")).b(PointBalance.fields).a(),
        )

    /**
     * The account part is limited to eventTicketCount and the point wallet, which is read with
     * PointBalance.fields.
     */
    private val userAccountSelections: List<s> =
        listOf(
            m.a_2("eventTicketCount", o.b(IntScalar.type)).c(),
            m.a_2("pointWallet", PointWalletType.pointWalletType).e(pointWalletSelections).c(),
        )

    /**
     * Besides isSuccess, the payload returns the referral profile and the account's ticket and
     * point figures as they stand after the mutation.
     */
    private val resultSelections: List<s> =
        listOf(
            m.a_2("isSuccess", o.b(BooleanType.type)).c(),
            m.a_2("referralProfile", o.b(ReferralProfileType.type)).e(referralProfileSelections).c(),
            m.a_2("userAccount", o.b(UserAccountType.userAccountType)).e(userAccountSelections).c(),
        )

    private val applyCodeSelections: List<s> =
        listOf(
            m.a_2("applyReferralCode", o.b(ApplyReferralCodePayloadType.type))
                .b(
                    listOf(
                        i.a_2(MutationFields.applyReferralCodeInput).b(CompiledVariable("input")).a(),
                    ),
                )
                .e(resultSelections)
                .c(),
        )

    val selections: List<s> = applyCodeSelections
}
