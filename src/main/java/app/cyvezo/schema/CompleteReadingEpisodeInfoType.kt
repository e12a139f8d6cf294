/*
 * Holds the Apollo schema descriptor for the CompleteReadingEpisodeInfo object type, built once
 * with no interfaces and returned by both companion properties.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
/**
 * エピソード完読情報
 */
public class CompleteReadingEpisodeInfoType {
    public companion object {
        val type: ObjectType = ObjectType.Builder("CompleteReadingEpisodeInfo")
            .build()

        public val completeReadingEpisodeInfoType: ObjectType
            get() = type
    }
}
