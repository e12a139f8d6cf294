package jp.co.jalvozo.cyvezo.feature.viewer

import app.viewer2.EpisodeViewerPage
import app.viewer2.ViewerBook
import kotlinx.coroutines.flow.FlowCollector

// Passes episode pages on and turns every other book into null
class SpecialMapCollector(private val collector: FlowCollector<EpisodeViewerPage?>) : FlowCollector<ViewerBook> {
    /**
     * as? yields null for non-episode books, so no value is dropped.
     */
    override suspend fun emit(value: ViewerBook) = collector.emit(value as? EpisodeViewerPage)
}
