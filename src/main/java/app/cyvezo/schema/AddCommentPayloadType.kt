package app.cyvezo.schema

import r1.m0_2

/**
 * Initialized a single time with the class, then shared by every reader.
 */
class AddCommentPayloadType {
  companion object {
    public val type: m0_2 = m0_2.a_2("AddCommentPayload").a()
  }
}
