/*
 * Converts the JSON result of ReportCommentMutation into ReportCommentData and back by following a
 * chain of three nested objects: reportComment, then comment, then the comment's id. Each level
 * has its own adapter with a single required field. The field is read in a loop over selectName
 * and checked with missingField, and each nested level is wrapped with obj() for its enclosing
 * braces. toJson walks the same chain and writes one name per level.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.ReportCommentMutation.ReportCommentData
import app.cyvezo.schema.IdScalar

object ReportCommentResponseAdapter : Adapter<ReportCommentData> {
    
    private val FIELD_NAMES = listOf("reportComment")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportCommentData {
        var reportComment: ReportCommentData.ReportComment? = null
        // Reads while the next key is reportComment. A repeated key replaces the earlier value,
        // and any other result ends the loop.
        while (reader.selectName(FIELD_NAMES) == 0) {
            reportComment = CommentFieldAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        // reportComment has no nullable() wrapper, so it is required. Its absence throws here, and
        // because missingField returns Nothing, the value is non-null for the constructor.
        if (reportComment == null) {
            missingField(reader, "reportComment")
        }
        return ReportCommentData(
            reportComment = reportComment
        )
    }
    
    /**
     * Writes the name without calling beginObject, so the caller must already have opened the
     * enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportCommentData) {
        writer.name("reportComment")
        CommentFieldAdapter.obj().toJson(writer, customScalarAdapters, value.reportComment)
    }
    
    
    private object CommentFieldAdapter: Adapter<ReportCommentData.ReportComment> {
        private val FIELD_NAMES = listOf("comment")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportCommentData.ReportComment {
            var comment: ReportCommentData.ReportComment.Comment? = null
            while (reader.selectName(FIELD_NAMES) == 0) {
                comment = CommentIdAdapter.obj().fromJson(reader, customScalarAdapters)
            }
            if (comment == null) {
                missingField(reader, "comment")
            }
            return ReportCommentData.ReportComment(
                comment = comment
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportCommentData.ReportComment) {
            writer.name("comment")
            CommentIdAdapter.obj().toJson(writer, customScalarAdapters, value.comment)
        }
        
        
        /**
         * Innermost level, which holds only the comment's id.
         */
        private object CommentIdAdapter: Adapter<ReportCommentData.ReportComment.Comment> {
            private val FIELD_NAMES = listOf("id")
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportCommentData.ReportComment.Comment {
                var id: Id? = null
                while (reader.selectName(FIELD_NAMES) == 0) {
                    // id is a custom scalar. Its adapter is looked up in customScalarAdapters by
                    // IdScalar.type, and toJson uses the same lookup.
                    id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                }
                if (id == null) {
                    missingField(reader, "id")
                }
                return ReportCommentData.ReportComment.Comment(
                    id = id
                )
            }
            
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportCommentData.ReportComment.Comment) {
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
            }
            
        }
        
    }
    
    
}
