/*
 * Writes the seriesId variable of an EnableDralaTecMutation as a named JSON pair. The Id value is
 * serialised through the adapter that customScalarAdapters holds for IdScalar.type, inside an
 * object the caller has already begun.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.EnableDralaTecMutation
import app.cyvezo.schema.IdScalar

object SeriesIdAdapter {

    @Throws(IOException::class)
    fun write(
        writer: JsonWriter,
        value: EnableDralaTecMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name(name = "seriesId")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
            .toJson(
                writer, customScalarAdapters, value.seriesId
            )
    }
}
