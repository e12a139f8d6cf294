/*
 * Writes GenreContentsQuery's id variable as one named JSON field, encoding it with the adapter
 * that customScalarAdapters returns for the Id scalar type.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.GenreContentsQuery
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.IdScalar

object GenreContentsVariablesAdapter {
    @Throws(IOException::class)
    fun write(
        writer: JsonWriter,
        value: GenreContentsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The caller must already have begun the enclosing JSON object, since only the name and
        // value are written here.
        writer.name("id")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
    }
}
