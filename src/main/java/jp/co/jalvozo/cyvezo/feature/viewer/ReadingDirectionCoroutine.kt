/*
 * Clears the overlay's viewer state, then attaches a horizontal viewer for right-to-left books or
 * a vertical viewer for top-to-bottom books.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import app.binding.viewer.ViewerOverlayBaseBinding
import app.viewer2.ViewerBook
import app.reader.model.ReadingDirection
import util.exhaustive

internal suspend fun ReadingDirectionCoroutine(
    binding: ViewerOverlayBaseBinding,
    fragment: ViewerContainerFragment,
    viewerBook: ViewerBook
) {
    // The state is cleared even when a viewer is already attached and nothing new is shown.
    binding.setViewerState(null)
    // Only attach a viewer when the container does not hold one yet
    if (fragment.childFragmentManager.findFragmentById(ViewerIds.surfaceView) == null) {
        when (viewerBook.readingDirection) {
            ReadingDirection.RTL -> fragment.showHorizontalViewerOf(viewerBook)
            ReadingDirection.TTB -> fragment.showVerticalViewerOf(viewerBook)
        }.exhaustive
    }
}
