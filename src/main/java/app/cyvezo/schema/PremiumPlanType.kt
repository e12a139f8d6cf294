/*
 * Provides the Apollo ObjectType descriptor for PremiumPlan, built once with no interfaces;
 * premiumPlanType simply returns type.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
/**
 * プレミアムプラン
 */
public class PremiumPlanType {
    public companion object {
        val type: ObjectType = ObjectType.Builder("PremiumPlan")
            .build()

        public val premiumPlanType: ObjectType
            get() = type
    }
}
