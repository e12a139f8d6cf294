package app.cyvezo.schema

import r1.m0_2

/**
 * Single shared value, set up the first time the companion is touched.
 */
class AddCommentLikePayloadType {
  companion object {
    public val type: m0_2 = m0_2.a_2("AddCommentLikePayload").a()
  }
}
