package app.graphql.adapter


import com.torritor.cyvezo.domain.model.id.SeriesId
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.AddToMyListMutation
import app.cyvezo.schema.SeriesIdType
import java.io.IOException

/**
 * 変数 seriesId を JSON に書き出す。
 */
object SeriesIdAdapter2 {
    @Throws(IOException::class)
    fun toJson(writer: JsonWriter, value: AddToMyListMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("seriesId")
        // The value goes through the adapter picked by SeriesIdType.type, not a fixed one.
        customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.seriesId)
    }
}
