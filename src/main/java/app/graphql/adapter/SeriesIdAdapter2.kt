package app.graphql.adapter

import app.graphql2.AddToMyListMutation
import app.cyvezo.schema.SeriesIdType
import java.io.IOException

/**
 * 変数 seriesId を JSON に書き出す。
 */
object SeriesIdAdapter2 {
    @Throws(IOException::class)
    fun toJson(writer: v1.h, value: AddToMyListMutation, customScalarAdapters: r1.v_2, withDefaultValues: Boolean) {
        writer.y1("seriesId")
        // The value goes through the adapter picked by SeriesIdType.getType(), not a fixed one.
        customScalarAdapters.h(SeriesIdType.getType()).b(writer, customScalarAdapters, value.seriesId)
    }
}
