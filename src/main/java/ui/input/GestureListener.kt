package ui.input

/**
 * Every callback has a default body, so implementers override only the gestures they handle; the
 * Boolean callbacks report the event as not consumed unless overridden.
 */
interface GestureListener {
  /**
   * Notified when a tap occurs at the given position.
   *
   * @return true if the event is consumed, else false
   */
  fun onDown(
    x: Float,
    y: Float
  ): Boolean {
    return false
  }

  /**
   * Notified when a scroll occurs. The distance in x and y is supplied.
   *
   * @param distanceX The distance along the X axis that has been scrolled since the last
   * call to onScroll.
   * @param distanceY The distance along the Y axis that has been scrolled since the last
   * call to onScroll.
   * @return true if the event is consumed, else false
   */
  fun onScroll(
    distanceX: Float,
    distanceY: Float
  ): Boolean {
    return false
  }

  /**
   * Notified of a fling event. The velocity is supplied along the x and y axis.
   *
   * @param velocityX The velocity of this fling along the x axis.
   * @param velocityY The velocity of this fling along the y axis.
   * @return true if the event is consumed, else false
   */
  fun onFling(
    velocityX: Float,
    velocityY: Float
  ): Boolean {
    return false
  }

  /**
   * Notified when the user begins a scaling gesture.
   *
   * @param focusX The x coordinate of the center of scaling.
   * @param focusY The y coordinate of the center of scaling.
   * @return true if the event is consumed, else false
   */
  fun onScaleBegin(
    focusX: Float,
    focusY: Float
  ): Boolean {
    return false
  }

  /**
   * Notified when a scaling gesture continues.
   *
   * @param scaleFactor The scaling factor to apply.
   * @return true if the event is consumed, else false
   */
  fun onScale(scaleFactor: Float): Boolean {
    return false
  }

  /**
   * The user has performed a down event and not performed a move or up yet.
   */
  fun onShowPress() {}

  /**
   * Receives no position, unlike onDown; does nothing unless overridden.
   */
  fun onLongPress() {}
}
