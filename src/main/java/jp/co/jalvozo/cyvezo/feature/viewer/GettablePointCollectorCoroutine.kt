/*
 * Collects the view model's kandokuResultFlow, reports each point value back to the view model as
 * consumed through autoConsume, and shows it in a snackbar over the overlay root.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import app.binding.viewer.ViewerOverlayBaseBinding
import consumable.autoConsume

internal suspend fun GettablePointCollectorCoroutine(
    fragment: ViewerContainerFragment,
    binding: ViewerOverlayBaseBinding,
) {
    val viewModel = fragment.getViewModel()
    viewModel.kandokuResultFlow
        .autoConsume(
            GettablePointConsumer(viewModel)::consumeGettablePoint
        ).collect(
            GettablePointToastCollector(
                binding,
                fragment
            )
        )
}
