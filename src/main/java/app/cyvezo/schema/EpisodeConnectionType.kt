/*
 * Exposes a shared Apollo ObjectType descriptor named EpisodeConnection, built once with the
 * companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class EpisodeConnectionType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("EpisodeConnection").build()
  }
}
