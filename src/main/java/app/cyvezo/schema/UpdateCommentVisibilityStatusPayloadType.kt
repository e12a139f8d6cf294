package app.cyvezo.schema

import r1.m0_2

/**
 * Built once when the class initializes; all callers read the same value.
 */
class UpdateCommentVisibilityStatusPayloadType {
  companion object {
    public val type: m0_2 = m0_2.a_2("UpdateCommentVisibilityStatusPayload").a()
  }
}
