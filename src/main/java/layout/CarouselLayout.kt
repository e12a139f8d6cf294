package layout

/** How a horizontal list lays out its items: one row, or a grid of [rows] rows. */
sealed class CarouselLayout {
    object Linear : CarouselLayout()

    data class Grid(val rows: Int) : CarouselLayout()
}
