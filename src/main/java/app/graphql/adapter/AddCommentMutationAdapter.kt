/*
 * Converts the add-comment mutation's response between JSON and AddCommentMutation.Data2 using
 * three nested adapters: the outer one handles the "addComment" object, which wraps a "comment"
 * object, which holds seven fields. Each fromJson calls selectName against its own RESPONSE_NAMES,
 * stores each matched value in a nullable local, and then calls missingField for any required
 * field that was never seen. Id, BigInt and DateTime values go through adapters looked up in
 * customScalarAdapters, so those scalars must be registered there. Each toJson writes the same
 * names in the same order.
 */
package app.graphql.adapter

import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.graphql2.AddCommentMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

/**
 * A stateless singleton, so one instance serves every call. It reads and writes only the fields of
 * Data2.
 */
object AddCommentMutationAdapter : Adapter<AddCommentMutation.Data2> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCommentMutation.Data2 {
        // Stays null until the field is matched. If "addComment" appears twice, the later value
        // overwrites the earlier one.
        var _addComment: AddCommentMutation.Data2.AddComment? = null
        // The loop ends when selectName yields an index that the when does not map. The JSON key
        // order does not matter, because dispatch is by index.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // .obj() adds beginObject/endObject around the nested adapter, which reads fields
                // only.
                0 -> _addComment = AddCommentPayloadAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField returns Nothing, so a response without "addComment" fails here instead of
        // building a Data2 with a null payload.
        return AddCommentMutation.Data2(
            addComment = _addComment ?: missingField(reader, "addComment")
        )
    }

    /**
     * Writes only the name and the nested object. The braces of Data2 itself are left to the
     * caller, which mirrors how fromJson reads fields only.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCommentMutation.Data2) {
        writer.name("addComment")
        AddCommentPayloadAdapter.obj().toJson(writer, customScalarAdapters, value.addComment)
    }

    /**
     * Position in this list is the index that selectName returns, so "addComment" must stay at
     * index 0 to match the when branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("addComment")

    /**
     * コメント投稿API向けPayloadAdapter
     */
    private object AddCommentPayloadAdapter : Adapter<AddCommentMutation.Data2.AddComment> {

        // Follows the same loop-then-check pattern as the outer adapter, one level deeper.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCommentMutation.Data2.AddComment {
            var _comment: AddCommentMutation.Data2.AddComment.Comment? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _comment = CommentAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AddCommentMutation.Data2.AddComment(
                comment = _comment ?: missingField(reader, "comment")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCommentMutation.Data2.AddComment) {
            writer.name("comment")
            CommentAdapter.obj().toJson(writer, customScalarAdapters, value.comment)
        }

        // Index 0 is "comment". Adding a name here needs a matching when branch, or that index
        // falls into the else branch and ends the loop.
        private val RESPONSE_NAMES: List<String> = listOf("comment")

        // Holds the leaf fields. Every one of them is non-null in the result.
        private object CommentAdapter : Adapter<AddCommentMutation.Data2.AddComment.Comment> {

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCommentMutation.Data2.AddComment.Comment {
                var __typename: String? = null
                var id: Id? = null
                var body: String? = null
                var isVisitorLiked: Boolean? = null
                var isVisitorReportable: Boolean? = null
                var likeCount: Long? = null
                var publishedAt: ZonedDateTime? = null

                // For example, JSON listing "body" before "id" makes selectName return 2 and then
                // 1. Each value still lands in the right local.
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // Decoding into Id is delegated to whatever adapter is registered for
                        // IdScalar.type. It fails if none is registered.
                        1 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        2 -> body = StringAdapter.fromJson(reader, customScalarAdapters)
                        3 -> isVisitorLiked = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        4 -> isVisitorReportable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        // The BigInt scalar is read as a Long by its registered adapter, so its
                        // range is whatever that adapter accepts.
                        5 -> likeCount = customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type).fromJson(reader, customScalarAdapters)
                        6 -> publishedAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // The checks run in argument order, so only the first absent field is reported.
                // For example, JSON missing both "body" and "likeCount" fails on "body".
                return AddCommentMutation.Data2.AddComment.Comment(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    id = id ?: missingField(reader, "id"),
                    body = body ?: missingField(reader, "body"),
                    isVisitorLiked = isVisitorLiked ?: missingField(reader, "isVisitorLiked"),
                    isVisitorReportable = isVisitorReportable ?: missingField(reader, "isVisitorReportable"),
                    likeCount = likeCount ?: missingField(reader, "likeCount"),
                    publishedAt = publishedAt ?: missingField(reader, "publishedAt"),
                )
            }

            // Writes all seven fields in RESPONSE_NAMES order, using the same adapters as fromJson
            // for each field.
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCommentMutation.Data2.AddComment.Comment) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
                writer.name("body")
                StringAdapter.toJson(writer, customScalarAdapters, value.body)
                writer.name("isVisitorLiked")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisitorLiked)
                writer.name("isVisitorReportable")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisitorReportable)
                writer.name("likeCount")
                customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type).toJson(writer, customScalarAdapters, value.likeCount)
                writer.name("publishedAt")
                customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).toJson(writer, customScalarAdapters, value.publishedAt)
            }

            // The indices 0–6 here must line up with the when branches. Reordering this list alone
            // would store values in the wrong fields.
            private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "body", "isVisitorLiked", "isVisitorReportable", "likeCount", "publishedAt")
        }
    }
}
