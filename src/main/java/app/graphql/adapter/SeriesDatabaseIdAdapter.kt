package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.EpisodeViewerQuery
import java.io.IOException

/**
 * 変数 seriesDatabaseId を JSON に書き出す。
 */
object SeriesDatabaseIdAdapter {
    @Throws(IOException::class)
    fun toJson(writer: JsonWriter, value: EpisodeViewerQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("seriesDatabaseId")
        // Here a fixed StringAdapter is used, not an adapter looked up from customScalarAdapters.
        StringAdapter.toJson(writer, customScalarAdapters, value.seriesDatabaseId)
    }
}
