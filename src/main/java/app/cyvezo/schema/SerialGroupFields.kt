package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.j
public class SerialGroupFields private constructor() {
  public companion object {
    /**
     * The list passed to b holds only Node.type for SerialGroup.
     */
    public val serialGroupType: ObjectType = ObjectType.Builder("SerialGroup").interfaces(
        listOf(Node.type)).build()

    public val firstArgument: j = j.a_2("first").a()

    public val sortArgument: j = j.a_2("sort").a()

    /**
     * Carries the same name, "sort", as sortArgument; only the property differs.
     */
    public val sortArgumentAlt: j = j.a_2("sort").a()
  }
}
