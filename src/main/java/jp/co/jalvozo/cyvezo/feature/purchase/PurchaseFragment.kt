/*
 * Runs a purchase flow as a fragment with no visible UI of its own. It builds a
 * PurchaseDialogViewModel for the product in its navigation arguments and registers itself as that
 * view model's navigator, so every UiEvent arrives in navigateTo. Events show or reuse the
 * purchase dialog, show an error dialog, or end the flow. Ending the flow posts a Purchased or
 * Canceled result to the activity-scoped PurchaseResultViewModel, sends analytics for completed
 * purchases, and removes this fragment from its parent manager.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import app.analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.VolumeId
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.core.purchase.PurchaseErrorType
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import jp.co.jalvozo.cyvezo.feature.purchase.PurchaseDialogViewModel.UiEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import app.viewmodel2.Navigator2 as Navigator
import product.ProductType
import app.purchase4.PurchaseResult
import app.purchase4.PurchaseResultViewModel
import app.analytics.event.EpisodePurchase
import app.analytics.event.EventListener
import app.analytics.event.TicketUsed
import app.analytics.event.VideoRewardUsed
import app.analytics.event.VolumePurchase

class PurchaseFragment : HiltPurchaseFragmentBase(),
    Navigator<PurchaseDialogViewModel.UiEvent> {
    @Inject lateinit var eventTracker: EventListener
    /**
     * Set when Ready shows or finds the dialog, so dismissPurchaseDialog can close it. If no Ready
     * event arrived, it stays null and dismissal only removes this fragment.
     */
    private var purchaseDialog: PurchaseDialogFragment? = null
    private var activityScope: AnalyticsService? = null
    private val args: PurchaseFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: PurchaseDialogViewModel.Factory

    private val viewModel: PurchaseDialogViewModel by viewModels {
        // The key and SavedStateHandle are ignored, so the view model is built only from
        // args.product through the injected factory. The unchecked cast relies on that factory
        // returning the requested class.
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = viewModelFactory.create(args.product) as T
        }
    }
    /**
     * Scoped to the activity, so posted results stay available after this fragment removes itself.
     */
    private val eventViewModel: PurchaseResultViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setup(this, this)
    }

    /**
     * Returns a bare FrameLayout that carries this fragment's own id. Dialogs are attached through
     * childFragmentManager, not through this view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FrameLayout(inflater.context).apply { id = this@PurchaseFragment.id }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityScope = AnalyticsService(eventTracker)
    }

    override fun navigateTo(destination: PurchaseDialogViewModel.UiEvent) {
        when (destination) {
            UiEvent.Finished -> {
                eventViewModel.postResult(PurchaseResult.Canceled(args.product))
                dismissPurchaseDialog()
            }

            UiEvent.Ready -> {
                // Looks up the tag first, so a dialog the fragment manager restored after
                // recreation is reused instead of a second one being shown.
                purchaseDialog = (childFragmentManager.findFragmentByTag(PURCHASE_DIALOG_FRAGMENT_TAG)
                        as? PurchaseDialogFragment)
                    ?: PurchaseDialogFragment().apply {
                        // The dialog gets the same navigation arguments as this fragment and so
                        // sees the same product.
                        arguments = args.toBundle()
                        show(this@PurchaseFragment.childFragmentManager, PURCHASE_DIALOG_FRAGMENT_TAG)
                    }
            }

            is UiEvent.Done -> {
                eventViewModel.postResult(
                    PurchaseResult.Purchased(
                        product = args.product,
                        purchasedType = destination.purchasedType,
                    )
                )
                // The result is posted before analytics run, so a skipped analytics event never
                // holds back the result.
                sendPurchaseEvent(destination)
                dismissPurchaseDialog()
            }

            UiEvent.Close ->
                cancelPurchaseAndNavigate(PurchaseDirections.close())

            is UiEvent.SignUpPromotion ->
                cancelPurchaseAndNavigate(PurchaseDirections.signUpPromotion(destination.seriesId))

            is UiEvent.ErrorDialog -> {
                val errorType = destination.errorType
                // Network uses a local string. The other three types need a message from the view
                // model, and checkNotNull throws IllegalStateException when it is null.
                val message = when (errorType) {
                    PurchaseErrorType.Network -> getString(R.string.error_api_network)
                    PurchaseErrorType.PointShortage,
                    PurchaseErrorType.CannotPurchase,
                    PurchaseErrorType.AlreadyPurchased -> checkNotNull(destination.message)
                }
                PurchaseErrorDialogFragment()
                    .apply {
                        arguments = PurchaseErrorDialogFragmentArgs(
                            errorType = errorType,
                            message = message
                        ).toBundle()
                    }
                    .show(childFragmentManager, PURCHASE_ERROR_DIALOG_FRAGMENT_TAG)
            }
        }
    }

    private fun sendPurchaseEvent(destination: UiEvent.Done) {
        // A null series id or title skips analytics entirely.
        val seriesId = destination.seriesId ?: return
        val seriesTitle = destination.seriesTitle ?: return
        val productId = args.product.id
        val productName = args.product.name
        val productType = args.product.productType
        // A missing unit price is reported as 0 spent points.
        val price = args.product.purchaseInfo.unitPrice ?: 0L
        when (destination.purchasedType) {
            PurchasedType.SeriesTicket,
            PurchasedType.UnlimitedChargingSeriesTicket,
            PurchasedType.EventTicket -> {
                // Only a Series ticket carries the unlimited flag; any other ticket type, or a
                // null one, counts as false.
                val isUnlimited = (destination.ticketType as? PurchaseDialogViewModel.TicketType.Series)
                    ?.withUnlimitedCharging ?: false
                // Ticket events are sent only for EPISODE products whose id is an EpisodeId, so a
                // volume bought with a ticket sends nothing.
                if (productType == ProductType.EPISODE && productId is EpisodeId) {
                    eventTracker.onEvent(
                        TicketUsed(
                            seriesId = seriesId,
                            seriesTitle = seriesTitle,
                            episodeId = productId,
                            episodeTitle = productName,
                            withUnlimitedCharging = isUnlimited
                        )
                    )
                }
            }
            PurchasedType.VideoReward -> {
                // Same episode-only guard as the ticket branch; a video reward on a volume sends
                // no event.
                if (productType == ProductType.EPISODE && productId is EpisodeId) {
                    eventTracker.onEvent(
                        VideoRewardUsed(
                            seriesId = seriesId,
                            seriesTitle = seriesTitle,
                            episodeId = productId,
                            episodeTitle = productName,
                        )
                    )
                }
            }

            else -> when (productType) {
                // The cast throws ClassCastException if an EPISODE product's id is not an
                // EpisodeId.
                ProductType.EPISODE ->
                    eventTracker.onEvent(
                        EpisodePurchase(
                            seriesId = seriesId,
                            seriesTitle = seriesTitle,
                            episodeId = productId as EpisodeId,
                            episodeTitle = productName,
                            spentPoint = price
                        )
                    )

                // The cast throws ClassCastException if a VOLUME product's id is not a VolumeId.
                ProductType.VOLUME ->
                    eventTracker.onEvent(
                        VolumePurchase(
                            seriesId = seriesId,
                            seriesTitle = seriesTitle,
                            volumeId = productId as VolumeId,
                            volumeTitle = productName,
                            spentPoint = price
                        )
                    )
            }
        }
    }

    private fun dismissPurchaseDialog() {
        // Closes the dialog if one was recorded. The isAdded check keeps a second end-of-flow
        // event from committing a removal for a fragment that is already gone.
        purchaseDialog?.dismiss()
        if (isAdded) {
            // commit is asynchronous, so this fragment is still attached for the rest of the
            // current call.
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
    }

    private fun cancelPurchaseAndNavigate(directions: NavDirections) {
        dismissPurchaseDialog()
        // Blocks the calling thread while the Canceled result is posted and for a fixed 100 ms
        // afterwards. Navigation happens only after that wait.
        runBlocking {
            eventViewModel.postResult(PurchaseResult.Canceled(args.product))
            delay(100)
        }
        findNavController().navigate(directions)
    }
}

/**
 * Tags that identify the dialogs in childFragmentManager. The purchase dialog tag is what Ready
 * looks up to reuse an existing dialog.
 */
private const val PURCHASE_ERROR_DIALOG_FRAGMENT_TAG = "PurchaseErrorDialogFragment"
private const val PURCHASE_DIALOG_FRAGMENT_TAG = "PurchaseDialogFragment"
