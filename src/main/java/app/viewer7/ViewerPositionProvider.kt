package app.viewer7

import com.torritor.cyvezo.domain.model.viewer.ReadingPosition

/**
 * Exposes the current reading position as a read-only property.
 */
interface ViewerPositionProvider {
    val readingPosition: ReadingPosition
}
