package app.cyvezo.schema

import r1.m0_2

/**
 * One value per class, created when the companion object is first accessed.
 */
class EpisodeConnectionType {
  companion object {
    public val type: m0_2 = m0_2.a_2("EpisodeConnection").a()
  }
}
