/*
 * Converts the add-comment-like mutation's JSON response to and from a three-level Kotlin model.
 * The data object holds the payload, the payload holds the comment, and the comment carries its
 * id, the visitor's like flag and the like count. At each level, fields are read by name into
 * nullable locals, the object is then built, and the next level goes to a nested adapter wrapped
 * by obj(). obj() opens and closes that nested JSON object, while the top level leaves its own
 * braces to the caller.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql2.AddCommentLikeMutation
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.IdScalar

object AddCommentLikeMutationAdapter : Adapter<AddCommentLikeMutation.Data2> {
    /**
     * selectName returns a position in this list, so the order here must match the when branches
     * below.
     */
    private val RESPONSE_NAMES = listOf("addCommentLike")

    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AddCommentLikeMutation.Data2 {
        var addCommentLike: AddCommentLikeMutation.Data2.AddCommentLike? = null

        // Fields are matched by name, so they may arrive in any order. Any result outside the
        // listed indices ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> addCommentLike =
                    AddCommentLikePayloadAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // missingField returns Nothing, so it throws. A response without addCommentLike fails here
        // instead of yielding a partial object.
        return AddCommentLikeMutation.Data2(
            addCommentLike = addCommentLike ?: missingField(reader, "addCommentLike"),
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddCommentLikeMutation.Data2,
    ) {
        // Writes only the name/value pair, which matches fromJson never opening an object at this
        // level.
        writer.name("addCommentLike")
        AddCommentLikePayloadAdapter.obj().toJson(writer, customScalarAdapters, value.addCommentLike)
    }

    /**
     * Handles the mutation payload, whose only selected field is the comment.
     */
    private object AddCommentLikePayloadAdapter : Adapter<AddCommentLikeMutation.Data2.AddCommentLike> {
        private val RESPONSE_NAMES = listOf("comment")

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AddCommentLikeMutation.Data2.AddCommentLike {
            var comment: AddCommentLikeMutation.Data2.AddCommentLike.Comment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> comment = AddCommentLikeCommentAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return AddCommentLikeMutation.Data2.AddCommentLike(
                comment = comment ?: missingField(reader, "comment"),
            )
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddCommentLikeMutation.Data2.AddCommentLike,
        ) {
            writer.name("comment")
            AddCommentLikeCommentAdapter.obj().toJson(writer, customScalarAdapters, value.comment)
        }

        /**
         * id and likeCount go through scalar adapters looked up in customScalarAdapters.
         * isVisitorLiked uses the built-in boolean adapter.
         */
        private object AddCommentLikeCommentAdapter : Adapter<AddCommentLikeMutation.Data2.AddCommentLike.Comment> {
            private val RESPONSE_NAMES = listOf("id", "isVisitorLiked", "likeCount")

            @Throws(IOException::class)
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
            ): AddCommentLikeMutation.Data2.AddCommentLike.Comment {
                var id: Id? = null
                var isVisitorLiked: Boolean? = null
                var likeCount: Long? = null

                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // The Id adapter is the one registered under IdScalar.type in the adapters
                        // passed in, so parsing of ids depends on the caller's registration.
                        0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                        1 -> isVisitorLiked = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        // likeCount is the BigInt scalar held as a Long. The registered adapter
                        // decides how the JSON value becomes that Long.
                        2 -> likeCount = customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type)
                            .fromJson(reader, customScalarAdapters)

                        else -> break
                    }
                }

                // All three fields are required, and any one absent makes missingField throw.
                return AddCommentLikeMutation.Data2.AddCommentLike.Comment(
                    id = id ?: missingField(reader, "id"),
                    isVisitorLiked = isVisitorLiked ?: missingField(reader, "isVisitorLiked"),
                    likeCount = likeCount ?: missingField(reader, "likeCount"),
                )
            }

            @Throws(IOException::class)
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: AddCommentLikeMutation.Data2.AddCommentLike.Comment,
            ) {
                // Writes fields in RESPONSE_NAMES order with the same adapters fromJson uses, so a
                // written comment reads back into an equal one.
                writer.name("id")
                customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                    .toJson(writer, customScalarAdapters, value.id)
                writer.name("isVisitorLiked")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisitorLiked)
                writer.name("likeCount")
                customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.type).toJson(writer, customScalarAdapters, value.likeCount)
            }
        }
    }
}
