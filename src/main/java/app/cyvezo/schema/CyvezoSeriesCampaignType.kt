/*
 * Holds the prebuilt ObjectType for CyvezoSeriesCampaign together with a compiled definition of
 * its argument named first.
 */
package app.cyvezo.schema



import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
public class CyvezoSeriesCampaignType {
  public companion object {
    public val firstArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    public val type: ObjectType = ObjectType.Builder("CyvezoSeriesCampaign").build()
  }
}
