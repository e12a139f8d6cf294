/*
 * Provides the Apollo ObjectType descriptor for RemoveCommentLikePayload, built once with no
 * interfaces and returned by both properties.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class RemoveCommentLikePayloadType {
    public companion object {
        val type: ObjectType = ObjectType.Builder("RemoveCommentLikePayload")
            .build()

        public val removeCommentLikePayloadType: ObjectType
            get() = type
    }
}
