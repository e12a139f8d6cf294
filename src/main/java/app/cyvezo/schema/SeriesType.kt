/*
 * Declares Apollo argument definitions and the ObjectType named Series as companion constants. The
 * Series type lists Node.type and ReadableProductParentType.type as its interfaces. Each argument
 * property is built from a name string only, so type, first and sort each appear twice as separate
 * instances, told apart by their numeric suffix.
 */
package app.cyvezo.schema



import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
class SeriesType {
  companion object {
    public val type1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("type").build()

    public val first1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    public val sort1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("sort").build()

    /**
     * types is its own argument name, not a third definition of type.
     */
    public val types: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("types").build()

    public val first2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    public val sort2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("sort").build()

    public val type2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("type").build()

    // Series type together with the interface types it implements
    public val seriesType: ObjectType = ObjectType.Builder("Series")
        .interfaces(
          listOf(
            Node.type,
            ReadableProductParentType.type
          )
        )
        .build()
  }
}
