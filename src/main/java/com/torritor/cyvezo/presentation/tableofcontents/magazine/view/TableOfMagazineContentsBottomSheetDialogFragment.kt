/*
 * Shows a bottom sheet that lists a magazine's pages followed by its related magazines, built from
 * the navigation arguments and the page stream of ViewerViewModel. The view model is attached in
 * onResume and detached in onPause, and each resume asks it to reload the table of contents. While
 * the view is at least started, every non-null MagazinePages value rebuilds the adapter's list.
 * Each item's callback saves a reading position through the view model. A call to
 * setHasNextContent posts a fragment result and closes the sheet, and errors appear as a short
 * Snackbar.
 */
package com.torritor.cyvezo.presentation.tableofcontents.magazine.view

import adapter.SectionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import app.carousel.headerWithItem
import com.torritor.cyvezo.R
import com.torritor.cyvezo.databinding.DialogTableOfMagazineContentsBinding
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.tableofcontents.magazine.RelatedMagazineContent
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import com.google.android.material.snackbar.Snackbar
import app.view.ColorIds
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import viewer.magazine.MagazinePages
import fragment.viewbinding.viewBinding
import app.viewer3.ViewerView
import app.viewer3.ViewerViewModel

class TableOfMagazineContentsBottomSheetDialogFragment : TableOfMagazineContentsBottomSheetHiltBase(), ViewerView {

    private val binding by viewBinding(DialogTableOfMagazineContentsBinding::bind)
    private val viewModel by viewModels<ViewerViewModel>()
    private val navArgs by navArgs<TableOfMagazineContentsBottomSheetDialogFragmentArgs>()
    private val adapter = SectionAdapter()
    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.dialog_table_of_magazine_contents, container, false)

    override fun onDestroyView() {
        subscriptions.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Attaching before loading lets any callback that loadTableOfContents triggers reach this
        // view, and loading on every resume refreshes the list whenever the sheet returns to the
        // foreground.
        viewModel.attach(this)
        viewModel.loadTableOfContents(magazineId)
    }

    override fun onPause() {
        // Detaching before super.onPause keeps the view model from calling into a paused fragment.
        viewModel.detach()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // checkNotNull throws IllegalStateException if the drawable cannot be loaded, and
                // alpha 0x1F is 31 of 255, roughly 12% opacity.
                setDrawable(
                    checkNotNull(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            ColorIds.divider
                        )
                    ).also { it.alpha = 0x1F })
            }
        )
        binding.recyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the view drops below STARTED and
            // resubscribes on return, while filterNotNull skips null states.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.contentStateFlow
                    .filterNotNull()
                    .collect { buildItems(it) }
            }
        }
    }

    override fun showErrorMessage(messageId: Int) {
        Snackbar.make(binding.root, messageId, Snackbar.LENGTH_SHORT).show()
    }

    override fun setHasNextContent(hasNextContent: Boolean) {
        // Sends an empty bundle under "selectTableOfContentsKey" on the activity's fragment
        // manager, so a listener registered there sees that a selection finished, and then pops
        // this sheet.
        val activity = requireActivity()
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.setFragmentResult("selectTableOfContentsKey", bundleOf())
        findNavController().navigateUp()
    }

    /**
     * Builds the rows in this order: a cover item for the first page, one content item per
     * remaining page, then a header plus cover section for each related magazine. For example, 5
     * pages and 2 related magazines give 1 + 4 items and then 2 sections.
     */
    private suspend fun buildItems(pages: MagazinePages) {
        val mainContent =
            listOf(
                MagazineCoverContentItem(
                    pages.getFirstPage(),
                    readingPosition,
                ) {
                    // Every callback, including those on related magazine rows, saves the position
                    // under this sheet's magazineId.
                    viewModel.saveReadingPosition(magazineId, it)
                }).plus(
                pages.getPagesWithoutFirst().map { page ->
                    MagazineContentItem(
                        page,
                        readingPosition,
                    ) {
                        viewModel.saveReadingPosition(magazineId, it)
                    }
                })
        // The first related magazine gets the highlighted header
        val relatedContentSections =
            relatedContents.mapIndexed { index, content ->
                headerWithItem(
                    if (index == 0) {
                        RelatedMagazineHeaderHighItem(
                            content,
                        )
                    } else {
                        RelatedMagazineHeaderItem(
                            content,
                        )
                    },
                    RelatedMagazineCoverContentItem(
                        content,
                        readingPosition,
                    ) {
                        viewModel.saveReadingPosition(magazineId, it)
                    }
                )
            }
        // Replaces the adapter's whole list on each emission.
        adapter.update(
            mainContent + relatedContentSections
        )
    }

    private val magazineId: MagazineId
        get() = navArgs.magazineId

    private val readingPosition: ReadingPosition
        get() = navArgs.readingPosition

    /**
     * Re-read from the navigation arguments and converted with toList on every access.
     */
    private val relatedContents: List<RelatedMagazineContent>
        get() = navArgs.relatedContents.toList()
}
