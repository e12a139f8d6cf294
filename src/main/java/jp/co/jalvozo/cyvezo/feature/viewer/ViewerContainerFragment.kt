/*
 * Hosts the book viewer screen: on a fresh creation it asks ViewerContainerViewModel to load the
 * book, then swaps a vertical or horizontal viewer child fragment into frame_viewer whenever the
 * view model emits a book. Once the view exists, it binds the overlay layout, splits window insets
 * between root padding and children, and collects the view model's loading, error, navigation,
 * message, point and full-screen streams for the view lifecycle. Purchase results arrive through
 * the activity-scoped PurchaseResultViewModel: a purchase of the current product reloads the book,
 * and a cancelled purchase leaves the screen through finishWithReview. A Compose overlay draws the
 * title bar, overflow menu and page counter from the same view model state, and hides them in
 * full-screen mode together with the system bars. On Android 14 and above, a lifecycle observer
 * reports screenshots to the view model while the fragment is started.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.viewer2.ContentType
import app.viewer2.ViewerBook
import channels.asEventFlow
import com.google.android.material.snackbar.Snackbar
import app.binding.viewer.ViewerOverlayBaseBinding
import event.consumeEvents
import event.unwrapEvents
import coroutine.launchWhenStartedIn
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerViewModel.ViewerError
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.purchase4.PurchaseResult
import app.purchase4.PurchaseResultViewModel
import res.DimensionResources
import app.view.StringIds
import review.InAppReviewHandler
import share.intent.ShareIntent
import snackbar.bindMessage
import snackbar.bindVisibility
import app.action.ActionState as TaskQueue
import app.theme.DaysTheme
import app.series.featured.FeaturedSeriesBase as Tracker
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds as ID
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerLayoutIds as LayoutRes
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerThemeIds as ThemeIds
import util.exhaustive

/**
 * ビューワー画面
 *
 * @constructor Create empty Viewer container fragment
 */
class ViewerContainerFragment : ViewerContainerFragmentBase(
    LayoutRes.fragment_viewer_container
) {
    /**
     * Supplies purchasedType for the first load, and forceSetFirstImagePage, which is passed
     * unchanged to whichever viewer child fragment gets created.
     */
    private val navArgs: ViewerContainerFragmentArgs by navArgs()

    @Inject
    lateinit var sharedTracker: Tracker

    /**
     * Used only by finishWithReview. As a lateinit field, it must be injected before the back icon
     * or a cancelled purchase can reach that path.
     */
    @Inject
    lateinit var inAppReviewHandler: InAppReviewHandler

    /**
     * Scoped to this fragment, so the viewer state lives with this fragment and is not shared with
     * a parent fragment or the activity.
     */
    private val viewModel by viewModels<ViewerContainerViewModel>(
        ownerProducer = { this },
    )

    /**
     * Activity-scoped, so this fragment shares one PurchaseResultViewModel instance with every
     * other fragment of the activity; purchase results reach this screen through it.
     */
    private val sharedViewModel by activityViewModels<PurchaseResultViewModel>()

    /**
     * Forwards Android 14 screen-capture notifications to the view model. The callback stays
     * registered only between onStart and onStop of the fragment lifecycle, so it is held only
     * while the fragment is started.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private inner class ScreenCaptureObserver : DefaultLifecycleObserver {

        // Kept as a single instance because unregisterScreenCaptureCallback must receive the same
        // object that was registered in onStart.
        private val screenCaptureCallback = Activity.ScreenCaptureCallback {
            viewModel.onScreenCaptured()
        }

        override fun onStart(owner: LifecycleOwner) {
            // The main executor runs the callback on the main thread, so
            // viewModel.onScreenCaptured is called on the UI thread.
            requireActivity().registerScreenCaptureCallback(
                ContextCompat.getMainExecutor(requireContext()), screenCaptureCallback
            )
        }

        override fun onStop(owner: LifecycleOwner) {
            requireActivity().unregisterScreenCaptureCallback(screenCaptureCallback)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer class requires API 34, so it is added only there; on older versions
        // screenshots are not reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            lifecycle.addObserver(ScreenCaptureObserver())
        }
        // A load starts here only on a fresh creation. When savedInstanceState is non-null, no
        // load is started here, so the book must come from state the fragment-scoped view model
        // already holds.
        if (savedInstanceState == null) {
            viewModel.load(navArgs.purchasedType)
        }
    }

    /**
     * Replaces whatever sits in frame_viewer with a new horizontal viewer, so only one viewer
     * child exists at a time. Each book emission builds a fresh fragment carrying the book id.
     */
    private fun showHorizontalViewer(book: ViewerBook) {
        childFragmentManager.commit {
            replace(
                ID.frame_viewer,
                HorizontalViewerFragment().apply {
                    arguments = HorizontalViewerFragmentArgs(
                        bookId = book.bookId,
                        forceSetFirstImagePage = navArgs.forceSetFirstImagePage
                    ).toBundle()
                })
        }
    }

    /**
     * Vertical counterpart of showHorizontalViewer, using the same container and the same
     * arguments. Moving between a vertical and a horizontal book therefore swaps the child
     * fragment type.
     */
    private fun showVerticalViewer(book: ViewerBook) {
        childFragmentManager.commit {
            replace(
                ID.frame_viewer,
                VerticalViewerFragment().apply {
                    arguments = VerticalViewerFragmentArgs(
                        bookId = book.bookId,
                        forceSetFirstImagePage = navArgs.forceSetFirstImagePage
                    ).toBundle()
                })
        }
    }

    private fun showError() {
        // Returns without showing anything when the fragment has no view, for example after
        // onDestroyView.
        val view = view ?: return
        DataBindingUtil.bind<ViewerOverlayBaseBinding>(view)!!.apply {
            lifecycleOwner = viewLifecycleOwner
            // -2 is Snackbar.LENGTH_INDEFINITE, so this error stays on screen until dismissed or
            // replaced. It is reached only when a viewer child is already showing.
            Snackbar.make(container, StringIds.error_message, -2)
                .show()
        }
    }

    /**
     * Shared exit path for the back icon and a cancelled purchase. It first asks the review
     * handler to possibly show a review, then pops the navigation back stack. When there is
     * nothing to pop, for instance when the viewer is the start destination, it finishes the whole
     * activity.
     */
    fun finishWithReview() {
        inAppReviewHandler.tryLaunchInAppReviewIfNeeded(requireActivity() as ComponentActivity)
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called first, before any of the collectors below are started.
        viewModel.setUp(viewLifecycleOwner, findNavController())

        // Reads the fragment's view again; after onCreateView it is the same object as the view
        // parameter.
        val contentView = this.view ?: return
        DataBindingUtil.bind<ViewerOverlayBaseBinding>(contentView)!!.apply {
            lifecycleOwner = viewLifecycleOwner

            // The root takes the side and bottom insets; children only see the top inset.
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                val insetTypes = WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout()
                // Example: a status bar of 80px, a navigation bar of 48px at the bottom and no
                // cutout give root padding (0, 0, 0, 48), and children receive insets whose only
                // non-zero side is top = 80.
                val systemInsets = insets.getInsets(insetTypes)
                v.setPadding(
                    systemInsets.left, 0, systemInsets.right, systemInsets.bottom
                )
                // The listener returns rebuilt insets instead of consuming them, so children can
                // still apply the top inset themselves.
                WindowInsetsCompat.Builder(insets)
                    .setInsets(insetTypes, Insets.of(0, systemInsets.top, 0, 0))
                    .build()
            }

            sharedViewModel.purchaseResult.asEventFlow()
                .onEach { result ->
                    when (result) {
                        is PurchaseResult.Purchased -> {
                            // Results for other products are ignored. For the current product, the
                            // view model reloads and then loads again with the purchased type from
                            // the result rather than the one from the nav arguments.
                            if (result.product.id == viewModel.productId) {
                                viewModel.reload()
                                viewModel.load(result.purchasedType)
                            }
                        }
                        is PurchaseResult.Canceled -> {
                            // A cancelled purchase leaves the viewer instead of staying on the
                            // locked content.
                            finishWithReview()
                        }
                        else -> Unit
                    }
                }
                .launchWhenStartedIn(viewLifecycleOwner)

            // The page container and the progress bar are mutually exclusive: a loading value of
            // true hides the container and shows the bar. distinctUntilChanged skips repeated
            // equal values.
            viewModel.isLoading.distinctUntilChanged().observe(viewLifecycleOwner) { isLoading ->
                container.isVisible = !isLoading
                progressBar.isVisible = isLoading
            }

            // Null books are skipped. Every non-null emission replaces the child viewer, choosing
            // the vertical viewer when book.isVertical is true and the horizontal one otherwise.
            viewModel.book.filterNotNull()
                .onEach { book ->
                    if (book.isVertical) {
                        showVerticalViewer(book)
                    } else {
                        showHorizontalViewer(book)
                    }
                }
                .launchWhenStartedIn(viewLifecycleOwner)

            // Product requests emitted by the view model are routed back into viewModel.purchase
            // while the view lifecycle is active.
            viewModel.purchaseRequest.observe(viewLifecycleOwner) { product ->
                viewModel.purchase(product)
            }

            // Each error is marked handled through onErrorConsumed. The fragment lookup decides
            // how it is shown: with no viewer in frame_viewer yet, a retryable viewerState is set;
            // with a viewer already showing, an indefinite snackbar is shown over it instead.
            viewModel.errorEvent.consumeEvents(viewModel::onErrorConsumed).onEach { error ->
                val viewerFragment = childFragmentManager.findFragmentById(ID.frame_viewer)
                when (error) {
                    is ViewerError.NotFound -> {
                    }
                    is ViewerError.Offline -> {
                        if (viewerFragment == null) {
                            // The retry callback clears viewerState before reloading, so the retry
                            // state goes away as the new load starts.
                            viewerState = TaskQueue.create().apply {
                                setOnRetry {
                                    viewerState = null
                                    viewModel.reload()
                                }
                            }
                        } else {
                            showError()
                        }
                    }
                    is ViewerError.CanNotPurchase -> {
                        // Only magazines get the retry state followed by the purchase prompt;
                        // other content types get no handling in this case.
                        when (error.bookType) {
                            ContentType.MAGAZINE -> {
                                viewerState = TaskQueue.create().apply {
                                    setOnRetry {
                                        viewerState = null
                                        viewModel.reload()
                                    }
                                }
                                viewModel.onPurchaseRequired()
                            }
                            else -> {
                            }
                        }
                    }
                    is ViewerError.NotAvailable -> {
                        // Shows an indefinite snackbar (-2) on the page container with the
                        // book_not_available text. No retry state is set for this case.
                        Snackbar.make(container, ThemeIds.book_not_available, -2)
                            .show()
                    }
                    is ViewerError.PremiumContent -> {
                        // Premium content always gets the retry state, whatever the book type or
                        // whether a viewer is showing, and then the purchase prompt.
                        viewerState = TaskQueue.create().apply {
                            setOnRetry {
                                viewerState = null
                                viewModel.reload()
                            }
                        }
                        viewModel.onPurchaseRequired()
                    }
                    is ViewerError.GenericError -> {
                        // Handled the same way as Offline: a retry state when no viewer exists,
                        // and an indefinite snackbar over the page when one does.
                        if (viewerFragment == null) {
                            viewerState = TaskQueue.create().apply {
                                setOnRetry {
                                    viewerState = null
                                    viewModel.reload()
                                }
                            }
                        } else {
                            showError()
                        }
                    }
                }.exhaustive
            }.launchWhenStartedIn(viewLifecycleOwner)

            // The view model's navigation: the share sheet, or another book of the kind shown.
            viewModel.navigationEvents.unwrapEvents()
                .onEach { action ->
                    when (action) {
                        is ViewerAction.ShowShareOptions ->
                            startActivity(Intent.createChooser(ShareIntent(requireContext(), action.sharable), null))
                        is ViewerAction.OpenOtherViewer -> viewModel.openPurchaseFlow(action.bookId, action.purchasedType)
                        else -> Unit
                    }
                }
                .launchWhenStartedIn(viewLifecycleOwner)

            // messageRes is a string resource id resolved with getString. This snackbar is
            // anchored on the root view rather than on the page container.
            viewModel.messageEvent.unwrapEvents()
                .onEach { messageRes ->
                    Snackbar.make(view, getString(messageRes), Snackbar.LENGTH_SHORT)
                        .show()
                }
                .launchWhenStartedIn(viewLifecycleOwner)

            // With BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, an edge swipe in full-screen mode shows
            // the bars temporarily without changing isFullScreen.
            val controller =
                WindowInsetsControllerCompat(requireActivity().window, view)
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // Full-screen mode hides both status and navigation bars. The Compose overlay below
            // reads the same flow to hide the title bar and the page counter.
            viewModel.isFullScreen
                .onEach { isFullScreen ->
                    if (isFullScreen) {
                        controller.hide(WindowInsetsCompat.Type.systemBars())
                    } else {
                        controller.show(WindowInsetsCompat.Type.systemBars())
                    }
                }
                .launchWhenStartedIn(viewLifecycleOwner)

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled when the view drops below STARTED and restarts on the
                // next start, so points snackbars appear only while the screen is started.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.gettablePoints
                        .collect { points ->
                            Snackbar.make(container, "${points}pt", Snackbar.LENGTH_SHORT)
                                .show()
                        }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.gotPoints.collect {
                        val points = it
                        // -1 is Snackbar.LENGTH_SHORT, the same duration used for gettablePoints;
                        // for example, 50 is shown as "50pt".
                        Snackbar.make(container, "${points}pt", -1)
                            .show()
                    }
                }
            }

            // Creates one snackbar instance and hands it to bindMessage and bindVisibility,
            // together with the view model's message and visibility state, both tied to the view
            // lifecycle.
            Snackbar.make(container, "", Snackbar.LENGTH_LONG).let {
                viewModel.snackbarMessage.bindMessage(viewLifecycleOwner, it)
                viewModel.isSnackbarVisible.bindVisibility(viewLifecycleOwner, it)
            }

            composeView.setContent {
                // Each flow becomes Compose state, so a change in the view model recomposes only
                // the parts of the overlay that read it.
                val isFullScreen = viewModel.isFullScreen.collectAsState()
                val isPageCounterHidden = viewModel.isPageCounterHidden.collectAsState()
                val title = viewModel.title.collectAsState()
                val subtitle = viewModel.subtitle.collectAsState()
                val items = viewModel.menuItems.collectAsState()
                val pageIndex = viewModel.currentPage.collectAsState()
                val pageCount = viewModel.pageCount.collectAsState()
                DaysTheme(true) {
                    Box(
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Surface {
                                // The title bar is removed while in full screen, using the default
                                // enter and exit animations.
                                AnimatedVisibility(visible = !isFullScreen.value) {
                                    // The bar pads itself for the top and horizontal system-bar
                                    // and cutout insets. It reports its height in pixels to
                                    // setToolbarHeight on every size change.
                                    TopAppBar(
                                        title = {
                                            Column(
                                                modifier = Modifier.fillMaxWidth()
                                            ) {
                                                // A null title or subtitle is shown as no text. Each
                                                // line is cut to one line with an ellipsis.
                                                Text(
                                                    title.value ?: "",
                                                    overflow = TextOverflow.Ellipsis,
                                                    maxLines = 1
                                                )
                                                Text(
                                                    subtitle.value ?: "",
                                                    overflow = TextOverflow.Ellipsis,
                                                    maxLines = 1,
                                                    style = MaterialTheme.typography.bodySmall
                                                )
                                            }
                                        },
                                        windowInsets = WindowInsets.systemBars
                                            .union(WindowInsets.displayCutout)
                                            .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
                                        modifier = Modifier.onSizeChanged { size ->
                                            viewModel.setToolbarHeight(size.height)
                                        },
                                        navigationIcon = {
                                            IconButton(onClick = {
                                                finishWithReview()
                                            }) {
                                                // The back icon leaves through finishWithReview, the
                                                // same path as a cancelled purchase.
                                                Icon(Icons.Filled.ArrowBack, contentDescription = null)
                                            }
                                        },
                                        actions = {
                                            if (items.value.isNotEmpty()) {
                                                // The expanded flag is remembered only while the
                                                // menu button is in composition, so the menu starts
                                                // closed whenever the item list becomes non-empty
                                                // again.
                                                val menuExpanded = remember {
                                                    mutableStateOf(false)
                                                }
                                                IconButton(onClick = {
                                                    menuExpanded.value = true
                                                }) {
                                                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                                                }
                                                DaysTheme {
                                                    DropdownMenu(
                                                        expanded = menuExpanded.value,
                                                        onDismissRequest = {
                                                            menuExpanded.value = false
                                                        }) {
                                                        // Each item closes the menu before forwarding its
                                                        // event to the view model. Its label comes from the
                                                        // event's menuTitleRes().
                                                        items.value.forEach { event ->
                                                            DropdownMenuItem(
                                                                onClick = {
                                                                    menuExpanded.value = false
                                                                    viewModel.onMenuItemClick(event)
                                                                }
                                                            ) {
                                                                Text(
                                                                    stringResource(event.menuTitleRes())
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                            Spacer(Modifier.height(16.dp))
                            // The counter shows only when neither full-screen mode nor
                            // isPageCounterHidden is active, and it fades in and out.
                            AnimatedVisibility(
                                visible = !isFullScreen.value && !isPageCounterHidden.value,
                                enter = fadeIn(),
                                exit = fadeOut(),
                            ) {
                                // A 100dp corner radius is larger than half the text height, so
                                // the background is drawn as a pill.
                                Surface(
                                    modifier = Modifier
                                        .wrapContentSize(),
                                    shape = RoundedCornerShape(100.dp)
                                ) {
                                    // Values are printed as given, with no offset: a currentPage
                                    // of 3 and a pageCount of 120 render as "3 / 120".
                                    Text(
                                        "${pageIndex.value} / ${pageCount.value}",
                                        modifier = Modifier
                                            .padding(horizontal = 8.dp, vertical = 4.dp),
                                        style = MaterialTheme.typography.labelSmall,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wraps only this fragment's inflater, so the layout resolves attributes against
        // Theme_CyveZo whatever the activity theme is.
        val contextThemeWrapper: Context = ContextThemeWrapper(
            inflater.context, DimensionResources.Theme_CyveZo,
        )
        // cloneInContext keeps the original inflater's factories while resolving theme attributes
        // from the wrapper.
        val localInflater: LayoutInflater = inflater.cloneInContext(contextThemeWrapper)
        // The themed inflater is passed to the base implementation in place of the original one.
        return super.onCreateView(localInflater, container, savedInstanceState)
    }
}
