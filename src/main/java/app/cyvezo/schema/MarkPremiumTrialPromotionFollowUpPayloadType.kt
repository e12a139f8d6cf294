/*
 * Holds the Apollo ObjectType descriptor for MarkPremiumTrialPromotionFollowUpPayload, built once
 * without interfaces; both companion properties return it.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class MarkPremiumTrialPromotionFollowUpPayloadType {
    public companion object {
        val type: ObjectType = ObjectType.Builder("MarkPremiumTrialPromotionFollowUpPayload")
            .build()

        public val markPremiumTrialPromotionFollowUpPayloadType: ObjectType
            get() = type
    }
}
