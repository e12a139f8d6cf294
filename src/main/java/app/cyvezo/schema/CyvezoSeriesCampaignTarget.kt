/*
 * Maps the GraphQL enum CyvezoSeriesCampaignTarget onto four singleton objects whose rawValue is
 * the exact wire string. The companion lists those strings in type, and fromRawValue turns a
 * string back into its object. Any other string becomes an UnknownCyvezoSeriesCampaignTarget,
 * which implements the Unknown subtype, so the when has no throwing branch.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.EnumType
public sealed interface CyvezoSeriesCampaignTarget {
  public val rawValue: String

  public object YoungMan : CyvezoSeriesCampaignTarget {
    private val value: String = "YOUNG_MAN"

    public override val rawValue: String
      get() = value
  }

  public object Woman : CyvezoSeriesCampaignTarget {
    private val value: String = "WOMAN"

    public override val rawValue: String
      get() = value
  }

  public object Boy : CyvezoSeriesCampaignTarget {
    private val value: String = "BOY"

    public override val rawValue: String
      get() = value
  }

  public object Girl : CyvezoSeriesCampaignTarget {
    private val value: String = "GIRL"

    public override val rawValue: String
      get() = value
  }

  public sealed interface Unknown : CyvezoSeriesCampaignTarget

  public companion object {
    public val type: EnumType =
        EnumType("CyvezoSeriesCampaignTarget", listOf("YOUNG_MAN", "WOMAN", "BOY", "GIRL"))

    /**
     * The match is exact and case-sensitive: "GIRL" yields Girl, while "girl" is wrapped as an
     * unknown value.
     */
    public fun fromRawValue(rawValue: String): CyvezoSeriesCampaignTarget = when (rawValue) {
      "YOUNG_MAN" -> YoungMan
      "WOMAN" -> Woman
      "BOY" -> Boy
      "GIRL" -> Girl
      else -> UnknownCyvezoSeriesCampaignTarget(rawValue)
    }
  }
}
