/*
 * Shows the point balance and one row per point product, and routes every tap back to the
 * presenter. The three view fields are set in onViewCreated and cleared in onDestroyView, so
 * presenter calls that arrive without a view find null and do nothing. The presenter's lifecycle
 * follows the fragment's: attach and detach pair up with each view, and release runs once at
 * onDestroy.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import app.catalog.PointsModel
import app.model.sku.PointProduct
import app.model.sku.PointProductList
import app.upgrade.VersionIntentFactory

/**
 * The point shop: the user's balance and the point products of Google Play. Every decision is the
 * presenter's (PurchasePresenter, PointListPresenter); this screen only shows what it is told and
 * hands taps back.
 */
class PointListFragment : HiltFragmentBase(), PurchaseView {

    /** Set by PointListFragmentMembersInjector. */
    lateinit var actions: PurchasePresenter

    /** Set by PointListFragmentMembersInjector; opens the agreement screen of a required version. */
    lateinit var observer: VersionIntentFactory

    /**
     * These hold a view only between onViewCreated and onDestroyView. Every show method reads them
     * through ?. or ?: return.
     */
    private var pointsText: TextView? = null
    private var productsContainer: LinearLayout? = null
    private var progressBar: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_point_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pointsText = view.findViewById(R.id.pointsText)
        productsContainer = view.findViewById(R.id.productsContainer)
        progressBar = view.findViewById(R.id.progressBar)
        // The presenter gets this view first. Saved state goes back only when savedInstanceState
        // is non-null, that is, on recreation. attach() with no arguments runs last.
        actions.attach(this)
        savedInstanceState?.let(actions::restoreState)
        actions.attach()
    }

    override fun onResume() {
        super.onResume()
        actions.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        actions.saveState(outState)
    }

    override fun onDestroyView() {
        // Billing and the purchase work started by attach() end with the view.
        actions.detach2()
        actions.detach()
        // The fields are cleared after both detach calls and before super.onDestroyView().
        pointsText = null
        productsContainer = null
        progressBar = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // release runs once per fragment instance, unlike attach and detach, which run once per
        // view.
        actions.release()
        super.onDestroy()
    }

    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar?.visibility = View.GONE
    }

    /**
     * Rebuilds the list from scratch on each call. If a first call brings 3 products and a later
     * call brings 2, only 2 rows remain.
     */
    override fun showProducts(products: PointProductList) {
        val container = productsContainer ?: return
        container.removeAllViews()
        products.items.forEach { product ->
            val row = layoutInflater.inflate(R.layout.item_point_list_product, container, false)
            // requireViewById throws if the row layout lacks this id.
            ViewCompat.requireViewById<TextView>(row, R.id.productTitle).text = product.title
            ViewCompat.requireViewById<TextView>(row, R.id.productPoints).text =
                getString(R.string.point_list_product_points, product.paidPoint, product.freePoint)
            val button = ViewCompat.requireViewById<Button>(row, R.id.purchaseButton)
            button.text = product.price
            // A product with a pending purchase shows its price on a disabled button, so it cannot
            // be bought again from the list.
            button.isEnabled = !product.hasPending
            button.setOnClickListener { actions.purchasePointProduct(product) }
            container.addView(row)
        }
    }

    /**
     * The factory builds an intent from the required version, and this screen starts it as a new
     * activity.
     */
    override fun showAppVersion(version: String) {
        startActivity(observer.createUpdateIntent(requireContext(), version))
    }

    /**
     * The format arguments are total, bought and bonus, in that order.
     */
    override fun showPoints(points: PointsModel) {
        pointsText?.text = getString(R.string.point_list_balance, points.total, points.bought, points.bonus)
    }

    /**
     * The positive button is labelled with the price. It calls purchasePointProduct again with the
     * same product.
     */
    override fun showPointProductDetail(pointProduct: PointProduct) {
        AlertDialog.Builder(requireContext())
            .setTitle(pointProduct.title)
            .setMessage(R.string.point_list_purchase_retry)
            .setPositiveButton(pointProduct.price) { _, _ -> actions.purchasePointProduct(pointProduct) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.point_list_purchase_error)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * The message shows paid plus free points: 100 paid and 10 free show as 110.
     */
    override fun showPointPurchaseSuccess(pointProduct: PointProduct) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.point_list_purchase_success, pointProduct.paidPoint + pointProduct.freePoint))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * While a charge is running, only the progress bar shows. Both showPurchaseComplete and
     * dismiss hide it again.
     */
    override fun showPointProductCharge(pointProduct: PointProduct) {
        showLoading()
    }

    override fun showPurchaseComplete() {
        hideLoading()
    }

    override fun dismiss() {
        hideLoading()
    }
}
