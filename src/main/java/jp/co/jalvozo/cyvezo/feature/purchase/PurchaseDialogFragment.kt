/*
 * Shows the purchase flow in a bottom sheet whose content is a nested navigation graph, with a
 * shared view model driving a loading indicator. onViewCreated either creates a child
 * NavHostFragment in the content container or reuses the restored one, and starts its graph with
 * the product from the dialog's arguments. While the view model reports loading, the sheet cannot
 * be cancelled and the purchase content is hidden. onResume asks the view model to reload, and
 * cancelling the sheet finishes the purchase.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.FragmentPurchaseDialogBinding
import fragment.viewbinding.viewBinding

class PurchaseDialogFragment : BottomSheetDialogFragment() {

    private val navArgs by navArgs<PurchaseFragmentArgs>()
    private val viewModel: PurchaseDialogViewModel by purchaseViewModel()
    private val binding: FragmentPurchaseDialogBinding by viewBinding(FragmentPurchaseDialogBinding::bind)
    private lateinit var childNavController: NavController

    override fun onResume() {
        super.onResume()
        viewModel.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog's product becomes the start argument of the child graph's first screen.
        val childArgs = PurchaseConfirmFragmentArgs(navArgs.product).toBundle()
        val navHostFragment = childFragmentManager.findFragmentById(R.id.purchase_content_container)
        // On first creation no host exists, so one is added with commitNow so that
        // findNavController works at once; after recreation the restored host only gets its graph
        // set again with the same arguments.
        if (navHostFragment == null) {
            val newHost = NavHostFragment.create(R.xml.nav_purchase_dialog, childArgs)
            childFragmentManager.beginTransaction().add(R.id.purchase_content_container, newHost).commitNow()
            childNavController = newHost.findNavController()
        } else {
            childNavController = navHostFragment.findNavController().apply {
                setGraph(R.xml.nav_purchase_dialog, childArgs)
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            isCancelable = !isLoading
            with(binding) {
                if (isLoading) {
                    loadingIndicator.show()
                } else {
                    loadingIndicator.hide()
                }
                // ローディング中は購入画面を見えなくする
                purchaseContainer.isInvisible = isLoading
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.finishPurchase()
    }

    /**
     * The layout is inflated here; the viewBinding delegate then binds to this view through
     * FragmentPurchaseDialogBinding::bind.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_purchase_dialog, container, false)
}
