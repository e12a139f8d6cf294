/*
 * Reads the user account's premium trial promotion state. The account's __typename and databaseId
 * are read directly, and PremiumPlanFields.fields is added through the UserAccount fragment. The
 * promotion info gives its id, status, expiry time and the type of any follow-up. The lists nest
 * as userAccount, then premiumTrialPromotionInfo, then promotionFollowUpInfo, and are built leaf
 * first.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.graphql.PremiumPlanFields
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.PremiumTrialPromotionFollowUpInfoType
import app.cyvezo.schema.PremiumTrialPromotionInfoType
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
/** Compiled selections for the user's premium trial promotion info. */
object PremiumTrialPromotionSelections {

    private val followUpSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("type", StringScalar.type.notNull()).build(),
        )

    /**
     * Only id and status are declared non-null. promotionFollowUpInfo and trialExpiresAt may be
     * null, for instance an info with no follow-up set.
     */
    private val promotionInfoSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalar.type.notNull()).build(),
            CompiledField.Builder(
                "promotionFollowUpInfo",
                PremiumTrialPromotionFollowUpInfoType.premiumTrialPromotionFollowUpInfoType,
            ).selections(followUpSelections).build(),
            CompiledField.Builder("status", PremiumTrialPromotionStatus.premiumTrialPromotionStatusType.notNull()).build(),
            CompiledField.Builder("trialExpiresAt", DateTimeType.dateTimeType).build(),
        )

    /**
     * databaseId is selected outside the fragment, so it is read for the account whatever its
     * __typename. premiumTrialPromotionInfo is nullable, so an account without a promotion returns
     * null here.
     */
    private val premiumPromotionSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("UserAccount", listOf("UserAccount")).selections(PremiumPlanFields.fields).build(),
            CompiledField.Builder("premiumTrialPromotionInfo", PremiumTrialPromotionInfoType.premiumTrialPromotionInfoType)
                .selections(promotionInfoSelections)
                .build(),
        )

    private val userAccountSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("userAccount", UserAccountType.type.notNull()).selections(premiumPromotionSelections).build(),
        )

    val selections: List<CompiledSelection> = userAccountSelections
}
