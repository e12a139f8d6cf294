/*
 * Runs a premium-subscription page: setUp restores billing purchases and loads the account to show
 * premium status, and a purchase tap first reads the trial-promotion status from a watched GraphQL
 * query before either showing a trial dialog or starting tryPurchase. tryPurchase checks for a
 * required agreement and then purchases, or waits for the user to accept the agreement. A private
 * PurchaseFlowState value records each step, blocks overlapping purchases, and is carried across
 * process death through saveState and restoreState. RxJava work lives in disposables, while
 * coroutine work lives in a scope that attachView replaces and dispose cancels.
 */
package galrenex

import app.account.usecase.ContentLoader
import agreement.data.AgreementRepository
import android.os.Bundle
import app.usecase2.PurchaseRestorer
import app.usecase2.Releasable
import com.torritor.cyvezo.domain.model.exception.SubscriptionException
import com.torritor.cyvezo.domain.model.exception.subscription.IllegalSubscriptionException
import com.torritor.cyvezo.domain.model.exception.subscription.RecoverableSubscriptionException
import app.graphql2.ApolloService
import app.graphql2.CancelPremiumTrialPromotionMutation
import app.graphql2.SubscriptionStatusQuery
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import app.logging.Logger2 as Logger
import app.usecase3.SkuPurchaser
import app.analytics3.SchedulerProvider
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.mapper.settings.SettingLinkType
import app.model.sku.SkuDisplayName
import java.util.concurrent.CancellationException

class GalreNexPagePresenter(
    private val setUpBilling: PurchaseRestorer,
    private val tearDownBilling: Releasable,
    private val loadMyAccount: ContentLoader,
    private val purchaseSubscription: SkuPurchaser,
    private val schedulerProvider: SchedulerProvider,
    private val apolloService: ApolloService,
    private val agreementRepository: AgreementRepository,
) : GalreNexPresenter {

    /**
     * Every call on the view uses a safe call, so callbacks that arrive after dispose has cleared
     * it do nothing.
     */
    private var view: GalreNexView? = null
    /**
     * clear() disposes the current subscriptions but keeps the container usable, so setUp and
     * purchase can add to it again after dispose.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Kept as a var because a cancelled scope cannot launch again; attachView installs a fresh one
     * after dispose has cancelled the old one.
     */
    private var scope: CoroutineScope = MainScope()
    /**
     * Read and written on the main thread by both Rx callbacks and coroutines; tryPurchase starts
     * only from Idle.
     */
    private var purchaseState: PurchaseFlowState = PurchaseFlowState.Idle

    /**
     * Only failures of the restore are logged, since its result is not used; the account load
     * supplies the premium status and the email flag shown on the page.
     */
    override fun setUp() {
        setUpBilling.restorePurchases().subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({}, { Logger.d(it) })
            .addTo(disposables)

        loadMyAccount.load().subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                view?.showPremiumStatus(it.premiumStatus)
                view?.setEmailAddressRegistered(it.hasEmailAddress)
            }, { Logger.d(it) })
            .addTo(disposables)
    }

    override fun tearDown() {
        tearDownBilling.release()
    }

    override fun attachView(view: GalreNexView) {
        this.view = view
        scope = MainScope()
    }

    override fun onStop() {
        view?.handleStop()
    }

    override fun onDetach() {
        view?.handleDetach()
    }

    /**
     * Example: WaitingAgreement(sku, version) becomes PendingPurchaseAfterAgreement(sku), and the
     * next onResume then starts the purchase; any other state is left as it is.
     */
    override fun onAgreementPending() {
        val waiting = purchaseState as? PurchaseFlowState.WaitingAgreement ?: return
        purchaseState = PurchaseFlowState.PendingPurchaseAfterAgreement(waiting.subscription)
    }

    /**
     * Only WaitingAgreement is cleared, so a check or purchase already under way keeps its state.
     */
    override fun resetWaitingState() {
        if (purchaseState is PurchaseFlowState.WaitingAgreement) {
            purchaseState = PurchaseFlowState.Idle
        }
    }

    override fun showLoading() {
        view?.showProgress()
    }

    /**
     * CheckingAgreement is reset because the coroutine that would move it on is cancelled here;
     * WaitingAgreement and the pending state survive so the flow can resume, and a Purchasing
     * state is cleared later by onResume.
     */
    override fun dispose() {
        disposables.clear()
        scope.cancel()
        if (purchaseState is PurchaseFlowState.CheckingAgreement) {
            purchaseState = PurchaseFlowState.Idle
        }
        view = null
    }

    override fun onAttachedCheck() {
        view?.handleAttachedCheck()
    }

    override fun onTapPurchase(subscription: SkuDisplayName) {
        onTapPurchaseFlow(subscription)
    }

    override fun onCancelTrial(subscription: SkuDisplayName) {
        cancelTrialAndPurchase(subscription)
    }

    /**
     * A missing kind, sku or version, or an unknown kind, returns early and leaves purchaseState
     * unchanged; the return inside the when exits before any assignment happens.
     */
    override fun restoreState(savedState: Bundle) {
        val type = savedState.getString(KEY_PURCHASE_FLOW_KIND) ?: return
        val subscriptionId = savedState.getString(KEY_PURCHASE_FLOW_SKU) ?: return
        purchaseState = when (type) {
            TYPE_WAITING_AGREEMENT -> PurchaseFlowState.WaitingAgreement(
                subscription = SkuDisplayName(subscriptionId),
                version = savedState.getString(KEY_PURCHASE_FLOW_VERSION) ?: return,
            )

            TYPE_PENDING_PURCHASE_AFTER_AGREEMENT -> PurchaseFlowState.PendingPurchaseAfterAgreement(
                subscription = SkuDisplayName(subscriptionId),
            )

            else -> return
        }
    }

    override fun onPrivacyPolicyTap() {
        view?.openLink(SettingLinkType.PRIVACY_POLICY)
    }

    override fun onTermsOfUseTap() {
        view?.openLink(SettingLinkType.TERMS_OF_USE)
    }

    /**
     * Only the two states that wait on the user outside this page are saved; CheckingAgreement and
     * Purchasing depend on live work and are not written to the bundle.
     */
    override fun saveState(outState: Bundle) {
        val state = purchaseState
        when (state) {
            is PurchaseFlowState.WaitingAgreement -> {
                outState.putString(KEY_PURCHASE_FLOW_KIND, TYPE_WAITING_AGREEMENT)
                outState.putString(KEY_PURCHASE_FLOW_SKU, state.subscription.sku)
                outState.putString(KEY_PURCHASE_FLOW_VERSION, state.version)
            }

            is PurchaseFlowState.PendingPurchaseAfterAgreement -> {
                outState.putString(KEY_PURCHASE_FLOW_KIND, TYPE_PENDING_PURCHASE_AFTER_AGREEMENT)
                outState.putString(KEY_PURCHASE_FLOW_SKU, state.subscription.sku)
            }

            is PurchaseFlowState.CheckingAgreement,
            PurchaseFlowState.Idle,
            is PurchaseFlowState.Purchasing,
                -> Unit
        }
    }

    /**
     * The pending state is set to Idle before purchase() so that purchase can move it to
     * Purchasing. A Purchasing state found at resume is reset to Idle and its progress hidden, and
     * the purchase callbacks set Idle again if they still fire.
     */
    override fun onResume() {
        val state = purchaseState
        when (state) {
            is PurchaseFlowState.PendingPurchaseAfterAgreement -> {
                purchaseState = PurchaseFlowState.Idle
                purchase(state.subscription)
            }

            is PurchaseFlowState.Purchasing -> {
                purchaseState = PurchaseFlowState.Idle
                view?.hideProgress()
            }

            is PurchaseFlowState.CheckingAgreement,
            PurchaseFlowState.Idle,
            is PurchaseFlowState.WaitingAgreement,
                -> Unit
        }
    }

    /**
     * A retry skips the trial-promotion check and goes straight to the agreement check.
     */
    override fun onRetryPurchase(subscription: SkuDisplayName) = tryPurchase(subscription)

    override fun onLoginClicked() {
        view?.launchLogin()
    }

    /**
     * The illegal-subscription dialog's action: the purchases are restored and the account read
     * again, so the page shows the status the server holds.
     */
    override fun cancelSubscription() = setUp()

    /**
     * Dismissing the error only affects a WaitingAgreement state; all other states stay.
     */
    override fun dismissSubscriptionError() = resetWaitingState()

    /**
     * Built once when the presenter is created and collected again on each tap. Responses without
     * data are skipped, and a missing promotion info yields a null status.
     */
    private val checkResultFlow: Flow<PremiumTrialPromotionStatus?> = apolloService.watch(
        SubscriptionStatusQuery(),
    ).mapNotNull { response ->
        response.data
    }.map { data ->
        data.userAccount.premiumTrialPromotionInfo?.status
    }

    /**
     * first() takes the first emission, and any failure becomes null through runCatching. Example:
     * Eligible shows the trial dialog, while null or any other status goes to tryPurchase.
     */
    override fun onTapPurchaseFlow(subscription: SkuDisplayName) {
        scope.launch {
            val status = runCatching {
                checkResultFlow.first()
            }.getOrNull()

            when (status) {
                PremiumTrialPromotionStatus.Eligible -> view?.showTrialPromotionEligible(subscription)
                PremiumTrialPromotionStatus.Ongoing -> view?.showTrialPromotionOngoing(subscription)
                else -> tryPurchase(subscription)
            }
        }
    }

    /**
     * Example: on two quick taps, the second finds CheckingAgreement and returns. A null agreement
     * version means none is required, so the purchase starts at once; otherwise the progress is
     * hidden and the agreement shown.
     */
    private fun tryPurchase(subscription: SkuDisplayName) {
        if (purchaseState != PurchaseFlowState.Idle) return
        purchaseState = PurchaseFlowState.CheckingAgreement(subscription)
        view?.showProgress()
        scope.launch {
            try {
                val agreementVersion = agreementRepository.checkRequiredAgreement()
                if (agreementVersion == null) {
                    purchase(subscription)
                } else {
                    purchaseState = PurchaseFlowState.WaitingAgreement(
                        subscription,
                        agreementVersion,
                    )
                    view?.hideProgress()
                    view?.showAgreement(agreementVersion)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (t: Exception) {
                Logger.report(t, "Failed to check required agreement")
                purchaseState = PurchaseFlowState.Idle
                view?.hideProgress()
                view?.showAgreementCheckError()
            }
        }
    }

    private fun cancelTrialAndPurchase(subscription: SkuDisplayName) {
        // Cancels the trial promotion; the purchase is retried only when no plan remains
        view?.showProgress()
        scope.launch {
            runCatching {
                // The mutation returns the premium plan left after the cancellation. On the null
                // path the progress stays visible because tryPurchase takes over, but tryPurchase
                // returns at once if the state is not Idle.
                apolloService.mutation(CancelPremiumTrialPromotionMutation()).dataAssertNoErrors.cancelPremiumTrialPromotion.userAccount.premiumPlan
            }
                .onSuccess { plan ->
                    if (plan == null) {
                        tryPurchase(subscription)
                    } else {
                        view?.hideProgress()
                        view?.showError(SubscriptionException())
                    }
                }
                .onFailure {
                    view?.hideProgress()
                    Logger.e(it, "定期購読トライアル 解約失敗")
                    view?.showError(it)
                }
        }
    }

    /**
     * There is no Idle guard here, because callers prepare the state: tryPurchase holds
     * CheckingAgreement, and onResume has just set Idle. Both outcomes return to Idle. Errors are
     * mapped to the illegal dialog, the recoverable dialog with its immediate-retry flag, or a
     * generic error.
     */
    private fun purchase(subscription: SkuDisplayName) {
        purchaseState = PurchaseFlowState.Purchasing(subscription)
        view?.showProgress()
        purchaseSubscription.purchase(
            subscription.sku
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                purchaseState = PurchaseFlowState.Idle
                view?.hideProgress()
                view?.showPurchaseCompleted()
            }, {
                purchaseState = PurchaseFlowState.Idle
                view?.hideProgress()
                Logger.report(it, "onTapPurchase onError")
                when (it) {
                    is IllegalSubscriptionException -> view?.showIllegalSubscriptionError(it)
                    is RecoverableSubscriptionException -> view?.showRecoverableSubscriptionError(it, it.canRetryImmediately)
                    else -> view?.showError(it)
                }
            })
            .addTo(disposables)
    }

    /**
     * Transitions are Idle to CheckingAgreement, then to Purchasing or WaitingAgreement.
     * WaitingAgreement moves to PendingPurchaseAfterAgreement through onAgreementPending and then
     * to Purchasing on resume. Every end of a flow returns to Idle.
     */
    private sealed interface PurchaseFlowState {
        data object Idle : PurchaseFlowState
        data class CheckingAgreement(val subscription: SkuDisplayName) : PurchaseFlowState
        data class WaitingAgreement(
            val subscription: SkuDisplayName,
            val version: String,
        ) : PurchaseFlowState

        data class PendingPurchaseAfterAgreement(val subscription: SkuDisplayName) : PurchaseFlowState
        data class Purchasing(val subscription: SkuDisplayName) : PurchaseFlowState
    }

    /**
     * saveState writes these keys and type strings and restoreState reads them, so both must keep
     * the same values for a saved flow to come back.
     */
    companion object {
        private const val KEY_PURCHASE_FLOW_KIND = "premium_start_purchase_flow_kind"
        private const val KEY_PURCHASE_FLOW_SKU = "premium_start_purchase_flow_sku"
        private const val KEY_PURCHASE_FLOW_VERSION = "premium_start_purchase_flow_version"
        private const val TYPE_WAITING_AGREEMENT = "waiting_agreement"
        private const val TYPE_PENDING_PURCHASE_AFTER_AGREEMENT = "pending_purchase_after_agreement"
    }
}
