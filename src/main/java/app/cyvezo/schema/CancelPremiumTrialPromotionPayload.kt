/*
 * Declares the GraphQL object type CancelPremiumTrialPromotionPayload by name, with no interfaces.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class CancelPremiumTrialPromotionPayload {
    companion object {
        val type: ObjectType = ObjectType.Builder("CancelPremiumTrialPromotionPayload").build()
    }
}
