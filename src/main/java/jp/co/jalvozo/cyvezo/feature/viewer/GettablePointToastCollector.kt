/*
 * Receives gettable-point values from a flow and shows each one as a snackbar anchored to the
 * overlay binding's root view.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import app.binding.viewer.ViewerOverlayBaseBinding
import kotlinx.coroutines.flow.FlowCollector
import snackbar.SnackbarFactory

class GettablePointToastCollector(
    private val binding: ViewerOverlayBaseBinding,
    private val fragment: ViewerContainerFragment,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        showGettablePointToast(value = value)
    }

    private fun showGettablePointToast(value: Int) {
        // The point value fills the format argument of the kandokuGettablePointMessage string, and
        // 3000 goes to SnackbarFactory with the view and text.
        SnackbarFactory.make(
            binding.root,
            fragment.getString(ViewerThemeIds.kandokuGettablePointMessage, value),
            3000
        ).show()
    }
}
