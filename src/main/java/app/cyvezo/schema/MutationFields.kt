package app.cyvezo.schema


import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.j
public class MutationFields private constructor() {
  public companion object {
    /**
     * All nineteen properties here use the same argument name, "input". Only the property names
     * tell them apart, so renaming one leaves the argument name unchanged.
     */
    public val inputArgumentOne: j = j.a_2("input").a()

    public val inputArgumentTwo: j = j.a_2("input").a()

    public val inputArgumentThree: j = j.a_2("input").a()

    public val inputArgumentFour: j = j.a_2("input").a()

    public val inputArgumentFive: j = j.a_2("input").a()

    public val inputArgumentSix: j = j.a_2("input").a()

    public val inputArgumentSeven: j = j.a_2("input").a()

    public val inputArgumentEight: j = j.a_2("input").a()

    public val inputArgumentNine: j = j.a_2("input").a()

    public val inputArgumentTen: j = j.a_2("input").a()

    public val inputArgumentEleven: j = j.a_2("input").a()

    public val inputArgumentTwelve: j = j.a_2("input").a()

    public val inputArgumentThirteen: j = j.a_2("input").a()

    public val inputArgumentFourteen: j = j.a_2("input").a()

    public val inputArgumentFifteen: j = j.a_2("input").a()

    public val inputArgumentSixteen: j = j.a_2("input").a()

    public val inputArgumentSeventeen: j = j.a_2("input").a()

    public val inputArgumentEighteen: j = j.a_2("input").a()

    public val inputArgumentNineteen: j = j.a_2("input").a()

    /**
     * Unlike SerialGroup and Episode, no list is passed to b here.
     */
    public val mutationType: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
