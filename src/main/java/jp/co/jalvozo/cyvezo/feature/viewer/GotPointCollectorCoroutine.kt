/*
 * Follows the same path as the gettable-point coroutine but for pointResultFlow: each value is
 * marked consumed on the view model and shown as a snackbar.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import app.binding.viewer.ViewerOverlayBaseBinding
import consumable.autoConsume

internal suspend fun GotPointCollectorCoroutine(
    fragment: ViewerContainerFragment,
    binding: ViewerOverlayBaseBinding,
) {
    val viewModel = fragment.getViewModel()
    viewModel.pointResultFlow
        .autoConsume(
            GotPointConsumer(viewModel)::consumeGotPoint
        ).collect(
            GotPointToastCollector(binding, fragment)
        )
}
