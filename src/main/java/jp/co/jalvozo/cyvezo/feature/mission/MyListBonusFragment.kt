/*
 * Shows a reward dialog whose form depends on window height: a non-draggable bottom sheet when the
 * height is compact, and an alert dialog otherwise. Both forms host a ComposeView that renders the
 * same content from the view model's state. A user action in that content is passed to
 * receiveReward. When the state carries an error, the dialog closes and, except for the
 * qualification case, a snackbar appears on the primary navigation fragment's view.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.window.core.layout.WindowHeightSizeClass
import androidx.window.core.layout.WindowSizeClass
import androidx.window.layout.WindowMetricsCalculator
import app.navigation3.AppStringIds
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import common.CommonStringIds
import dialog.DialogBuilder
import app.view.StringIds
import app.theme.DaysTheme

class MyListBonusFragment : BaseMyListBonusDialogFragment() {
    /**
     * Scoped to this fragment, so the state survives recreation of the dialog.
     */
    val viewModel by viewModels<MyListBonusViewModel>()

    @Composable
    private fun ComposeContent() {
        val state = viewModel.state.collectAsState()
        DaysTheme {
            val uiState = state.value
            MyListBonusContent(uiState) {
                viewModel.receiveReward(it)
            }
            // Keyed on uiState, so the effect reruns whenever a new state object arrives.
            LaunchedEffect(uiState) {
                state.value.error?.let {
                    when (it) {
                        is UserNotQualifiedException -> {
                            dismiss()
                        }
                        is ApolloException -> {
                            // ネットワークエラー時
                            dismiss()
                            showMessage(getString(StringIds.networkErrorMessage))
                        }
                        else -> {
                            // その他のエラー時
                            dismiss()
                            showMessage(getString(CommonStringIds.errorMessage))
                        }
                    }
                }
            }
        }
    }

    private fun computeWindowSizeClass(): WindowSizeClass {
        val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity())
        // Bounds are in pixels and are divided by density to get dp; for example, 1080 px at
        // density 2.625 gives about 411 dp.
        val widthDp = metrics.bounds.width() / resources.displayMetrics.density
        val heightDp = metrics.bounds.height() / resources.displayMetrics.density
        return WindowSizeClass.compute(widthDp, heightDp)
    }

    private fun createAlertDialog(): AlertDialog {
        val context = requireContext()

        val contentView = ComposeView(context).apply {
            // The composition is released when the lifecycle found on the view tree is destroyed,
            // not when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        val dialog = DialogBuilder(context)
            .setView(contentView)
            .setPositiveButton(AppStringIds.positiveButtonLabel) { _, _ -> }
            .create()

        contentView.apply {
            setContent {
                ComposeContent()
            }
        }

        return dialog
    }

    private fun createBottomSheetDialog(): BottomSheetDialog {
        val context = requireContext()
        return BottomSheetDialog(context, theme).apply {
            val contentView = ComposeView(context).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            }
            setContentView(contentView)
            contentView.setContent {
                ComposeContent()
            }

            // Opens fully expanded and skips the collapsed state, so the sheet never rests half
            // open; with dragging off, it cannot be swiped away.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isDraggable = false
        }
    }

    private fun showMessage(text: String) {
        // If there is no primary navigation fragment or it has no view, no message is shown.
        parentFragmentManager.primaryNavigationFragment?.view?.let {
            Snackbar.make(it, text, Snackbar.LENGTH_SHORT).apply {
                // ignore WindowInsets
                ViewCompat.setOnApplyWindowInsetsListener(view) { _, _ -> WindowInsetsCompat.CONSUMED }
            }.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, so a listener for this key in the parent manager receives an
        // empty bundle each time.
        setFragmentResult("MyListBonusFragmentRequestKey", Bundle.EMPTY)
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, including returns from the background.
        viewModel.trackScreen()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // compact height uses a bottom sheet, otherwise an alert dialog
        return when (computeWindowSizeClass().windowHeightSizeClass) {
            // Compact height means under 480 dp in the window size class scheme.
            WindowHeightSizeClass.COMPACT -> createBottomSheetDialog()
            else -> createAlertDialog()
        }
    }
}
