/*
 * Exposes a shared Apollo ObjectType descriptor named EpisodeCommentRanking, built once with the
 * companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class EpisodeCommentRankingType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("EpisodeCommentRanking").build()
  }
}
