/*
 * Wraps an unmatched mylist sorting string. Equality and hash follow the string, and toString
 * renders "X" as "UNKNOWN__(X)".
 */
package app.cyvezo.schema

internal class UnknownMylistSortingValue internal constructor(
    override val rawValue: String,
) : MylistSorting {
    public override fun equals(other: Any?): Boolean {
        if (other !is UnknownMylistSortingValue) return false
        return this.rawValue == other.rawValue
    }

    public override fun hashCode(): Int = this.rawValue.hashCode()

    public override fun toString(): String = "UNKNOWN__($rawValue)"
}
