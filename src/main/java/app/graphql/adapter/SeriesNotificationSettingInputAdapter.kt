/*
 * Turns a series notification-setting update into the fields of a GraphQL variables object so it
 * can be sent. The caller must already have opened the JSON object, because toJson writes only
 * field names and values and never begins or ends an object. fromJson rejects every read.
 */
package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.UpdateSeriesNotificationSettingInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Writes the UpdateSeriesNotificationSettingInput input object: seriesId through the adapter
 * registered for the ID scalar, then enableReceiveNotification. Input objects are only sent.
 */
object SeriesNotificationSettingInputAdapter : Adapter<UpdateSeriesNotificationSettingInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdateSeriesNotificationSettingInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateSeriesNotificationSettingInput,
    ) {
        writer.name("seriesId")
        // The Id is written by the adapter that the passed CustomScalarAdapters holds for
        // IdScalar.type, so its wire form follows that registration rather than a fixed format.
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.seriesId)
        writer.name("enableReceiveNotification")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.enableReceiveNotification)
    }
}
