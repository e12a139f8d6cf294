/*
 * Wraps a reward list in a distinct type with value equality.
 */
package app.mission

data class BonusList(
    val value: List<Reward>
)
