/*
 * Exposes a shared Apollo ObjectType descriptor named MylistMissionCompleteReadingEpisodePayload,
 * built once with the companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class MylistMissionCompleteReadingEpisodePayloadType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("MylistMissionCompleteReadingEpisodePayload").build()
  }
}
