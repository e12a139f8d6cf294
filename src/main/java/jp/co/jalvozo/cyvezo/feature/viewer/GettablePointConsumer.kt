/*
 * Tells the view model that a gettable-point value has been handled.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

class GettablePointConsumer(private val viewModel: ViewerContainerViewModel) {
    fun consumeGettablePoint(point: Int) {
        viewModel.consumeKandokuGettablePoint(point)
    }
}
