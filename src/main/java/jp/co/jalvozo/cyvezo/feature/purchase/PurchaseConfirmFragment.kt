/*
 * Looks up its views once in onViewCreated and wires each click to the purchase view model or the
 * activity-scoped rewarded-ad view model. It then runs seven collectors, each in its own coroutine
 * under the view lifecycle. Each collector writes only to its own views, apart from the
 * series-ticket button, whose visibility depends on both the ticket state and the unlimited-charge
 * end date. A finished rewarded ad hands off to a waiting modal shown by an ancestor
 * PurchaseFragment.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupieAdapter
import jp.co.jalvozo.cyvezo.core.presentation.consumableEventFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import mn.RewardedAdLoadingDialogFragment
import mn.RewardedAdViewModel
import purchase.item.ChargingTicketItem
import purchase.item.PurchaseViaEventTicketButtonItem
import purchase.item.PurchaseViaSeriesTicketWithUnlimitedChargeButtonItem
import java.time.format.DateTimeFormatter

/**
 * Start screen of the purchase dialog's child graph: shows the product with the user's points and
 * ticket state, and offers the purchase routes the view model reports as open. The event ticket,
 * the unlimited-charge series ticket and the charging ticket's video reward are the first commit's
 * items, drawn in the ticket list.
 */
class PurchaseConfirmFragment : Fragment() {

    /**
     * PurchaseErrorDialogFragment gets its view model through the same purchaseViewModel()
     * delegate.
     */
    private val viewModel: PurchaseDialogViewModel by purchaseViewModel()
    /**
     * Scoped to the activity, so the ad's loading, reward and error state does not belong to this
     * fragment's view.
     */
    private val rewardedAdViewModel: RewardedAdViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_purchase_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val seriesTitle = view.requireViewById<TextView>(R.id.purchase_series_title)
        val pointStatus = view.requireViewById<TextView>(R.id.purchase_point_status)
        val ticketStatus = view.requireViewById<TextView>(R.id.purchase_ticket_status)
        val viaPoint = view.requireViewById<Button>(R.id.purchase_via_point_button)
        val viaSeriesTicket = view.requireViewById<Button>(R.id.purchase_via_series_ticket_button)
        val ticketAdapter = GroupieAdapter()
        // There is one adapter per view, and the ticket collector replaces its whole item list on
        // each emission.
        view.requireViewById<RecyclerView>(R.id.purchase_ticket_items).adapter = ticketAdapter
        val myList = view.requireViewById<Button>(R.id.purchase_my_list_button)
        val signUp = view.requireViewById<Button>(R.id.purchase_sign_up_promotion_button)

        // Set once when the view is created, not from a flow.
        view.requireViewById<TextView>(R.id.purchase_product_name).text = viewModel.productName
        viaPoint.setOnClickListener { viewModel.purchaseViaPoint() }
        viaSeriesTicket.setOnClickListener { viewModel.purchaseViaSeriesTicket() }
        signUp.setOnClickListener { viewModel.showSignUpPromotion() }
        view.requireViewById<Button>(R.id.purchase_close_button).setOnClickListener { viewModel.dismiss() }
        val ticketHelp = view.requireViewById<Button>(R.id.purchase_ticket_help_button)
        ticketHelp.setOnClickListener {
            TicketHelpDialogFragment().show(childFragmentManager, "TicketHelpDialogFragment")
        }

        // repeatOnLifecycle cancels the child coroutines when the view drops below STARTED and
        // launches them again when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // A null state hides the my-list and sign-up buttons. The click listener is
                    // replaced on each emission, so a tap always acts on the latest mylisted
                    // value. For example, when mylisted is true the button is labelled "remove"
                    // and a tap calls removeSeriesFromMyList.
                    viewModel.state.collect { state ->
                        seriesTitle.text = state?.title
                        myList.isVisible = state != null
                        myList.setText(
                            if (state?.mylisted == true) R.string.purchase_remove_from_my_list
                            else R.string.purchase_add_to_my_list
                        )
                        myList.setOnClickListener {
                            if (state?.mylisted == true) viewModel.removeSeriesFromMyList()
                            else viewModel.addSeriesToMyList()
                        }
                        signUp.isVisible = state?.isSignUpBonusEligible == true
                    }
                }
                launch {
                    // Null and Unavailable hide the point button. Any other availability shows it,
                    // enabled only when canPurchase is true. The shortage text receives the
                    // negated value: a shortagePoints of -30 is formatted as 30.
                    viewModel.purchaseAction.collect { availability ->
                        viaPoint.isVisible = availability != null &&
                            availability != PurchaseAvailability.Unavailable
                        viaPoint.isEnabled = availability?.canPurchase == true
                        pointStatus.text = when (availability) {
                            is PurchaseAvailability.CanPurchase -> getString(
                                R.string.purchase_point_status, availability.points, availability.unitPrice
                            )
                            is PurchaseAvailability.CanNotPurchase -> getString(
                                R.string.purchase_point_shortage, -availability.shortagePoints
                            )
                            PurchaseAvailability.Unavailable, null -> null
                        }
                    }
                }
                launch {
                    // combine emits whenever either flow emits, pairing the latest ticket with the
                    // state's unlimitedChargeEndAt.
                    combine(viewModel.purchaseTicketInfo, viewModel.state) { ticket, state -> ticket to state?.unlimitedChargeEndAt }
                        .collect { (ticket, unlimitedUntil) ->
                            viaSeriesTicket.isVisible = ticket is TicketState.NoEventTicket && unlimitedUntil == null
                            // The branches are tried in order. CanUseEventTicket gives the
                            // event-ticket item, whose purchase passes false. NoEventTicket with
                            // an end date gives the unlimited-charge item and hides the plain
                            // series-ticket button. NoEventTicket without an end date leaves only
                            // that button, with an empty list. ChargingSeriesTicket gives the
                            // charging item, and anything else clears the list.
                            ticketAdapter.update(
                                when {
                                    ticket is TicketState.CanUseEventTicket -> listOf(
                                        PurchaseViaEventTicketButtonItem(ticket, { viewModel.purchaseViaEventTicket(false) }, ::watchVideoReward)
                                    )
                                    ticket is TicketState.NoEventTicket && unlimitedUntil != null -> listOf(
                                        PurchaseViaSeriesTicketWithUnlimitedChargeButtonItem(unlimitedUntil) { viewModel.purchaseViaSeriesTicket() }
                                    )
                                    ticket is TicketState.ChargingSeriesTicket -> listOf(ChargingTicketItem(ticket, ::watchVideoReward))
                                    else -> emptyList()
                                }
                            )
                        }
                }
                launch {
                    // The help button is hidden for null and NoSeriesTicket. Status text appears
                    // only for Purchased, showing availableUntil in the resource pattern.
                    viewModel.purchaseTicketInfo.collect { ticket ->
                        ticketHelp.isVisible = ticket != null && ticket != TicketState.NoSeriesTicket
                        ticketStatus.text = when (ticket) {
                            is TicketState.Purchased -> getString(
                                R.string.purchase_ticket_available_until,
                                ticket.availableUntil.format(dateFormat())
                            )
                            else -> null
                        }
                    }
                }
                launch {
                    // The loading dialog lives in this fragment's child manager and follows each
                    // emission of loadingFlow.
                    rewardedAdViewModel.loadingFlow.collect { isLoading ->
                        if (isLoading) RewardedAdLoadingDialogFragment.show(childFragmentManager)
                        else RewardedAdLoadingDialogFragment.dismissIfShowing(childFragmentManager)
                    }
                }
                launch {
                    // After the ad, the waiting modal stands over the purchase while the reward
                    // reaches the server.
                    consumableEventFlow(rewardedAdViewModel.rewardAcquiredFlow, rewardedAdViewModel::consumeAcquisitionReward)
                        .collect { acquired ->
                            if (acquired) {
                                // Walks up the parent fragments and uses the child manager of the
                                // first PurchaseFragment. first() throws NoSuchElementException if
                                // no ancestor is one, so this fragment must sit under a
                                // PurchaseFragment.
                                RewardedAdWaitingDialogFragment.show(
                                    generateSequence(parentFragment) { it.parentFragment }.first { it is PurchaseFragment }.childFragmentManager
                                )
                                // Called only after the waiting modal has been shown.
                                viewModel.waitForVideoReward()
                            }
                        }
                }
                launch {
                    // Each error event shows a long snackbar on this fragment's view.
                    consumableEventFlow(rewardedAdViewModel.errorFlow, rewardedAdViewModel::consumeRewardedAdError)
                        .collect { Snackbar.make(view, reward.R.string.rewarded_ad_error, Snackbar.LENGTH_LONG).show() }
                }
            }
        }
    }

    /** The rewarded ad for this episode; its reward makes the episode readable on the server. */
    private fun watchVideoReward() {
        // The ad type carries this product's code. Setup comes before loadRewardedAd, and the
        // load's progress reaches the loading collector above.
        rewardedAdViewModel.setUpRewardedAd(
            requireActivity(),
            RewardedAdViewModel.RewardedAdType.ViaPurchaseDialog(viewModel.productCode)
        )
        rewardedAdViewModel.loadRewardedAd()
    }

    /**
     * Builds a new formatter from the string resource on each call, that is, once per Purchased
     * emission.
     */
    private fun dateFormat(): DateTimeFormatter =
        DateTimeFormatter.ofPattern(getString(R.string.purchase_date_time_pattern))
}
