/*
 * Serializes the unlimited-ticket sheet query's variables as a single "seriesId" entry holding its
 * string value.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.UnlimitedTicketEnableSheetQuery
/**
 * Writes the variables of [UnlimitedTicketEnableSheetQuery].
 */
object SeriesIdVariablesAdapter {

  fun write(
    writer: JsonWriter,
    value: UnlimitedTicketEnableSheetQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only the name/value pair is written here. Opening and closing the variables object is left
    // to the caller.
    writer.name("seriesId")
    StringAdapter.toJson(writer, customScalarAdapters, value.seriesId)
  }

}
