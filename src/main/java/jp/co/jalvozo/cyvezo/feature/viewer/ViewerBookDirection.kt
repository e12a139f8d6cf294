package jp.co.jalvozo.cyvezo.feature.viewer

import app.reader.model.ReadingDirection
import app.viewer2.ViewerBook

/**
 * True for books read top to bottom (the vertical, scrolling viewer); right-to-left books use the
 * paged viewer.
 */
val ViewerBook.isVertical: Boolean
    get() = getReadingDirection() == ReadingDirection.TTB
