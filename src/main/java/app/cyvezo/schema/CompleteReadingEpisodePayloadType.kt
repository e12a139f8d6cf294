/*
 * Holds the Apollo descriptor for the CompleteReadingEpisodePayload object type; both companion
 * properties return the same instance, built once.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
/**
 * エピソード完読API応答値
 */
public class CompleteReadingEpisodePayloadType {
    public companion object {
        val type: ObjectType = ObjectType.Builder("CompleteReadingEpisodePayload")
            .build()

        public val completeReadingEpisodePayloadType: ObjectType
            get() = type
    }
}
