package app.cyvezo.schema

import r1.m0_2

/**
 * Reads TypeReference.type while this class initialises, so that value must already be built.
 */
public class CommentType {
  public companion object {
    public val type: m0_2 = m0_2.a_2("Comment").b(listOf(TypeReference.type)).a()
  }
}
