/*
 * A mutable holder for a carousel's first visible position and pixel offset, writable only through
 * update.
 */
package app.carousel

class CarouselScrollPosition {
    var position: Int = 0
        private set

    var offset: Int = 0
        private set

    fun update(position: Int, offset: Int) {
        this.position = position
        this.offset = offset
    }
}
