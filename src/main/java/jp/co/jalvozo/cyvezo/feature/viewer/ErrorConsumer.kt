/*
 * Forwards a viewer error to the view model so it is marked consumed.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

class ErrorConsumer(
    private val viewModel: ViewerContainerViewModel,
) {
    fun consumeError(error: ViewerContainerViewModel.ViewerError) {
        viewModel.consumeError(error)
    }
}
