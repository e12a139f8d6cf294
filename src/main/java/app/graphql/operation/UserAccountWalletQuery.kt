package app.graphql.operation

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MylistMissionInfoType
import app.cyvezo.schema.PointWalletType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
import app.graphql.PointBalance

/**
 * Reads the account's sign-up bonus, its point balance and whether the mylist mission can be
 * attempted.
 */
object UserAccountWalletQuery {
    /**
     * PointBalance.fields is the same set ClaimReferralRewardMutation spreads on pointWallet.
     * Changing it here changes both. id is kept beside visitorCanChallengeMission because
     * MylistMissionQuery selects the same id on mylistMissionInfo.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2(
            "userAccount",
            r1.o.b(UserAccountType.userAccountType)
        )
            .e(listOf(
                r1.m.a_2(
                    "signUpBonusPointForApp",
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
                    .c(),
                r1.m.a_2(
                    "mylistMissionInfo",
                    MylistMissionInfoType.type
                )
                    .e(listOf(
                        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
                        r1.m.a_2(
                            "visitorCanChallengeMission",
                            r1.o.b(BooleanType.type)
                        ).c()
                    ))
                    .c()
            ))
            .c()
    )
}
