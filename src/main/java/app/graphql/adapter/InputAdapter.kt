/*
 * Writes the input argument of an UpdateSeriesNotificationSettingMutation under the name "input"
 * as a nested JSON object. SeriesNotificationSettingInputAdapter writes the fields of that object.
 * The caller must already have begun the enclosing object, because a name is written before the
 * value.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import java.io.IOException
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.UpdateSeriesNotificationSettingMutation


object InputAdapter {

    @Throws(IOException::class)
    fun write(
        writer: JsonWriter,
        value: UpdateSeriesNotificationSettingMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name(name = "input")
        // .obj() adds the nested braces around the fields SeriesNotificationSettingInputAdapter
        // writes.
        SeriesNotificationSettingInputAdapter.obj().toJson(
            writer, customScalarAdapters, value.input
        )
    }
}
