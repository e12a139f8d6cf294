/*
 * Describes the schema type Episode for Apollo: a set of argument definitions for its fields and
 * an ObjectType that ties Episode to the interfaces it implements.
 */
package app.cyvezo.schema



import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
public class EpisodeFields private constructor() {
  public companion object {
    public val firstArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    /**
     * A second definition also named "first"; it is a separate instance from firstArgument.
     */
    public val firstArgumentAlt: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    public val afterArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    public val sortArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("sort").build()

    /**
     * The interface list comes from the type values of Node and ReadableProductType.
     */
    public val episodeType: ObjectType = ObjectType.Builder("Episode").interfaces(
        listOf(Node.type, ReadableProductType.type)).build()
  }
}
