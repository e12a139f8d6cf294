package app.cyvezo.schema

import r1.j
import r1.m0_2

public class EpisodeFields private constructor() {
  public companion object {
    public val firstArgument: j = j.a_2("first").a()

    /**
     * Same name, "first", as firstArgument; only the property differs.
     */
    public val firstArgumentAlt: j = j.a_2("first").a()

    public val afterArgument: j = j.a_2("after").a()

    public val sortArgument: j = j.a_2("sort").a()

    /**
     * Episode passes two entries to b, where SerialGroup passes one.
     */
    public val episodeType: m0_2 = m0_2.a_2("Episode").b(
        listOf(Node.type, ReadableProductType.type)).a()
  }
}
