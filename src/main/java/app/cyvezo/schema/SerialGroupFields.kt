package app.cyvezo.schema

import r1.j
import r1.m0_2

public class SerialGroupFields private constructor() {
  public companion object {
    /**
     * The list passed to b holds only Node.type for SerialGroup.
     */
    public val serialGroupType: m0_2 = m0_2.a_2("SerialGroup").b(
        listOf(Node.type)).a()

    public val firstArgument: j = j.a_2("first").a()

    public val sortArgument: j = j.a_2("sort").a()

    /**
     * Carries the same name, "sort", as sortArgument; only the property differs.
     */
    public val sortArgumentAlt: j = j.a_2("sort").a()
  }
}
