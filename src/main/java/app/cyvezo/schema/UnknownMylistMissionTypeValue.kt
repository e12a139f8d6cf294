/*
 * Wraps a mylist mission type string that matched no named value. Two instances are equal exactly
 * when their strings match, and toString prints "UNKNOWN__(X)" for "X".
 */
package app.cyvezo.schema

internal class UnknownMylistMissionTypeValue internal constructor(
    override val rawValue: String,
) : MylistMissionType2.MylistMissionTypeKnown {
    public override fun equals(other: Any?): Boolean {
        if (other !is UnknownMylistMissionTypeValue) return false
        return this.rawValue == other.rawValue
    }

    public override fun hashCode(): Int = this.rawValue.hashCode()

    public override fun toString(): String = "UNKNOWN__($rawValue)"
}
