/*
 * Writes the variables of a FeaturedSeriesCollectionQuery into a JSON writer as a single "id" key.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.IdScalar
import app.graphql2.FeaturedSeriesCollectionQuery
import jp.co.jalvozo.cyvezo.domain.model.id.Id

object IdVariableAdapter {
    @Suppress("NAME_SHADOWING")
    fun writeVariables(
        writer: JsonWriter,
        value: FeaturedSeriesCollectionQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("id")
        // The adapter registered under IdScalar.type in customScalarAdapters converts value.id.
        // withDefaultValues is not read.
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
    }
}
