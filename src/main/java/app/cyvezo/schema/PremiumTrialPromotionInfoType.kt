/*
 * Holds the Apollo ObjectType descriptor for PremiumTrialPromotionInfo, built once with no
 * interfaces and returned by both companion properties.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
/**
 * プレミアム無料体験キャンペーン情報
 */
public class PremiumTrialPromotionInfoType {
    public companion object {
        val type: ObjectType = ObjectType.Builder("PremiumTrialPromotionInfo")
            .build()

        public val premiumTrialPromotionInfoType: ObjectType
            get() = type
    }
}
