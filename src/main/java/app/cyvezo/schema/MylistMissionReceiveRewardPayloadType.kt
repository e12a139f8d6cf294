/*
 * Declares the MylistMissionReceiveRewardPayload schema object type as a single ObjectType in the
 * companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class MylistMissionReceiveRewardPayloadType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("MylistMissionReceiveRewardPayload")
                .build()
    }
}
