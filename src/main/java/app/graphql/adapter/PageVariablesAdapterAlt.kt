/*
 * Writes the variables of a SeriesPurchaseHistoryListQuery into a JSON writer, and the only
 * variable it emits is the optional "after" cursor.
 */
package app.graphql.adapter



import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import app.graphql2.SeriesPurchaseHistoryListQuery

object PageVariablesAdapterAlt {
    @Suppress("NAME_SHADOWING")
    fun writeVariables(
        writer: JsonWriter,
        value: SeriesPurchaseHistoryListQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // "after" is written only when value.after is an Optional.Present; otherwise the key is left
        // out.
        if (value.after is Optional.Present<*>) {
            writer.name("after")
            // The cast lets NullableStringAdapter.present() accept the value. The adapter writes
            // the wrapped string, so Present(null) produces "after": null rather than no key.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after as Optional.Present<String?>)
        }
    }
}
