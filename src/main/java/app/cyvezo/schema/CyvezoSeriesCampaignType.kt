package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.j
/**
 * Descriptors are created once, when the class first loads.
 */
public class CyvezoSeriesCampaignType {
  public companion object {
    /**
     * Argument descriptor named exactly "first".
     */
    public val firstArgument: j = j.a_2("first").a()

    public val type: ObjectType = ObjectType.Builder("CyvezoSeriesCampaign").build()
  }
}
