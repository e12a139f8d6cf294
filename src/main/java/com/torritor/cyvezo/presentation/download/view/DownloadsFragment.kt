/*
 * Shows the list of downloaded magazines and acts as the DownloadView that DownloadViewModel
 * drives. The view model is attached in onViewCreated, pushes progresses, selections, messages and
 * dialogs back through the override methods, and is detached in onDestroyView. User input flows
 * the other way, from list taps and the options menu into view-model calls. Editing mode is read
 * from the adapter, and setEditing keeps the back-press callback and the options menu in step with
 * it, so that back and the home button leave editing before navigating away.
 */
package com.torritor.cyvezo.presentation.download.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.EventListener
import app.analytics.event.MagazineDownload
import app.analytics.provider.analyticsServiceOf
import app.download.selection.DownloadItemSelections
import app.downloads.DownloadView
import app.downloads.DownloadViewModel
import app.magazine.model.DownloadProgresses
import app.navigation3.AppStringIds
import app.resource.IdRes2
import app.resource.LayoutRes
import app.resource.MenuRes
import app.title.MagazineHeader
import app.util.findActionBar
import app.view.ColorIds
import app.view.StringIds
import com.torritor.cyvezo.databinding.ActivityDownloadsBinding
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import fragment.viewbinding.viewBinding
import java.util.Date
import javax.inject.Inject
import ui.feedback.DownloadWarningDialog

@AndroidEntryPoint
@Suppress("TooManyFunctions")
class DownloadsFragment : Hilt_DownloadsFragment(LayoutRes.DownloadsFragment), DownloadView {

    companion object {
        /**
         * Adapts a dialog button listener to a plain callback; the dialog and the button index are
         * ignored.
         */
        private fun runOnConfirm(onConfirm: () -> Unit, dialog: DialogInterface, which: Int) {
            onConfirm.invoke()
        }
    }

    @Inject
    lateinit var eventTracker: EventListener

    private val binding: ActivityDownloadsBinding by viewBinding(ActivityDownloadsBinding::bind)

    /**
     * Lazy because requireActivity only works once the fragment is attached, not at construction.
     */
    private val analyticsService by lazy {
        analyticsServiceOf(requireActivity())
    }

    /**
     * Created once per fragment instance rather than per view; onDestroyView only unhooks it from
     * the RecyclerView.
     */
    private val adapter =
        DownloadAdapter(::onMagazineSelected, ::onItemToggled)

    /**
     * Starts enabled only if the adapter already reports editing; setEditing toggles it
     * afterwards, so back ends editing instead of leaving the screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(adapter.isEditing()) {
        override fun handleOnBackPressed() {
            finishEditing()
        }
    }

    private val viewModel: DownloadViewModel by viewModels()

    private fun onMagazineSelected(magazineId: MagazineId) {
        viewModel.onItemClick(magazineId)
    }

    /**
     * Logs a MagazineDownload analytics event with the header's id and title before the view model
     * handles the download tap.
     */
    private fun onItemToggled(header: MagazineHeader) {
        eventTracker.onEvent(MagazineDownload(header.id, header.title.value))
        viewModel.onDownloadClick(header.id)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.let { view ->
            view.adapter = adapter
            view.addItemDecoration(
                DividerItemDecoration(view.context, RecyclerView.VERTICAL).apply {
                    setDrawable(
                        checkNotNull(AppCompatResources.getDrawable(view.context, ColorIds.magazineListDivider))
                            .apply {
                                alpha = 31 // 12%
                            }
                    )
                }
            )
        }
    }

    /**
     * Detaches the view model, pairing the attach in onViewCreated, and clears the RecyclerView's
     * adapter because the adapter outlives the view; both run while binding is still valid, before
     * super tears the view down.
     */
    override fun onDestroyView() {
        viewModel.detach()
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Leaves editing mode, clears every selection by pushing deselectAll back into the adapter,
     * and restores the normal title that showSelections replaced.
     */
    override fun finishEditing() {
        setEditing(false)
        updateSelections(getSelections().deselectAll())
        setTitle(AppStringIds.downloadsTitle)
    }

    override fun showDownloadTime(downloaded: Date) {
        adapter.setDate(downloaded)
    }

    override fun onResume() {
        super.onResume()

        analyticsService.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered against viewLifecycleOwner at RESUMED, so these menu items exist only while
        // the view is resumed and are removed together with the view.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(MenuRes.download, menu)
                }

                // Swaps the two menu groups by editing state: done and cancel show only while
                // editing, sort and edit-start only otherwise; filterNotNull skips any item the
                // inflated menu lacks.
                override fun onPrepareMenu(menu: Menu) {
                    super.onPrepareMenu(menu)

                    val editingMenuIds = listOf(
                        menu.findItem(IdRes2.editingDone),
                        menu.findItem(IdRes2.editingCancel)
                    ).filterNotNull()

                    for (item in editingMenuIds) {
                        item.isVisible = adapter.isEditing()
                    }

                    val normalMenuIds = listOf(
                        menu.findItem(IdRes2.sort),
                        menu.findItem(IdRes2.editingStart)
                    ).filterNotNull()

                    for (item in normalMenuIds) {
                        item.isVisible = !adapter.isEditing()
                    }
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        // Up acts like back: while editing it only ends editing, otherwise the
                        // view model navigates back.
                        android.R.id.home -> {
                            if (isEditing()) {
                                finishEditing()
                            } else {
                                viewModel.navigateBack()
                            }
                            true
                        }
                        IdRes2.sortByDownloadDate -> {
                            viewModel.changeOrder(DownloadProgresses.SortOrder.DownloadedDate)
                            true
                        }
                        IdRes2.sortByClosingDate -> {
                            viewModel.changeOrder(DownloadProgresses.SortOrder.ClosingDate)
                            true
                        }
                        // The edit-mode menu actions only notify the view model; nothing here
                        // changes the adapter directly.
                        IdRes2.editingStart -> {
                            viewModel.onEditClick()
                            true
                        }
                        IdRes2.editingCancel -> {
                            viewModel.onEditingCancelled()
                            true
                        }
                        IdRes2.editingDone -> {
                            viewModel.onDeleteClick()
                            true
                        }
                        else -> false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        // Navigation is bound and the RecyclerView gets its adapter before the view model is
        // attached, so calls it makes into this view find the adapter in place; progress updates
        // are subscribed to last.
        viewModel.bindNavigation(viewLifecycleOwner, findNavController())

        setupRecyclerView()

        viewModel.attach(this)
        viewModel.subscribeProgresses()
    }

    /**
     * While editing, the title becomes a count: with 3 selected items, magazineSelectionTitle is
     * formatted with 3.
     */
    override fun showSelections(selections: DownloadItemSelections) {
        findActionBar()
            ?.title = getString(StringIds.magazineSelectionTitle, selections.countSelected())
    }

    override fun showProgresses(progresses: DownloadProgresses) {
        adapter.updateProgresses(progresses)
    }

    /**
     * Only the OK button runs onConfirm; cancel has a null listener, so it just dismisses the
     * dialog.
     */
    override fun confirmDelete(onConfirm: () -> Unit) {
        AlertDialog.Builder(requireActivity())
            .setTitle(StringIds.deleteConfirmTitle)
            .setMessage(StringIds.deleteConfirmMessage)
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                runOnConfirm(onConfirm, dialog, which)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .show()
    }

    /**
     * Takes a string resource id, unlike showError, which gets its text from the exception.
     */
    override fun showMessage(@StringRes message: Int) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun showWarning(
        downloadWarning: DownloadWarning,
        onConfirm: () -> Unit
    ) {
        DownloadWarningDialog.showDownloadWarning(
            requireActivity(),
            downloadWarning,
            onConfirm
        )
    }

    /**
     * The exception supplies its own localized text through getMessage with the context.
     */
    override fun showError(downloadException: DownloadException) {
        Snackbar.make(
            binding.root,
            downloadException.getMessage(requireContext()),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun updateSelections(selections: DownloadItemSelections) {
        adapter.setSelections(selections)
    }

    /**
     * Editing state is read from the adapter, the same source the menu and the back callback
     * consult.
     */
    override fun isEditing(): Boolean = adapter.isEditing()

    fun setTitle(titleId: Int) {
        findActionBar()
            ?.setTitle(titleId)
    }

    override fun showDeleted() {
        Snackbar.make(binding.root, StringIds.downloadedDeleteMessage, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun getSelections(): DownloadItemSelections = adapter.getSelections()

    /**
     * The back callback is tied to the fragment's lifecycle, so it only receives back presses
     * while the fragment is at least started and is removed when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * The back callback always follows the requested state, but the adapter update and menu
     * invalidation happen only on a real change; invalidateOptionsMenu makes onPrepareMenu run
     * again to swap the menu groups.
     */
    override fun setEditing(editing: Boolean) {
        onBackPressedCallback.isEnabled = editing

        if (adapter.isEditing() != editing) {
            adapter.setEditing(editing)
            activity?.invalidateOptionsMenu()
        }
    }
}
