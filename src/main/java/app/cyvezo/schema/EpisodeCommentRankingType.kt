package app.cyvezo.schema

import r1.m0_2

/**
 * Built once, when this class is first initialized; every caller shares that one value.
 */
class EpisodeCommentRankingType {
  companion object {
    public val type: m0_2 = m0_2.a_2("EpisodeCommentRanking").a()
  }
}
