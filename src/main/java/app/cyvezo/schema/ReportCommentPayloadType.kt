/*
 * Provides the Apollo ObjectType descriptor for ReportCommentPayload, built once with no
 * interfaces and returned by both properties.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class ReportCommentPayloadType {
    public companion object {
        val type: ObjectType = ObjectType.Builder("ReportCommentPayload")
            .build()

        public val reportCommentPayloadType: ObjectType
            get() = type
    }
}
