package app.cyvezo.schema

import r1.m0_2

/**
 * Holds the CommentConnection descriptor, created once when the class loads.
 */
public class CommentConnectionType {
  public companion object {
    public val type: m0_2 = m0_2.a_2("CommentConnection").a()
  }
}
