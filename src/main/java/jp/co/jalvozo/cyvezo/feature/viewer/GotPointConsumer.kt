/*
 * Tells the view model that a got-point value has been handled.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

class GotPointConsumer(private val viewModel: ViewerContainerViewModel) {
    fun consumeGotPoint(point: Int) {
        viewModel.consumeKandokuGotPoint(point)
    }
}
