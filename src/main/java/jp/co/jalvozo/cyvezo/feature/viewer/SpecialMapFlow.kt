/*
 * Wraps a book flow so that collectors get each episode page as is and every other book as null.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import app.viewer2.EpisodeViewerPage
import app.viewer2.ViewerBook
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow(
    private val parent: Flow<ViewerBook>,
) : Flow<EpisodeViewerPage?> {
    override suspend fun collect(collector: FlowCollector<EpisodeViewerPage?>) = parent.collect(SpecialMapCollector(collector))
}
