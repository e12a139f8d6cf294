/*
 * Declares the AddUserDevicePayload schema object type as one ObjectType kept in the companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class AddUserDevicePayloadType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("AddUserDevicePayload")
                .build()
    }
}
