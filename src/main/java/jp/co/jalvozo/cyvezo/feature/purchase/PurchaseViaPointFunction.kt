/*
 * Adapts the view model's purchaseViaPoint into a no-argument function value.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

class PurchaseViaPointFunction(private val viewModel: PurchaseDialogViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.purchaseViaPoint()
    }
}
