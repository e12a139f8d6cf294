/*
 * Declares the UpdateSeriesNotificationSettingPayload schema object type as a single ObjectType
 * held in the companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class UpdateSeriesNotificationSettingPayloadType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("UpdateSeriesNotificationSettingPayload")
                .build()
    }
}
