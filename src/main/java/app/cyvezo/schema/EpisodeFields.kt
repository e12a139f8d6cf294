package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.j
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
    public val episodeType: ObjectType = ObjectType.Builder("Episode").interfaces(
        listOf(Node.type, ReadableProductType.type)).build()
  }
}
