/*
 * Runs a premium-subscription paywall screen as a fragment: pages are shown in a ViewPager, user
 * actions go to GalreNexPresenter, and the presenter drives the screen back through the
 * GalreNexView callbacks implemented here. onCreate attaches the navigator, and onViewCreated
 * builds the adapter and login observer, attaches the presenter, restores its state and starts it.
 * onDestroyView stops the presenter and drops the tap subscriptions. Results from the agreement
 * and login screens arrive through activity-result launchers and are routed to the presenter. A
 * parent fragment may implement any of the three nested listener interfaces to hear about snackbar
 * dismissal, finished login and plan-list requests.
 */
package app.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.exception.SubscriptionException
import com.torritor.cyvezo.domain.model.exception.subscription.IllegalSubscriptionException
import com.torritor.cyvezo.domain.model.exception.subscription.RecoverableSubscriptionException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.safedk.android.utils.Logger
import retrofit2.HttpException
import app.view.Strings
import app.view.TabPagerViewModel
import app.view.fragmentViewModels
import app.analytics.AnalyticsService
import app.binding3.PagerBinding
import app.mapper.settings.SettingLinkType
import app.model.sku.SkuDisplayName
import app.upgrade.VersionIntentFactory
import account2.PremiumStatus
import app.util.DeepLinkUrlBuilder
import app.util.toViewIntent
import fragment.viewbinding.viewBinding
import java.io.IOException
import java.util.concurrent.TimeUnit
import app.ui.binding.analyticsService
import galrenex.PremiumLinkType
import galrenex.GalreNexNavigator
import galrenex.GalreNexPresenter
import galrenex.GalreNexView
import res.LayoutRes
import app.rx.addTo

class GalreNexFragment :
    PremiumBaseFragment(LayoutRes.premium_start_fragment), GalreNexView, TabPagerViewModel.ViewPagerOwner {

    /**
     * These three lateinit fields must be set from outside before onCreate, which calls
     * navigator.attachFragment; reading one unset throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: GalreNexPresenter
    lateinit var navigator: GalreNexNavigator
    lateinit var agreementNavigator: VersionIntentFactory

    private lateinit var analyticsService: AnalyticsService
    /**
     * Filled from the parent fragment in onAttach and left null when the parent lacks the
     * interface; every use goes through ?., so a missing listener turns the call into a no-op.
     */
    private var subscriptionListener: SnackbarDismissListener? = null
    private var closeListener: CloseListener? = null
    private var pageListener: PremiumPageListener? = null

    private val binding by viewBinding(PagerBinding::bind)
    private val viewModel: TabPagerViewModel by fragmentViewModels()
    /**
     * Rebuilt in each onViewCreated, so its launcher follows the current view lifecycle rather
     * than the fragment's.
     */
    private lateinit var launchAccountLoginLifecycleObserver: LoginLaunchObserver

    private lateinit var adapter: PaywallPagerAdapter
    /**
     * Holds the adapter tap subscriptions made in showPremiumStatus; onDestroyView calls clear
     * rather than dispose, so the same container accepts new subscriptions after the view is
     * recreated.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. Any result code other than RESULT_OK, including RESULT_CANCELED
     * from a back press, counts as a decline.
     */
    private val agreementLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.onAgreementAccepted()
        } else {
            presenter.onAgreementDeclined()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetched here so it is ready before onViewCreated and onResume use it.
        analyticsService = requireActivity().analyticsService

        navigator.attachFragment(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // The safe cast yields null both when there is no parent fragment and when the parent does
        // not implement the interface.
        this.subscriptionListener = parent as? SnackbarDismissListener

        val parent2 = parentFragment
        this.closeListener = parent2 as? CloseListener

        val parent3 = parentFragment
        this.pageListener = parent3 as? PremiumPageListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindViewPagerOwner(viewLifecycleOwner, this)

        // The callback runs only on RESULT_OK; it informs the presenter first and then the
        // parent's CloseListener.
        launchAccountLoginLifecycleObserver = LoginLaunchObserver(
            navigator, requireActivity().activityResultRegistry,
        ) {
            presenter.onLoginSucceeded()
            closeListener?.onLoginCompleted()
        }
        // The observer's onCreate registers the login launcher, so launchLogin works only once
        // this view lifecycle has reached CREATED; a registry entry tied to a lifecycle owner is
        // removed when that owner is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(launchAccountLoginLifecycleObserver)

        adapter = PaywallPagerAdapter(binding.root.context, ::openArticle)
        binding.viewPager.adapter = adapter

        // track user's selecting pages
        val pageChangeListener = PaywallPagerAdapter.PageSelectionTracker(analyticsService)
        binding.viewPager.addOnPageChangeListener(pageChangeListener)

        // attachView comes before restoreState and start so the presenter has a view to call back;
        // restoreState runs only when the fragment is recreated with saved state.
        presenter.attachView(this)
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)
        }

        presenter.start()
    }

    override fun onResume() {
        super.onResume()
        analyticsService.trackScreenView()
        presenter.onResume()
    }

    override fun onDestroyView() {
        // Stopping the presenter and clearing subscriptions before super ensures taps from the old
        // adapter no longer reach the presenter once the view is gone.
        presenter.onStop()
        disposables.clear()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes into the same bundle that onViewCreated later hands back to
        // restoreState.
        presenter.saveState(outState)
    }

    override fun onDetach() {
        subscriptionListener = null
        pageListener = null
        super.onDetach()
    }

    override fun onDestroy() {
        // onStop runs on every view teardown, but onDestroy only here, so the presenter outlives
        // view recreation.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * The outcome is handled by agreementLauncher, which calls onAgreementAccepted or
     * onAgreementDeclined.
     */
    override fun launchAgreement(version: String) {
        val context = requireContext()
        agreementLauncher.launch(agreementNavigator.createReleaseNotesIntent(context, version))
    }

    override fun setLoggedIn(isLoggedIn: Boolean) {
        // adapter is assigned in onViewCreated, so this and other adapter-backed callbacks are
        // valid only after that.
        adapter.setLoggedIn(isLoggedIn)
    }

    override fun launchLogin() {
        launchAccountLoginLifecycleObserver.launchLogin()
    }

    override fun navigateNext() {
        navigator.navigateNext()
    }

    override fun openExternalSettings(externalSettingsItem: SettingLinkType) {
        // Returns silently when the fragment is not attached to an activity.
        val context = activity ?: return
        startActivityWithLogging(
            this,
            DeepLinkUrlBuilder.buildArticleUri(externalSettingsItem.toArticleLink(), externalSettingsItem.getTitle(context)).toViewIntent()
        )
    }

    /**
     * Passed to the adapter as a function reference; it always opens the same help article, with
     * its title read from a string resource.
     */
    fun openArticle() {
        val context: Context = activity ?: return
        val paywallHelpLink = PremiumLinkType.PremiumLinkToHelpTitle
        navigator.openArticle(paywallHelpLink.articleLink, context.getString(paywallHelpLink.titleRes))
    }

    override fun showRecoverableSubscriptionError(e: RecoverableSubscriptionException, immediately: Boolean) {
        val activity = activity ?: return
        // Despite its name, btnText becomes the dialog message; immediately picks which of two
        // texts is shown.
        val btnText = if (immediately) {
            Strings.recoverable_subscription_message_immediately
        } else {
            Strings.recoverable_subscription_message
        }
        // Only the positive button acts, handing the exception's subscription to the presenter;
        // cancel just closes the dialog.
        AlertDialog.Builder(activity)
            .setTitle(e.getMessage(activity))
            .setMessage(btnText)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(Strings.recoverable_subscription_action) { _, _ ->
                presenter.recoverSubscription(e.subscription)
            }
            .show()
    }

    override fun showIllegalSubscriptionError(e: IllegalSubscriptionException) {
        val activity = activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(e.getMessage(activity))
            .setMessage(Strings.illegal_subscription_message)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(Strings.illegal_subscription_action) { _, _ ->
                presenter.cancelSubscription()
            }.show()
    }

    /**
     * presenter.subscribe is called only when the user confirms with OK.
     */
    override fun showSubscriptionConfirmation(subscription: SkuDisplayName) {
        val activity = activity ?: return
        MaterialAlertDialogBuilder(activity)
            .setTitle(Strings.subscription_confirmation_title)
            .setMessage(Strings.subscription_confirmation_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.subscribe(subscription)
            }.setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showCancelConfirmation(subscription: SkuDisplayName) {
        val activity = activity ?: return
        // The roles are inverted compared with the other dialogs: the positive button dismisses
        // the error, and the negative button asks the presenter to cancel.
        MaterialAlertDialogBuilder(activity)
            .setTitle(Strings.cancel_confirmation_title)
            .setMessage(Strings.cancel_confirmation_message)
            .setPositiveButton(Strings.cancel_confirmation_positive) { _, _ ->
                presenter.dismissSubscriptionError()
            }
            .setNegativeButton(Strings.cancel_confirmation_negative) { _, _ ->
                presenter.requestCancel(subscription)
            }
            .show()
    }

    override fun showNotice() {
        Snackbar.make(binding.root, Strings.premium_notice, Snackbar.LENGTH_LONG)
            .show()
    }

    /**
     * The parent is notified on every dismissal, whether timeout, swipe or replacement, since
     * event is not checked.
     */
    override fun showCancelSubscriptionSuccess() {
        Snackbar.make(binding.root, Strings.cancel_subscription_success, Snackbar.LENGTH_SHORT)
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    subscriptionListener?.onSnackbarDismissed()
                }
            })
            .show()
    }

    override fun showAgreementCheckError() {
        Snackbar.make(binding.root, Strings.agreement_check_error, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun showPlanList() {
        pageListener?.onPlanListPageRequested()
    }

    /**
     * The first matching branch wins: ApiException shows the server's message, HttpException and
     * SubscriptionException share one fixed message, IOException shows another fixed message, and
     * anything else is only logged at debug level with nothing on screen. Each snackbar's view
     * consumes all window insets, so it ignores system bar padding.
     */
    override fun showError(throwable: Throwable) {
        when (throwable) {
            is ApiException -> Snackbar.make(binding.root, throwable.error.message, Snackbar.LENGTH_SHORT)
                    .apply {
                        ViewCompat.setOnApplyWindowInsetsListener(view) { _, _ ->
                            WindowInsetsCompat.CONSUMED // 対象viewのInsetを消費する
                        }
                    }.show()
            is HttpException, is SubscriptionException -> Snackbar.make(binding.root, "原因不明のエラーです", Snackbar.LENGTH_SHORT)
                .apply {
                    ViewCompat.setOnApplyWindowInsetsListener(view) { _, _ ->
                        WindowInsetsCompat.CONSUMED
                    }
                }.show()
            is IOException -> Snackbar.make(binding.root, "ネットワークに接続されていません", Snackbar.LENGTH_SHORT)
                    .apply {
                        ViewCompat.setOnApplyWindowInsetsListener(view) { _, _ ->
                            WindowInsetsCompat.CONSUMED // 対象viewのInsetを消費する
                        }
                    }.show()
            else -> timber.log.Timber.d(throwable)
        }
    }

    override fun showContent() {
        binding.contentLayout.visibility = View.VISIBLE
    }

    override fun hideContent() {
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * Each call adds four new subscriptions to disposables, which stay alive until onDestroyView.
     */
    override fun showPremiumStatus(premiumStatus: PremiumStatus) {
        adapter.setPremiumStatus(premiumStatus)
        adapter.termsOfUseTaps.subscribe { presenter.onTermsOfUseClicked() }.addTo(disposables)
        adapter.privacyPolicyTaps.subscribe { presenter.onPrivacyPolicyClicked() }.addTo(disposables)
        // throttleWithTimeout emits a tap only after 200 ms pass with no further tap, so a quick
        // burst of three taps yields one selectSubscription carrying the last item; it emits on a
        // computation thread, hence observeOn the main thread.
        adapter.purchaseTaps
                .throttleWithTimeout(200, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { subscription ->
                    presenter.selectSubscription(subscription)
                }.addTo(disposables)
        adapter.loginTaps.subscribe { presenter.onLoginClicked() }.addTo(disposables)
    }

    /**
     * Read through binding each time, so it is valid only while the view exists.
     */
    override val viewPager: ViewPager get() = binding.viewPager

    override fun setupTabLayout(layout: TabLayout) {
        super.setupTabLayout(layout)
    }

    companion object {
        @JvmStatic
        fun startActivityWithLogging(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }

    /**
     * Registers the login launcher when the owner is created and runs [resultOk] on a successful result.
     */
    class LoginLaunchObserver(
            private val navigator: GalreNexNavigator,
            private val registry: ActivityResultRegistry,
            private val resultOk: () -> Unit
    ): DefaultLifecycleObserver {
        private lateinit var startForResult: ActivityResultLauncher<Intent>
        /**
         * The key is constant, so every instance registers under the same name in the activity's
         * registry.
         */
        private val resultKey = "startLoginKey"

        /**
         * Requires onCreate to have run first; otherwise startForResult is uninitialized and this
         * throws.
         */
        fun launchLogin() {
            navigator.navigateToLogin(startForResult)
        }

        /**
         * Registering with the owner lets the registry hold a pending result until the owner is
         * started, then deliver it to this callback, which ignores every code but RESULT_OK.
         */
        override fun onCreate(owner: LifecycleOwner) {
            // to register an ActivityResultLauncher
            startForResult = registry.register(
                resultKey, owner, ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    resultOk()
                }
            }
        }
    }

    /**
     * Implemented by the parent fragment to learn when the cancel-success snackbar goes away.
     */
    interface SnackbarDismissListener {
        fun onSnackbarDismissed()
    }

    interface CloseListener {
        /**
         * called when User finished logging in.
         */
        fun onLoginCompleted()
    }

    /**
     * Implemented by the parent fragment; showPlanList forwards the presenter's request for the
     * plan list page to it.
     */
    interface PremiumPageListener {
        fun onPlanListPageRequested()
    }
}
