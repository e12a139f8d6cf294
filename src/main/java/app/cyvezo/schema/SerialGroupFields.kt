/*
 * Describes the schema type SerialGroup for Apollo: an ObjectType that implements Node, plus
 * definitions for the arguments its fields take.
 */
package app.cyvezo.schema



import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
public class SerialGroupFields private constructor() {
  public companion object {
    public val serialGroupType: ObjectType = ObjectType.Builder("SerialGroup").interfaces(
        listOf(Node.type)).build()

    public val firstArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    public val sortArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("sort").build()

    /**
     * A second definition also named "sort"; it is a separate instance from sortArgument.
     */
    public val sortArgumentAlt: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("sort").build()
  }
}
