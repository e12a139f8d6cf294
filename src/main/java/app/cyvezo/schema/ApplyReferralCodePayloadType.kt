/*
 * Declares the ApplyReferralCodePayload schema object type as a single ObjectType held in the
 * companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class ApplyReferralCodePayloadType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("ApplyReferralCodePayload")
                .build()
    }
}
