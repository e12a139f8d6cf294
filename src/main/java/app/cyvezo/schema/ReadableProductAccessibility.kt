/*
 * Models the ReadableProductAccessibility enum as a sealed interface with one singleton object per
 * known value, each holding its wire string in rawValue. The companion's EnumType lists the same
 * eight strings for Apollo, and fromRawValue maps a string back to its object. Adding a value
 * means adding an object, a list entry and a when branch, all kept in step by hand.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.EnumType
sealed interface ReadableProductAccessibility {
  /**
   * The exact string sent and received for this value; fromRawValue inverts it for the eight known
   * strings.
   */
  public val rawValue: String

  public object Readable : ReadableProductAccessibility {
    override val rawValue: String = "READABLE"
  }

  public object Free : ReadableProductAccessibility {
    override val rawValue: String = "FREE"
  }

  public object PurchasableViaTicket : ReadableProductAccessibility {
    override val rawValue: String = "PURCHASABLE_VIA_TICKET"
  }

  public object Purchasable : ReadableProductAccessibility {
    override val rawValue: String = "PURCHASABLE"
  }

  public object Rentable : ReadableProductAccessibility {
    override val rawValue: String = "RENTABLE"
  }

  public object Subscribable : ReadableProductAccessibility {
    override val rawValue: String = "SUBSCRIBABLE"
  }

  public object ReadableViaOnetimeFree : ReadableProductAccessibility {
    override val rawValue: String = "READABLE_VIA_ONETIME_FREE"
  }

  public object Inaccessible : ReadableProductAccessibility {
    override val rawValue: String = "INACCESSIBLE"
  }

  public companion object {
    /**
     * The list order follows the object declarations above, not the order of the branches in
     * fromRawValue.
     */
    public val type: EnumType = EnumType(
        "ReadableProductAccessibility",
        listOf(
          "READABLE",
          "FREE",
          "PURCHASABLE_VIA_TICKET",
          "PURCHASABLE",
          "RENTABLE",
          "SUBSCRIBABLE",
          "READABLE_VIA_ONETIME_FREE",
          "INACCESSIBLE"
        )
      )

    /**
     * Matches by exact, case-sensitive equality, so "FREE" gives Free while "free" falls to else
     * and returns UnknownReadableProductAccessibilityValue wrapping the input unchanged. Known
     * strings always yield the same singleton, and branch order does not matter because the eight
     * strings are distinct.
     */
    public fun fromRawValue(rawValue: String): ReadableProductAccessibility = when(rawValue) {
      "SUBSCRIBABLE" -> Subscribable
      "PURCHASABLE" -> Purchasable
      "READABLE" -> Readable
      "FREE" -> Free
      "RENTABLE" -> Rentable
      "READABLE_VIA_ONETIME_FREE" -> ReadableViaOnetimeFree
      "PURCHASABLE_VIA_TICKET" -> PurchasableViaTicket
      "INACCESSIBLE" -> Inaccessible
      else -> UnknownReadableProductAccessibilityValue(rawValue)
    }
  }
}
