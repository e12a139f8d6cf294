/*
 * Mirrors the GraphQL enum LoginBonusType: Point and EventTicket each hold their wire string. The
 * companion turns strings back into these objects and wraps any unrecognised one in
 * UnknownLoginBonusType, which implements Unknown.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.EnumType
public sealed interface LoginBonusType {
  public val rawValue: String

  public object Point : LoginBonusType {
    private val value: String = "POINT"

    public override val rawValue: String
      get() = value
  }

  public object EventTicket : LoginBonusType {
    private val value: String = "EVENT_TICKET"

    public override val rawValue: String
      get() = value
  }

  public sealed interface Unknown : LoginBonusType

  public companion object {
    /**
     * The list gives EVENT_TICKET before POINT, the reverse of the object order; fromRawValue does
     * not read this list.
     */
    public val type: EnumType = EnumType("LoginBonusType", listOf("EVENT_TICKET", "POINT"))

    public fun fromRawValue(rawValue: String): LoginBonusType = when (rawValue) {
      "EVENT_TICKET" -> EventTicket
      "POINT" -> Point
      else -> UnknownLoginBonusType(rawValue)
    }
  }
}
