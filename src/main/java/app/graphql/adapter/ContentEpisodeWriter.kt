/*
 * Writes the variables of a PurchaseModalQuery as name/value pairs into a JSON object the caller
 * has already opened, since each writer.name call must come inside an object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import app.graphql2.PurchaseModalQuery
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object ContentEpisodeWriter {
    fun write(writer: JsonWriter, value: PurchaseModalQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // contentDatabaseId is optional and only written when it was set
        if (value.contentDatabaseId is Optional.Present) {
            writer.name("contentDatabaseId")
            // present() unwraps the Optional, so a present null is written as JSON null rather
            // than skipped.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.contentDatabaseId)
        }
        writer.name("isEpisode")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isEpisode)
    }
}
