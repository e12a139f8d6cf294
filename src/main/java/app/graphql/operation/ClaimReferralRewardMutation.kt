/*
 * Builds the compiled selection tree for the mutation that claims a referral reward. Its single
 * root field takes its input from the operation variable named "input". It returns a success flag,
 * the referral profile, and the user account with its event ticket count and point wallet. Shared
 * field sets from ReferralRewardFields and PointBalance are merged in through inline fragments.
 * Each fragment comes right after a __typename selection on the same object, so the fragment can
 * be matched against the returned object's type.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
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
 * The object holds only the read-only selections value, built once when the object is first used;
 * nothing else in it changes.
 */
object ClaimReferralRewardMutation {
    /**
     * The argument value is a CompiledVariable rather than a literal, so it is resolved from the
     * variables passed with the operation. Each fragment lists exactly one possible type, equal to
     * its type condition, so its fields apply only when __typename matches, for example
     * "PointWallet". pointWallet is nullable, so a null wallet skips the PointBalance fragment
     * entirely, while referralProfile and userAccount are non-null.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "claimReferralReward",
            ClaimReferralRewardPayload.type.notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder(MutationFields.inputArgumentEighteen).value(CompiledVariable("input")).build()
            ))
            .selections(listOf(
                CompiledField.Builder(
                    "isSuccess",
                    BooleanType.type.notNull()
                ).build(),
                CompiledField.Builder(
                    "referralProfile",
                    ReferralProfileType.type.notNull()
                )
                    .selections(listOf(
                        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                        CompiledFragment.Builder(
                            "ReferralProfile",
                            listOf("ReferralProfile")
                        )
                            .selections(ReferralRewardFields.fields)
                            .build()
                    ))
                    .build(),
                CompiledField.Builder(
                    "userAccount",
                    UserAccountType.type.notNull()
                )
                    .selections(listOf(
                        CompiledField.Builder(
                            "eventTicketCount",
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
                            .build()
                    ))
                    .build()
            ))
            .build()
    )
}
