package app.cyvezo.schema

// Holds a raw value that matches none of the known constants
internal data class UnknownEnumValue(
  override val rawValue: String,
) : SerialStatus {
  /**
   * Wraps the raw string in a marker, so "X" prints as UNKNOWN__(X).
   */
  override fun toString(): String = "UNKNOWN__($rawValue)"
}
