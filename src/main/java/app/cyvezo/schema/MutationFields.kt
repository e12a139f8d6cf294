/*
 * Describes the schema's Mutation root for Apollo with one ObjectType and nineteen argument
 * definitions. Every one of those definitions is named "input", so they differ only by which
 * property holds them. Each is built once when the companion object is initialized and stays
 * fixed. The Mutation ObjectType is built with its name alone, with no interfaces attached.
 * Nothing here runs a mutation; the values only describe the schema's shape.
 */
package app.cyvezo.schema



import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
public class MutationFields private constructor() {
  public companion object {
    /**
     * Each of the nineteen properties from here on builds its own CompiledArgumentDefinition named
     * "input". A new one can be added the same way without changing the others.
     */
    public val inputArgumentOne: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentTwo: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentThree: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentFour: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentFive: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentSix: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentSeven: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentEight: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentNine: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentTen: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentEleven: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentTwelve: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentThirteen: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentFourteen: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentFifteen: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentSixteen: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentSeventeen: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentEighteen: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArgumentNineteen: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * Unlike the Episode and SerialGroup types, this builder is given no interfaces.
     */
    public val mutationType: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
