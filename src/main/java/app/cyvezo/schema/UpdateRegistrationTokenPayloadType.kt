/*
 * Declares the UpdateRegistrationTokenPayload schema object type as a single ObjectType in the
 * companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class UpdateRegistrationTokenPayloadType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("UpdateRegistrationTokenPayload")
                .build()
    }
}
