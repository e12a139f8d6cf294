/*
 * Shows the user's reading history as a Compose list inside a view-based layout with
 * pull-to-refresh and a progress bar. HistoryViewModel's state flow drives both the list
 * (HistoryScreen in listComposeView) and the filter row (renderState in scrollView), and also
 * toggles the progress bar and refresh spinner. Deleting everything runs in a loop: the list
 * footer opens a confirm dialog as a child fragment. That dialog shares DeleteResultViewModel with
 * this fragment through parent-fragment scoping. A positive answer posts true, which onViewCreated
 * observes before calling deleteAllHistory.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.feature.mypage.databinding.FragmentHistoryBinding
import kotlinx.coroutines.flow.onEach
import coroutine.launchWhenStartedIn
import app.livedata.SingleLiveEvent
import app.theme.DaysTheme
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.view.nestedScrollInterop
import app.view.nestedScrollInteropBox
import app.view.nestedScrollInteropForNonScrollable
import fragment.viewbinding.viewBinding
import jp.co.jalvozo.cyvezo.feature.mypage.UpdateFilter as MyPageSeriesFilter

/**
 * 閲覧履歴のFragment
 */
@AndroidEntryPoint
class HistoryFragment : HistoryFragmentBase(R.layout.fragment_history),
    FragmentProvider {
    private val binding: FragmentHistoryBinding by viewBinding(FragmentHistoryBinding::bind)
    private val historyViewModel: HistoryViewModel by viewModels()
    private val deleteViewModel: DeleteResultViewModel by viewModels()
    /**
     * Uses childFragmentManager so the dialog's requireParentFragment resolves to this fragment
     * and both get the same DeleteResultViewModel.
     */
    private val openDeleteDialog: () -> Unit = {
        ReadingHistoryDeleteConfirmDialog().show(childFragmentManager)
    }
    @Inject
    lateinit var screenTracker: ScreenTracker

    @Composable
    private fun HistoryScreen() {
        // Starts as Loading until the flow emits, and HistoryContent draws nothing until the state
        // is IsLoaded.
        val loadState by historyViewModel.state.collectAsState(initial = ListLoadState.Loading)
        val filterState by historyViewModel.filterFlow.collectAsState()

        DaysTheme {
            HistoryContent(loadState = loadState, filterState = filterState)
        }
    }

    @Composable
    private fun HistoryContent(loadState: ListLoadState, filterState: MyPageSeriesFilter){
        nestedScrollInteropBox {
            if (loadState !is ListLoadState.IsLoaded) return@nestedScrollInteropBox
            val history = loadState.data

            // An empty list shows a message chosen by the active filter, for example FreeUpdate
            // maps to history_empty_update.
            if (history.isEmpty()) {
                EmptyListMessage(
                    messageId = filterState.emptyMessage(),
                    modifier = Modifier.fillMaxSize().nestedScrollInteropForNonScrollable(),
                    contentPadding = PaddingValues(bottom = contentBottomPadding),
                )
                return@nestedScrollInteropBox
            }

            LazyColumn(
                contentPadding = PaddingValues(bottom = contentBottomPadding),
                modifier = Modifier.nestedScrollInterop(),
            ) {
                items(
                    items = history,
                    key = { it.seriesId.code },
                    contentType = { null },
                ) { series ->
                    ReadingHistorySeriesContent(
                        series = series,
                        historyViewModel = historyViewModel,
                    )
                }
                // The delete footer follows the last series and appears only when the history is
                // non-empty.
                item { DeleteFooter(openDeleteDialog) }
            }
        }

    }


    override fun onResume() {
        super.onResume()
        // 履歴画面遷移時
        screenTracker.trackScreen(ScreenRoute.MypageRoute.HistoriesRoute)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation is bound to the view lifecycle owner, not the fragment, so it ends when the
        // view is destroyed.
        historyViewModel.bindNavigation(viewLifecycleOwner, findNavController())

        // リフレッシュ
        binding.refreshLayout.setOnRefreshListener { historyViewModel.onRefresh() }
        binding.listComposeView.setContent { HistoryScreen() }

        historyViewModel.state.onEach { state ->
            if (!state.isLoading()) {
                binding.listComposeView.isVisible = true
                binding.progressBar.isGone = true
            }

            if (state is ListLoadState.IsLoaded) {
                // Ends the pull-to-refresh animation once a loaded state reports that the refresh
                // has finished.
                binding.refreshLayout.isRefreshing = state.isRefreshLoading
                // Replaces the filter row's content on every loaded emission.
                binding.scrollView.setContent { renderState(state) }
            }

        }.launchWhenStartedIn(viewLifecycleOwner)

        // 履歴全削除画面の「履歴を削除」ボタン通知受信
        deleteViewModel.deleteResult.observe(viewLifecycleOwner) { delete ->
            if (delete) {
                // Only a confirmed dialog deletes anything; Cancel posts false, which is ignored.
                historyViewModel.deleteAllHistory()
            }
        }
    }

    override val fragment: Fragment get() = this

    @Composable
    private fun renderState(state: ListLoadState){
            val filterState by historyViewModel.filterFlow.collectAsState()
            // Any state that is not loaded counts as filter disabled, so no filter row is shown.
            val isFilterEnabled = (state as? ListLoadState.IsLoaded)?.isFilterEnabled ?: false

            if (isFilterEnabled) {
                ReadingHistoryFilter(
                    selected = filterState,
                    onSelect = { historyViewModel.selectFilter(it) },
                    modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                )
            }
    }

    @StringRes
    private fun MyPageSeriesFilter.emptyMessage(): Int = when (this) {
        MyPageSeriesFilter.All -> R.string.history_empty_all
        MyPageSeriesFilter.FreeUpdate,
        MyPageSeriesFilter.PaidUpdate,
        MyPageSeriesFilter.NewVolumeReleased -> R.string.history_empty_update
        MyPageSeriesFilter.ChargeComplete -> R.string.history_empty_charge_complete
    }

    companion object {
        /**
         * Tag the dialog is registered under, letting show skip a second copy while one is
         * attached.
         */
        private const val TAG = "ReadingHistoryDeleteConformDialog"
    }

    class ReadingHistoryDeleteConfirmDialog : DialogFragment() {
        /**
         * Scoped to the parent fragment, so this is the same instance HistoryFragment observes.
         */
        private val deleteViewModel: DeleteResultViewModel by viewModels(ownerProducer = {
            requireParentFragment()
        })

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(requireActivity())
                .setMessage(R.string.confirm_delete_all_history_dialog)
                .setPositiveButton(ui.R.string.delete) { _, _ ->
                    deleteViewModel.deleteResult.postValue(true)
                }
                .setNegativeButton(common.R.string.cancel) { _, _ ->
                    deleteViewModel.deleteResult.postValue(false)
                }
                .create()
        }

        fun show(fragmentManager: FragmentManager) {
            with(fragmentManager) {
                // Returns early if a dialog with this tag already exists, for example after a
                // quick double tap on the footer.
                if (findFragmentByTag(TAG) != null) {
                    return
                }
                show(this, TAG)
            }
        }
    }

    class DeleteResultViewModel : ViewModel() {
        /**
         * Carries only the dialog's yes or no answer from the dialog to HistoryFragment.
         */
        val deleteResult = SingleLiveEvent<Boolean>()
    }
}
