package app.cyvezo.schema

import r1.m0_2

/**
 * Holds the CommentEdge descriptor, created once when the class loads.
 */
public class CommentEdgeType {
  public companion object {
    public val type: m0_2 = m0_2.a_2("CommentEdge").a()
  }
}
