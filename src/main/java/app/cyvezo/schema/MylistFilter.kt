/*
 * Models the MylistFilter schema enum as a sealed interface with one object per known value and a
 * rawValue carrying the wire string.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.EnumType
public sealed interface MylistFilter {
  public val rawValue: String

  public object TicketChargedOnly : MylistFilter {
    public override val rawValue: String = "TICKET_CHARGED_ONLY"
  }

  public object VolumeReleasedOnly : MylistFilter {
    public override val rawValue: String = "VOLUME_RELEASED_ONLY"
  }

  public companion object {
    /**
     * The names listed here match the rawValue strings of the two objects.
     */
    public val mylistFilterType: EnumType = EnumType("MylistFilter",
        listOf("TICKET_CHARGED_ONLY", "VOLUME_RELEASED_ONLY"))

    /**
     * Matching is exact and case-sensitive, so "ticket_charged_only" falls through to
     * UnknownMylistFilter, which receives the raw string.
     */
    public fun fromRawValue(rawValue: String): MylistFilter = when (rawValue) {
      "TICKET_CHARGED_ONLY" ->
          MylistFilter.TicketChargedOnly
      "VOLUME_RELEASED_ONLY" ->
          MylistFilter.VolumeReleasedOnly
      else -> UnknownMylistFilter(rawValue)
    }
  }
}
