package app.cyvezo.schema

import r1.m0_2

/**
 * Set up once on class initialization; every read returns that stored value.
 */
class MylistMissionCompleteReadingEpisodePayloadType {
  companion object {
    public val type: m0_2 = m0_2.a_2("MylistMissionCompleteReadingEpisodePayload").a()
  }
}
