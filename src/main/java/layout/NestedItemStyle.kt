package layout

/**
 * How a nested list lays out its items: one vertical column, or a vertical grid of [spanCount]
 * columns.
 */
sealed class NestedItemStyle {
    object Vertical : NestedItemStyle()

    data class Grid(val spanCount: Int) : NestedItemStyle()
}
