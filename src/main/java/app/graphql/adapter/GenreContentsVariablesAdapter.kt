package app.graphql.adapter

import app.graphql2.GenreContentsQuery
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.IdScalar

object GenreContentsVariablesAdapter {
    @Throws(IOException::class)
    fun write(
        writer: v1.h,
        value: GenreContentsQuery,
        customScalarAdapters: r1.v_2,
        withDefaultValues: Boolean
    ) {
        // Emits the genreId property under the key id. The key and the property name differ.
        writer.y1("id")
        customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, value.genreId)
    }
}
