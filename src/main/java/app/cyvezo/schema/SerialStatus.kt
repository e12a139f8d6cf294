/*
 * Models the SerialStatus schema enum with one object per known value. fromRawValue turns a wire
 * string into the matching object, and serialStatusType lists the same five names for Apollo.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.EnumType
public sealed interface SerialStatus {
  public val rawValue: String

  public object Ongoing : SerialStatus {
    public override val rawValue: String = "ONGOING"
  }

  public object OneShot : SerialStatus {
    public override val rawValue: String = "ONESHOT"
  }

  public object Finished : SerialStatus {
    public override val rawValue: String = "FINISHED"
  }

  public object Reprint : SerialStatus {
    public override val rawValue: String = "REPRINT"
  }

  public object Trial : SerialStatus {
    public override val rawValue: String = "TRIAL"
  }

  public companion object {
    /**
     * The order here follows the order of the objects above.
     */
    public val serialStatusType: EnumType = EnumType("SerialStatus",
        listOf("ONGOING", "ONESHOT", "FINISHED", "REPRINT", "TRIAL"))

    /**
     * The comparison is exact, so "ONESHOT" (no underscore) gives OneShot. "ONE_SHOT" or "PAUSED"
     * reaches the else branch instead and is passed to UnknownEnumValue.
     */
    public fun fromRawValue(rawValue: String): SerialStatus = when (rawValue) {
      "ONGOING" -> SerialStatus.Ongoing
      "ONESHOT" -> SerialStatus.OneShot
      "FINISHED" -> SerialStatus.Finished
      "REPRINT" -> SerialStatus.Reprint
      "TRIAL" -> SerialStatus.Trial
      else -> UnknownEnumValue(rawValue)
    }
  }
}
