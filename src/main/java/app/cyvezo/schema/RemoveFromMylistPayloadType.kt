/*
 * Provides the Apollo ObjectType descriptor for RemoveFromMylistPayload, built once with no
 * interfaces and returned by both properties.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class RemoveFromMylistPayloadType {
    public companion object {
        val type: ObjectType = ObjectType.Builder("RemoveFromMylistPayload")
            .build()

        public val removeFromMylistPayloadType: ObjectType
            get() = type
    }
}
