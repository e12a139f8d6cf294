/*
 * Snap modes for a carousel: per-item snapping, one-page snapping, or none.
 */
package app.carousel

public enum class CarouselSnapType {
    Default,
    Paging,
    None
}
