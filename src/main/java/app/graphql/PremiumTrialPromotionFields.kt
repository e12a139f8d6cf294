/*
 * Describes the premium trial promotion info: a nullable premiumTrialPromotionInfo object whose
 * children give the promotion id, its status, an optional follow-up info reduced to its type
 * string, and optional trial start and expiry times. The lists nest from promotionTypeFields into
 * trialFields into fields, in declaration order.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.PremiumTrialPromotionFollowUpInfoType
import app.cyvezo.schema.PremiumTrialPromotionInfoType
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.cyvezo.schema.StringScalar
/**
 * GraphQL field selections for the premium trial promotion info.
 */
internal object PremiumTrialPromotionFields {
    private val promotionTypeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("type", StringScalar.type.notNull()).build(),
    )
    /**
     * Only id and status are non-null here; promotionFollowUpInfo, trialStartAt and trialExpiresAt
     * may each be null, so readers must handle each one being absent.
     */
    private val trialFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("status", PremiumTrialPromotionStatus.premiumTrialPromotionStatusType.notNull()).build(),
        CompiledField.Builder(
            "promotionFollowUpInfo",
            PremiumTrialPromotionFollowUpInfoType.type
        )
            .selections(promotionTypeFields).build(),
        CompiledField.Builder("trialStartAt", DateTimeType.dateTimeType).build(),
        CompiledField.Builder("trialExpiresAt", DateTimeType.dateTimeType).build(),
    )
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "premiumTrialPromotionInfo",
            PremiumTrialPromotionInfoType.premiumTrialPromotionInfoType
        )
            .selections(trialFields).build(),
    )
}
