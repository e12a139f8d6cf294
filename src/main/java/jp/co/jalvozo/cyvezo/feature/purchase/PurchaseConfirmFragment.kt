package jp.co.jalvozo.cyvezo.feature.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter

/**
 * Start screen of the purchase dialog's child graph: shows the product with the user's points and
 * ticket state, and offers the purchase routes the view model reports as open.
 */
class PurchaseConfirmFragment : Fragment() {

    private val viewModel: PurchaseDialogViewModel by purchaseViewModel()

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
        val viaEventTicket = view.requireViewById<Button>(R.id.purchase_via_event_ticket_button)
        val myList = view.requireViewById<Button>(R.id.purchase_my_list_button)
        val signUp = view.requireViewById<Button>(R.id.purchase_sign_up_promotion_button)

        view.requireViewById<TextView>(R.id.purchase_product_name).text = viewModel.productName
        viaPoint.setOnClickListener { viewModel.purchaseViaPoint() }
        viaSeriesTicket.setOnClickListener { viewModel.purchaseViaSeriesTicket() }
        viaEventTicket.setOnClickListener { viewModel.purchaseViaEventTicket(false) }
        signUp.setOnClickListener { viewModel.showSignUpPromotion() }
        view.requireViewById<Button>(R.id.purchase_close_button).setOnClickListener { viewModel.dismiss() }
        val ticketHelp = view.requireViewById<Button>(R.id.purchase_ticket_help_button)
        ticketHelp.setOnClickListener {
            TicketHelpDialogFragment().show(childFragmentManager, "TicketHelpDialogFragment")
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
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
                    viewModel.purchaseTicketInfo.collect { ticket ->
                        viaSeriesTicket.isVisible = ticket is TicketState.NoEventTicket
                        viaEventTicket.isVisible = ticket is TicketState.CanUseEventTicket
                        ticketHelp.isVisible = ticket != null && ticket != TicketState.NoSeriesTicket
                        ticketStatus.text = when (ticket) {
                            is TicketState.Purchased -> getString(
                                R.string.purchase_ticket_available_until,
                                ticket.availableUntil.format(dateFormat())
                            )
                            is TicketState.ChargingSeriesTicket -> getString(
                                R.string.purchase_ticket_charging,
                                ticket.chargedAt.format(dateFormat())
                            )
                            else -> null
                        }
                    }
                }
            }
        }
    }

    private fun dateFormat(): DateTimeFormatter =
        DateTimeFormatter.ofPattern(getString(R.string.purchase_date_time_pattern))
}
