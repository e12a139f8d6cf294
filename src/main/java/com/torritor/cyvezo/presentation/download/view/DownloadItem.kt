/*
 * Renders one download row in a Groupie list from a DownloadItemModel. On each bind it pushes the
 * model's state into the binding's views, and it sends row, progress and start-download taps back
 * to the model. The row id comes from the magazine code, so the same magazine always maps to the
 * same id.
 */
package com.torritor.cyvezo.presentation.download.view

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import app.binding.ImageBindingAdapters.loadImageUriTemplate
import app.comic.setCircularProgress
import app.download.item.DownloadItemModel
import app.navigation3.fnv1aHash
import app.resource.LayoutRes
import app.binding3.ItemDownloadBinding

/**
 * The id is the fnv1aHash of a string built from the magazine code, so two items for the same
 * magazine share an id, which Groupie uses to match rows across list updates.
 */
data class DownloadItem(private val item: DownloadItemModel) :
    BindableItem<ItemDownloadBinding>(
        "view_list_item_download_${item.magazineId().code}".fnv1aHash()
    ) {

    override fun getLayout(): Int =
        LayoutRes.DownloadListItem

    override fun initializeViewBinding(view: View): ItemDownloadBinding =
        ItemDownloadBinding.bind(view)

    override fun bind(viewBinding: ItemDownloadBinding, position: Int) = viewBinding.run {
        root.setOnClickListener(::onRowClick)

        selectionCheckBox.run {
            isChecked = item.isSelected()
            isVisible = item.isEditing()
        }

        thumbnailImageView.loadImageUriTemplate(item.thumbnailUri())
        closedMagazineThumbnailMask.isVisible = item.isClosed()
        closedMagazineTextView.isVisible = item.isClosed()

        titleTextView.text = item.title()
        statusTextView.text = item.statusText(root.context)
        detailTextView.text = item.detailText(root.context)

        progressBinding.run {
            // The whole progress area is hidden in editing mode, where the checkbox shows instead;
            // outside editing, the individual parts below decide what is visible.
            root.isGone = item.isEditing()

            progressContainer.run {
                isVisible = item.isProgressVisible()
                // Tapping the progress ring and tapping the start button both call
                // onDownloadClick, so the model alone decides what the tap means in its current
                // state.
                setOnClickListener(::onProgressClick)
            }
            progress.setCircularProgress(item.progress())

            downloadStart.run {
                isVisible = item.isDownloadStartVisible()
                setOnClickListener(::onDownloadStartClick)
            }

            downloadDone.isVisible = item.isDownloadDoneVisible()
        }
    }

    private fun onRowClick(v: View) {
        item.onItemClick()
    }

    private fun onProgressClick(v: View) {
        item.onDownloadClick()
    }

    private fun onDownloadStartClick(v: View) {
        item.onDownloadClick()
    }
}
