package app.cyvezo.schema

import r1.m0_2

/**
 * Initialized once with the class; later reads return that same stored value.
 */
class EpisodeCommentRankingItemType {
  companion object {
    public val type: m0_2 = m0_2.a_2("EpisodeCommentRankingItem").a()
  }
}
