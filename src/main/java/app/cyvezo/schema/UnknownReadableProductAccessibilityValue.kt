/*
 * Wraps an unmatched readable product accessibility string. Equality and hashing use the string
 * alone, and toString renders "X" as "UNKNOWN__(X)".
 */
package app.cyvezo.schema

internal class UnknownReadableProductAccessibilityValue internal constructor(
    override val rawValue: String,
) : ReadableProductAccessibility {
    public override fun equals(other: Any?): Boolean {
        if (other !is UnknownReadableProductAccessibilityValue) return false
        return this.rawValue == other.rawValue
    }

    public override fun hashCode(): Int = this.rawValue.hashCode()

    public override fun toString(): String = "UNKNOWN__($rawValue)"
}
