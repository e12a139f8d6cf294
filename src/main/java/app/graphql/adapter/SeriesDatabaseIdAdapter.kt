package app.graphql.adapter

import app.graphql2.EpisodeViewerQuery
import java.io.IOException

/**
 * 変数 seriesDatabaseId を JSON に書き出す。
 */
object SeriesDatabaseIdAdapter {
    @Throws(IOException::class)
    fun toJson(writer: v1.h, value: EpisodeViewerQuery, customScalarAdapters: r1.v_2, withDefaultValues: Boolean) {
        writer.y1("seriesDatabaseId")
        // Here a fixed r1.b_2.a is used, not an adapter looked up from customScalarAdapters.
        r1.b_2.a.b(writer, customScalarAdapters, value.seriesDatabaseId)
    }
}
