/*
 * Declares the GraphQL object type StartPremiumTrialPromotionPayload, built from its name alone.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class StartPremiumTrialPromotionPayload {
    companion object {
        val type: ObjectType = ObjectType.Builder("StartPremiumTrialPromotionPayload").build()
    }
}
