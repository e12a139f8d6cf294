/*
 * Presents a paged introduction to the paid plan and serves as the view that GalreNexPresenter
 * drives. onViewCreated binds the pager to the app bar, sets up the login result observer, builds
 * the pager adapter, and only then attaches and starts the presenter. The presenter calls back
 * into methods such as showPremiumStatus, updateLoginState and the error methods. Adapter events
 * are forwarded to the presenter. Login runs through the activity's result registry, and on
 * success both the presenter and the parent fragment are told.
 */
package com.torritor.cyvezo.presentation.valuepage.start.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import bj.CompositeDisposable
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.exception.SubscriptionException
import com.torritor.cyvezo.domain.model.exception.subscription.IllegalSubscriptionException
import com.torritor.cyvezo.domain.model.exception.subscription.RecoverableSubscriptionException
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import h5.ExternalSettingsItem
import hk.IntentFactory
import hk.SeriesNavigation
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.view.AppBarMediator
import k4.FragmentGalreNexPageBinding
import kn.AppStrings
import kn.lazyAppBarMediator
import m4.PremiumStatusViewModel
import n2.ResourceIds
import o2.addTo
import p2.ComponentHolder
import retrofit2.HttpException
import x8.InformationNavigator
import x8.PremiumLinkTitle
import x8.GalreNexPresenter
import x8.GalreNexView
import xh.viewBinding
import xr.ErrorReporter
import y2.ComponentFactory

/**
 * 有料プラン紹介画面。
 */
class GalreNexPageFragment : BaseFragment(ResourceIds.fragment_premium_start_page), GalreNexView, AppBarMediator.ViewPagerOwner {

    /**
     * Inflated elsewhere and bound from the root view, so it is read only once the view exists: in
     * onViewCreated and in getViewPager.
     */
    private val binding: FragmentGalreNexPageBinding by viewBinding { FragmentGalreNexPageBinding.bind(it) }

    /**
     * onViewCreated and the lifecycle methods call this directly, so it must be injected before
     * onCreate.
     */
    @Inject
    lateinit var presenter: GalreNexPresenter

    /**
     * onCreate calls register on this, so it must also be injected before that point.
     */
    @Inject
    lateinit var navigator: InformationNavigator

    /**
     * Holds every subscription that showPremiumStatus creates on the adapter's event streams.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned in onViewCreated before presenter.start, so presenter callbacks that touch it find
     * it initialised.
     */
    private lateinit var adapter: GalreNexPagerAdapter

    /**
     * Set in onAttach only when the parent fragment implements the interface; otherwise it stays
     * null and showSnackbar skips the notification.
     */
    private var dismissListener: DismissListener? = null

    /**
     * Created in onCreate; it records the screen in onResume and is passed to the pager's page
     * change listener.
     */
    private lateinit var analyticsService: ComponentHolder

    private val appBarMediator: AppBarMediator by lazyAppBarMediator()

    /**
     * Snackbar表示後に親Fragmentへ通知するためのinterface
     */
    interface DismissListener {
        fun onDismissed()
    }

    interface LoginResultListener {
        fun onLoginResultOk()
    }

    /**
     * Pushes the status into the adapter, then subscribes each adapter stream to its presenter
     * handler. Page changes are throttled with a 200 ms timeout, so only a page that stays
     * selected for 200 ms is reported: a quick swipe through pages 1, 2 and 3 delivers only 3.
     */
    override fun showPremiumStatus(premiumStatus: PremiumStatusViewModel) {
        adapter.setPremiumStatus(premiumStatus)
        adapter.firstEvents()
            .subscribe {
                presenter.onFirstEvent()
            }
            .addTo(disposables)
        adapter.secondEvents()
            .subscribe {
                presenter.onSecondEvent()
            }
            .addTo(disposables)
        adapter
            .pageChanges()
            .throttleWithTimeout(200, TimeUnit.MILLISECONDS)
            .subscribe {
                presenter.onPageSelected(it)
            }
            .addTo(disposables)
        adapter.fourthEvents()
            .subscribe {
                presenter.onFourthEvent()
            }
            .addTo(disposables)
    }

    /**
     * Does nothing when the fragment has no activity. Cancel only closes the dialog, and the
     * positive button asks the presenter to retry.
     */
    override fun showIllegalSubscriptionError(e: IllegalSubscriptionException) {
        activity?.let {
            AlertDialog.Builder(it)
                .setTitle(e.getMessage(it))
                .setMessage(AppStrings.illegal_subscription_message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(AppStrings.illegal_subscription_positive_button) { dialog, _ ->
                    presenter.retry()
                }
                .show()
        }
    }

    override fun getViewPager(): ViewPager = binding.pager

    /**
     * The qualified super call picks the default implementation from the ViewPagerOwner interface.
     */
    override fun attachTabLayout(tabLayout: TabLayout) {
        super<AppBarMediator.ViewPagerOwner>.attachTabLayout(tabLayout)
    }

    override fun goBack() {
        navigator.back()
    }

    /**
     * Given to the adapter as a callback. It resolves the help link title from the activity's
     * resources before asking the navigator to show the article.
     */
    fun openArticle() {
        activity?.let {
            val title = PremiumLinkTitle.PremiumLinkToHelpTitle
            navigator.showArticle(title.articleLink, it.getString(title.titleRes))
        }
    }

    /**
     * The immediately flag picks one of two message texts. The positive button retries with the
     * subscription carried by the exception.
     */
    override fun showSubscriptionError(e: RecoverableSubscriptionException, immediately: Boolean) {
        activity?.let {
            AlertDialog.Builder(it)
                .setTitle(e.getMessage(it))
                .setMessage(if (immediately) AppStrings.recoverable_subscription_message_immediately else AppStrings.recoverable_subscription_message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(AppStrings.recoverable_subscription_positive_button) { dialog, _ ->
                    presenter.retrySubscription(subscription = e.subscription)
                }.show()
        }
    }

    /**
     * Builds the intent from the item's link and its label, which needs the activity as context.
     */
    override fun openExternalSettings(externalSettingsItem: ExternalSettingsItem) {
        activity?.let {
            startActivity(
                IntentFactory.create(
                    SeriesNavigation.create(externalSettingsItem.link, externalSettingsItem.label(it))
                )
            )
        }
    }

    /**
     * Accessing the lateinit observer before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    override fun startAccountLogin() = launchAccountLoginLifecycleObserver.start()

    private var resultListener: LoginResultListener? = null

    private lateinit var launchAccountLoginLifecycleObserver: LaunchAccountLoginLifecycleObserver

    /**
     * Registers the launcher when the owner reaches ON_CREATE. resultOk runs only for RESULT_OK,
     * and any other result code is ignored.
     */
    class LaunchAccountLoginLifecycleObserver(
        private val navigator: InformationNavigator,
        private val registry: ActivityResultRegistry,
        private val resultOk: () -> Unit
    ) : DefaultLifecycleObserver {

        private lateinit var startForResult: ActivityResultLauncher<Intent>

        override fun onCreate(owner: LifecycleOwner) {
            // Registering with a LifecycleOwner lets the registry unregister the launcher
            // automatically when that owner is destroyed.
            startForResult = registry.register(
                requestKey,
                owner,
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    resultOk()
                }
            }
        }

        fun start() {
            navigator.startLogin(startForResult)
        }

        /**
         * Although it is declared after onCreate, this initialiser runs in the constructor, so the
         * key already exists when onCreate registers.
         */
        private val requestKey = "startLoginKey"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing parent or one that does not implement the interface leaves the listener null.
        dismissListener = parentFragment as? DismissListener
        resultListener = parentFragment as? LoginResultListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it exists before onResume and onViewCreated use it.
        analyticsService = ComponentFactory.create(requireActivity())
        navigator.register(this)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        presenter.onDestroyView()
        super.onDestroyView()
    }

    override fun onDetach() {
        dismissListener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        analyticsService.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the view lifecycle so the binding ends when the view is destroyed rather than the
        // fragment.
        appBarMediator.bindViewPagerOwner(viewLifecycleOwner, this)

        // The observer is added to the fragment lifecycle, which is already created at this point,
        // so LifecycleRegistry dispatches onCreate to it at once and the launcher is registered
        // immediately. On success the presenter is told first, then the parent.
        launchAccountLoginLifecycleObserver = LaunchAccountLoginLifecycleObserver(
            navigator,
            requireActivity().activityResultRegistry
        ) {
            presenter.onLoggedIn()
            resultListener?.onLoginResultOk()
        }
        lifecycle.addObserver(launchAccountLoginLifecycleObserver)

        // ViewPagerを初期化。
        adapter = GalreNexPagerAdapter(binding.root.context, this::openArticle)
        binding.pager.adapter = adapter
        // Page changes are reported through the analytics listener independently of the throttled
        // adapter stream.
        binding.pager.addOnPageChangeListener(
            GalreNexPagerAdapter.PageChangeListener(
                analyticsService
            )
        )

        // The view is attached before start so that presenter callbacks have a target.
        presenter.attachView(this)
        presenter.start()
    }

    override fun updateLoginState(isLoggedIn: Boolean) {
        adapter.setLoginState(isLoggedIn)
    }

    /**
     * The parent is notified right after show() is called, not when the snackbar goes away.
     */
    override fun showSnackbar() {
        activity?.let { activity ->
            Snackbar.make(
                activity.findViewById(android.R.id.content),
                AppStrings.premium_start_snackbar_message,
                Snackbar.LENGTH_SHORT
            ).show()
            dismissListener?.onDismissed()
        }
    }

    /**
     * Branches are checked top to bottom. An ApiException shows the server's message, HTTP and
     * subscription failures show a generic message, and IOException shows a connectivity message.
     * Anything else is passed to ErrorReporter without any UI.
     */
    override fun showError(throwable: Throwable) {
        (activity)?.let {
            val content = it.findViewById<View>(android.R.id.content)
            when (throwable) {
                is ApiException ->
                    Snackbar.make(
                        content,
                        throwable.error.message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                is retrofit2.HttpException, is SubscriptionException ->
                    Snackbar.make(content, "原因不明のエラーです", Snackbar.LENGTH_SHORT)
                        .show()
                is IOException ->
                    Snackbar.make(content, "ネットワークに接続されていません", Snackbar.LENGTH_SHORT)
                        .show()
                else ->
                    xr.ErrorReporter.report(throwable)
            }
        }
    }
}
