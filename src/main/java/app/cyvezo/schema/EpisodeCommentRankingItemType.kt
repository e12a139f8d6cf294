/*
 * Exposes a shared Apollo ObjectType descriptor named EpisodeCommentRankingItem, built once with
 * the companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class EpisodeCommentRankingItemType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("EpisodeCommentRankingItem").build()
  }
}
