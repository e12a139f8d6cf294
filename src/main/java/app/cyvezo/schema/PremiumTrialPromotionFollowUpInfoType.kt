/*
 * Holds the Apollo ObjectType descriptor for PremiumTrialPromotionFollowUpInfo, built once without
 * interfaces and returned by both companion properties.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
/**
 * プレミアム無料体験お知らせ挙動情報
 */
public class PremiumTrialPromotionFollowUpInfoType {
    public companion object {
        val type: ObjectType = ObjectType.Builder("PremiumTrialPromotionFollowUpInfo")
            .build()

        public val premiumTrialPromotionFollowUpInfoType: ObjectType
            get() = type
    }
}
