/*
 * Builds the selection tree for a query on the user account. It returns the app's sign-up bonus
 * point amount, the point wallet through the shared PointBalance fields, and whether the visitor
 * can challenge the mylist mission. It shares the PointBalance fragment with
 * ClaimReferralRewardMutation, so both operations read the wallet with the same field set.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MylistMissionInfoType
import app.cyvezo.schema.PointWalletType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
import app.graphql.PointBalance

/**
 * The object holds only the read-only selections value and has no other members.
 */
object UserAccountWalletQuery {
    /**
     * signUpBonusPointForApp is a non-null Int, while pointWallet and mylistMissionInfo are
     * nullable. When mylistMissionInfo is present, its id and visitorCanChallengeMission are both
     * non-null. The __typename before the PointWallet fragment lets the fragment apply only to a
     * wallet whose type name is PointWallet.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "userAccount",
            UserAccountType.type.notNull()
        )
            .selections(listOf(
                CompiledField.Builder(
                    "signUpBonusPointForApp",
                    IntScalar.type.notNull()
                ).build(),
                CompiledField.Builder(
                    "pointWallet",
                    PointWalletType.pointWalletType
                )
                    .selections(listOf(
                        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                        CompiledFragment.Builder(
                            "PointWallet",
                            listOf("PointWallet")
                        )
                            .selections(PointBalance.fields)
                            .build()
                    ))
                    .build(),
                CompiledField.Builder(
                    "mylistMissionInfo",
                    MylistMissionInfoType.type
                )
                    .selections(listOf(
                        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
                        CompiledField.Builder(
                            "visitorCanChallengeMission",
                            BooleanType.type.notNull()
                        ).build()
                    ))
                    .build()
            ))
            .build()
    )
}
