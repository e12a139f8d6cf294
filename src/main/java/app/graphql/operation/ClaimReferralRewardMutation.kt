package app.graphql.operation

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.ClaimReferralRewardPayload
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.PointWalletType
import app.cyvezo.schema.ReferralProfileType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
import app.graphql.PointBalance
import app.graphql.ReferralRewardFields

/**
 * Claims a referral reward using the "input" argument.
 */
object ClaimReferralRewardMutation {
    /**
     * isSuccess is returned alongside the updated state, so the outcome is read from the payload
     * and not inferred from it. The referral profile is spread with ReferralRewardFields.
     * userAccount returns eventTicketCount and pointWallet with PointBalance.fields, the same
     * balance set UserAccountWalletQuery reads. The balance shown after a claim therefore matches
     * the wallet screen.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2(
            "claimReferralReward",
            r1.o.b(ClaimReferralRewardPayload.type)
        )
            .b(listOf(
                r1.i.a_2(MutationFields.inputArgumentEighteen).b(r1.u_2("input")).a()
            ))
            .e(listOf(
                r1.m.a_2(
                    "isSuccess",
                    r1.o.b(BooleanType.type)
                ).c(),
                r1.m.a_2(
                    "referralProfile",
                    r1.o.b(ReferralProfileType.type)
                )
                    .e(listOf(
                        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                        r1.n.a_2(
                            "ReferralProfile",
                            listOf("ReferralProfile")
                        )
                            .b(ReferralRewardFields.fields)
                            .a()
                    ))
                    .c(),
                r1.m.a_2(
                    "userAccount",
                    r1.o.b(UserAccountType.userAccountType)
                )
                    .e(listOf(
                        r1.m.a_2(
                            "eventTicketCount",
                            r1.o.b(IntScalar.type)
                        ).c(),
                        r1.m.a_2(
                            "pointWallet",
                            PointWalletType.pointWalletType
                        )
                            .e(listOf(
                                r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                                r1.n.a_2(
                                    "PointWallet",
                                    listOf("PointWallet")
                                )
                                    .b(PointBalance.fields)
                                    .a()
                            ))
                            .c()
                    ))
                    .c()
            ))
            .c()
    )
}
