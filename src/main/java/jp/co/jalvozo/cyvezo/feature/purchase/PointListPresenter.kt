/*
 * Drives a point-product purchase screen: it streams and loads point products into the attached
 * view, and runs each purchase through a small state machine held in `state`. A purchase request
 * moves from Idle to CheckingAgreement. It then goes straight to Purchasing, or to
 * WaitingAgreement when the agreement repository returns a value; refresh turns WaitingAgreement
 * into PendingPurchaseAfterAgreement, and onResume then starts the purchase. Only the two waiting
 * states survive saveState and restoreState as Bundle entries. Rx work lives in one
 * CompositeDisposable cleared by detach, while coroutines run in a MainScope that attach recreates
 * and detach2 cancels, so launches made after detach2 and before the next attach do not run.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import agreement.data.AgreementRepository
import android.os.Bundle
import app.usecase2.BillingConnector
import app.usecase2.ProductDetailsFetcher
import app.usecase2.ProductSource
import app.usecase2.PurchaseRestorer
import app.usecase2.Releasable
import com.torritor.cyvezo.domain.model.exception.PointPurchaseException
import app.graphql2.ApolloService
import app.graphql2.TopUncachableQuery
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.logging.Logger2
import app.model.sku.PointProduct
import app.purchase.PurchaseResult
import app.purchase.PurchaseStatus
import app.di.applyTo
import app.analytics2.PointPurchaseEvent
import app.analytics3.RxBus
import app.analytics3.SchedulerProvider
import app.domain.usecase.LoadPointProductList
import util.exhaustive
import com.apollographql.apollo.cache.normalized.FetchPolicy

internal class PointListPresenter(
    private val setUpBilling: PurchaseRestorer,
    private val tearDownBilling: Releasable,
    private val observePoints: ProductSource,
    private val loadPointProductList: LoadPointProductList,
    private val purchasePoint: ProductDetailsFetcher,
    private val retryPurchasePoint: BillingConnector,
    private val schedulerProvider: SchedulerProvider,
    private val defaultDispatcher: CoroutineDispatcher,
    private val apolloService: ApolloService,
    private val agreementRepository: AgreementRepository
) : PurchasePresenter {
    /**
     * Bundle keys for persisting an unfinished purchase flow: the kind key selects which
     * PurchaseState restoreState rebuilds, and the product keys hold every PointProduct field.
     */
    companion object {
        private const val ARGUMENT_POINT_LIST_PURCHASE_FLOW_KIND_KEY = "point_list_purchase_flow_kind"
        private const val ARGUMENT_POINT_LIST_PURCHASE_FLOW_VERSION_KEY = "point_list_purchase_flow_version"
        private const val ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_SKU_KEY = "point_list_purchase_flow_product_sku"
        private const val ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_TITLE_KEY = "point_list_purchase_flow_product_title"
        private const val ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_PRICE_KEY = "point_list_purchase_flow_product_price"
        private const val ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_CURRENCY_KEY = "point_list_purchase_flow_product_currency"
        private const val ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_PRICE_MICROS_KEY =
            "point_list_purchase_flow_product_price_micros"
        private const val ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_PAID_POINT_KEY = "point_list_purchase_flow_product_paid_point"
        private const val ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_FREE_POINT_KEY = "point_list_purchase_flow_product_free_point"
        private const val ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_IS_FIRST_BENEFIT_KEY =
            "point_list_purchase_flow_product_is_first_benefit"
        /**
         * Values stored under the kind key; restoreState keeps the current state for any other
         * value.
         */
        private const val ARGUMENT_KIND_WAITING_AGREEMENT = "waiting_agreement"
        private const val ARGUMENT_KIND_PENDING_PURCHASE_AFTER_AGREEMENT = "pending_purchase_after_agreement"
    }
    /**
     * Set by attachView and cleared by detach; every use is null-safe, so calls made while
     * detached reach no view.
     */
    private var view: PurchaseView? = null
    private val subscriptions = CompositeDisposable()
    /**
     * A var because attach replaces it with a fresh scope; once detach2 cancels a scope, it cannot
     * run new launches.
     */
    private var purchaseCoroutineScope = MainScope()
    /**
     * Only Idle lets purchasePointProduct and restoreState proceed, which rejects a second
     * purchase while one is in progress.
     */
    private var state: PurchaseState = PurchaseState.Idle
    /**
     * Writes all nine PointProduct fields under separate keys so readPointProduct can rebuild an
     * equal product.
     */
    private fun Bundle.writePointProduct(product: PointProduct) {
        putString(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_SKU_KEY, product.sku)
        putString(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_TITLE_KEY, product.title)
        putString(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_PRICE_KEY, product.price)
        putString(
            ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_CURRENCY_KEY,
            product.priceCurrencyCode
        )
        putLong(
            ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_PRICE_MICROS_KEY,
            product.priceAmountMicros
        )
        putInt(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_PAID_POINT_KEY, product.paidPoint)
        putInt(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_FREE_POINT_KEY, product.freePoint)
        putBoolean(
            ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_IS_FIRST_BENEFIT_KEY,
            product.isFirstBenefit
        )
    }
    /**
     * getLong, getInt and getBoolean return 0 or false for a missing key, so those keys are
     * checked for presence first. Any absent key or null string yields null, and the caller then
     * abandons the restore.
     */
    private fun Bundle.readPointProduct(): PointProduct? {
        if (!containsKey(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_PRICE_MICROS_KEY)) {
            return null
        }
        if (!containsKey(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_PAID_POINT_KEY)) {
            return null
        }
        if (!containsKey(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_FREE_POINT_KEY)) {
            return null
        }
        if (!containsKey(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_IS_FIRST_BENEFIT_KEY)) {
            return null
        }
        // Each elvis return exits the whole function, so one missing string aborts construction.
        return PointProduct(
            sku = getString(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_SKU_KEY) ?: return null,
            title = getString(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_TITLE_KEY) ?: return null,
            price = getString(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_PRICE_KEY) ?: return null,
            priceCurrencyCode = getString(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_CURRENCY_KEY)
                ?: return null,
            priceAmountMicros = getLong(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_PRICE_MICROS_KEY),
            paidPoint = getInt(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_PAID_POINT_KEY),
            freePoint = getInt(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_FREE_POINT_KEY),
            isFirstBenefit = getBoolean(ARGUMENT_POINT_LIST_PURCHASE_FLOW_PRODUCT_IS_FIRST_BENEFIT_KEY)
        )
    }
    /**
     * Ignored unless Idle. A null result from checkRequiredAgreement means nothing needs
     * accepting, so the purchase starts at once. Otherwise the returned string is kept as the
     * version in WaitingAgreement and passed to the view.
     */
    override fun purchasePointProduct(pointProduct: PointProduct) {
        if (state != PurchaseState.Idle) return
        state = PurchaseState.CheckingAgreement(pointProduct)
        view?.hideLoading()
        purchaseCoroutineScope.launch {
            try {
                val requiredAgreement = agreementRepository.checkRequiredAgreement()
                // The view is read again after the suspending check because detach may have
                // cleared it meanwhile; with no view the flow resets to Idle instead of
                // purchasing.
                val view = this@PointListPresenter.view
                if (view == null) {
                    state = PurchaseState.Idle
                    return@launch
                }
                view.showPurchaseComplete()
                if (requiredAgreement == null) {
                    executePurchase(pointProduct)
                } else {
                    state = PurchaseState.WaitingAgreement(pointProduct, requiredAgreement)
                    view.showAppVersion(requiredAgreement)
                }
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Exception) {
                Logger2.instance.error(throwable, "Failed to check required agreement")
                state = PurchaseState.Idle
                view?.showPurchaseComplete()
                view?.showLoading()
            }
        }
    }
    /**
     * Passes the single SKU to loadSkus. The view is dismissed when that completes, and failures
     * are only logged.
     */
    override fun confirmPointProduct(pointProduct: PointProduct) {
        setUpBillingFor(listOf(pointProduct.sku))
    }
    override fun attachView(view: PurchaseView) {
        this.view = view
    }
    /**
     * Starts two independent flows: a product stream whose subscription is kept in subscriptions,
     * and a loading coroutine on a newly created scope.
     */
    override fun attach() {
        observePoints.observeProducts()
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .subscribe(
                { products -> view?.showPoints(products) },
                { throwable -> Logger2.instance.error(throwable) }
            )
            .applyTo(subscriptions)
        view?.hideLoading()
        // Replaces a scope that detach2 may have cancelled; launching on the old one would not
        // run.
        purchaseCoroutineScope = MainScope()
        purchaseCoroutineScope.launch {
            // restorePurchases must succeed before the list loads. If it fails, or
            // loadPointProducts fails, showProducts is skipped and the error is logged instead.
            val result = runCatching {
                setUpBilling.restorePurchases().await()
                // Connection failures are caught here so the product list still loads: IOException
                // is logged as a warning, and anything else as an error.
                runCatching {
                    withContext(defaultDispatcher) {
                        retryPurchasePoint.connect()
                    }
                }.onFailure { throwable ->
                    when (throwable) {
                        is IOException -> Logger2.instance.warn(throwable)
                        else -> Logger2.instance.error(throwable)
                    }
                }
                withContext(defaultDispatcher) {
                    loadPointProductList.loadPointProducts().await()
                }
            }
            // Called after both success and failure, before the result is examined.
            view?.showPurchaseComplete()
            result.onSuccess { value ->
                view?.showProducts(value)
            }
            result.exceptionOrNull()?.let { throwable ->
                Logger2.instance.error(throwable)
            }
        }
    }
    /**
     * Releases billing and cancels every coroutine in purchaseCoroutineScope. A CheckingAgreement
     * whose coroutine was just cancelled goes back to Idle. WaitingAgreement,
     * PendingPurchaseAfterAgreement and Purchasing are kept for saveState and onResume.
     */
    override fun detach2() {
        tearDownBilling.release()
        purchaseCoroutineScope.cancel()
        if (state is PurchaseState.CheckingAgreement) {
            state = PurchaseState.Idle
        }
    }
    /**
     * Only fills an Idle presenter, so a flow already in memory wins over saved data. Nothing
     * changes if the kind or product is missing, or if the version is missing for a waiting kind.
     */
    override fun restoreState(savedInstanceState: Bundle) {
        if (state != PurchaseState.Idle) return
        val savedKind = savedInstanceState.getString(ARGUMENT_POINT_LIST_PURCHASE_FLOW_KIND_KEY) ?: return
        val product = savedInstanceState.readPointProduct() ?: return
        state = when (savedKind) {
            ARGUMENT_KIND_WAITING_AGREEMENT -> {
                val version = savedInstanceState.getString(ARGUMENT_POINT_LIST_PURCHASE_FLOW_VERSION_KEY)
                    ?: return
                PurchaseState.WaitingAgreement(product, version)
            }
            ARGUMENT_KIND_PENDING_PURCHASE_AFTER_AGREEMENT -> {
                PurchaseState.PendingPurchaseAfterAgreement(product)
            }
            else -> state
        }
    }
    /**
     * Marks the agreement step as passed but drops the version; the purchase itself starts at the
     * next onResume.
     */
    override fun refresh() {
        val currentState = state
        if (currentState is PurchaseState.WaitingAgreement) {
            state = PurchaseState.PendingPurchaseAfterAgreement(currentState.product)
        }
    }
    /**
     * Only the two states that wait on the user are written. CheckingAgreement and Purchasing
     * depend on a running coroutine, so they leave no entry and a restored presenter starts Idle.
     */
    override fun saveState(outState: Bundle) {
        when (val currentState = state) {
            is PurchaseState.WaitingAgreement -> {
                outState.putString(
                    ARGUMENT_POINT_LIST_PURCHASE_FLOW_KIND_KEY,
                    ARGUMENT_KIND_WAITING_AGREEMENT
                )
                outState.writePointProduct(currentState.product)
                outState.putString(
                    ARGUMENT_POINT_LIST_PURCHASE_FLOW_VERSION_KEY,
                    currentState.version
                )
            }
            is PurchaseState.PendingPurchaseAfterAgreement -> {
                outState.putString(
                    ARGUMENT_POINT_LIST_PURCHASE_FLOW_KIND_KEY,
                    ARGUMENT_KIND_PENDING_PURCHASE_AFTER_AGREEMENT
                )
                outState.writePointProduct(currentState.product)
            }
            PurchaseState.Idle,
            is PurchaseState.CheckingAgreement,
            is PurchaseState.Purchasing -> Unit
        }
    }
    /**
     * Abandons a flow still waiting for the agreement; other states are left unchanged.
     */
    override fun release() {
        if (state is PurchaseState.WaitingAgreement) {
            state = PurchaseState.Idle
        }
    }
    /**
     * clear disposes the Rx subscriptions but leaves the composite usable for the next attach; the
     * coroutine scope is left to detach2.
     */
    override fun detach() {
        subscriptions.clear()
        view = null
    }
    /**
     * A pending purchase starts here, and executePurchase sets Purchasing again at once. A
     * Purchasing state still present at resume is reset to Idle and the view is told, so a new
     * purchase can be requested.
     */
    override fun onResume() {
        when (val currentState = state) {
            is PurchaseState.PendingPurchaseAfterAgreement -> {
                state = PurchaseState.Idle
                executePurchase(currentState.product)
            }
            is PurchaseState.Purchasing -> {
                state = PurchaseState.Idle
                view?.showPurchaseComplete()
            }
            PurchaseState.Idle,
            is PurchaseState.CheckingAgreement,
            is PurchaseState.WaitingAgreement -> Unit
        }
    }
    private fun setUpBillingFor(skus: List<String>) {
        retryPurchasePoint.loadSkus(skus)
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .subscribe(
                { onBillingSetUpFinished() },
                { throwable -> logSubscribeError(throwable) }
            )
            .applyTo(subscriptions)
    }
    private fun onBillingSetUpFinished() {
        view?.dismiss()
    }
    private fun logSubscribeError(throwable: Throwable) {
        Logger2.instance.error(throwable)
    }
    /**
     * Purchasing is set synchronously before the launch, so purchasePointProduct rejects new
     * requests while fetchDetails runs on defaultDispatcher.
     */
    private fun executePurchase(product: PointProduct) {
        state = PurchaseState.Purchasing(product)
        purchaseCoroutineScope.launch {
            try {
                view?.showPointProductCharge(product)
                val result = withContext(defaultDispatcher) {
                    purchasePoint.fetchDetails(product.sku)
                }
                // The state returns to Idle before the result is examined, so every branch below,
                // including the early return, leaves the flow ready for another purchase.
                state = PurchaseState.Idle
                when (result) {
                    is PurchaseResult.Succeed -> {
                        // A Succeed result with isPurchased false ends without posting the event
                        // or dismissing the view.
                        if (!result.isPurchased) return@launch
                        // Posted before any view call, so RxBus listeners hear of the purchase
                        // even when no view is attached.
                        RxBus.post(PointPurchaseEvent(product))
                        // First-benefit products additionally show the success screen and send a
                        // NetworkOnly query, which skips the Apollo cache.
                        if (product.isFirstBenefit) {
                            view?.showPointPurchaseSuccess(product)
                            val apolloQuery = TopUncachableQuery("2026_01")
                            apolloService.query(apolloQuery, FetchPolicy.NetworkOnly)
                        }
                        view?.dismiss()
                    }
                    is PurchaseResult.Failure -> {
                        // Status Idle shows the error dialog; Unknown only wraps its message in an
                        // Exception for logging, with no view call.
                        when (val error = result.error) {
                            PurchaseStatus.Idle -> {
                                view?.showErrorDialog()
                            }
                            is PurchaseStatus.Unknown -> {
                                val throwable = Exception(error.message)
                                Logger2.instance.error(throwable)
                            }
                        }.exhaustive
                    }
                }
            } catch (throwable: Exception) {
                state = PurchaseState.Idle
                when (throwable) {
                    is PointPurchaseException -> {
                        view?.showPointProductDetail(product)
                    }
                    is CancellationException -> Unit
                    else -> Logger2.instance.error(throwable)
                }
            }
        }
    }
    /**
     * Every state after Idle carries its product so the flow can be resumed or persisted, and
     * WaitingAgreement also keeps the agreement version for the view.
     */
    private sealed interface PurchaseState {
        data object Idle : PurchaseState
        data class CheckingAgreement(val product: PointProduct) : PurchaseState
        data class WaitingAgreement(val product: PointProduct, val version: String) : PurchaseState
        data class PendingPurchaseAfterAgreement(val product: PointProduct) : PurchaseState
        data class Purchasing(val product: PointProduct) : PurchaseState
    }
}
