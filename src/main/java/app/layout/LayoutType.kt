package app.layout

/**
 * How a nested list lays out its items: one line, or a grid of [Grid.spanCount] lines.
 */
sealed class LayoutType {
    object Linear : LayoutType()

    data class Grid(val spanCount: Int) : LayoutType()
}
