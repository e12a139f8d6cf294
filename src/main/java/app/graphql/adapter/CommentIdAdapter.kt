package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.ReportCommentMutation
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.IdScalar
import java.io.IOException

/**
 * 変数 commentId を Id に包んで JSON に書き出す。
 */
object CommentIdAdapter {
    @Throws(IOException::class)
    fun toJson(writer: JsonWriter, value: ReportCommentMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("commentId")
        // commentId is wrapped by Id.of first, so the adapter picked by IdScalar.type gets an
        // Id, not the raw value.
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.commentId)
    }
}
