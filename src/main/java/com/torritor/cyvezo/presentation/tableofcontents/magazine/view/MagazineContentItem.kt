/*
 * Renders one magazine content entry as a table-of-contents row and hands that content back
 * through onClick when tapped. The item id is the title's hash, so entries that share a title also
 * share an id.
 */
package com.torritor.cyvezo.presentation.tableofcontents.magazine.view

import android.view.View
import app.binding3.ItemTitleBinding
import app.LayoutRes
import app.navigation3.fnv1aHash
import app.view.StringIds
import app.viewer7.ViewerPositionProvider
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import com.xwray.groupie.viewbinding.BindableItem
import viewer.magazine.MagazineReadingPositionSource

internal data class MagazineContentItem(
  private val content: MagazineReadingPositionSource,
  private val readingPosition: ReadingPosition,
  private val onClick: (ViewerPositionProvider) -> Unit,
) : BindableItem<ItemTitleBinding>(content.getTitle().fnv1aHash()) {

  override fun getLayout(): Int = LayoutRes.item_title

  override fun bind(viewBinding: ItemTitleBinding, position: Int) {
    // Computed once per bind so that the icon and the activated state always agree.
    val isActive = content.containsPosition(readingPosition)
    val context = viewBinding.root.context
    viewBinding.apply {
      valueView.text = content.getTitle()
      // INVISIBLE, unlike GONE, keeps the icon's space, so rows line up whether or not they are
      // active.
      iconView.visibility = if (isActive) View.VISIBLE else View.INVISIBLE
      titleView.text = context.getString(StringIds.page_number_format, content.getPageNumber())
      root.apply {
        isActivated = isActive
        setOnClickListener { onClick(content) }
      }
    }
  }

  override fun initializeViewBinding(view: View): ItemTitleBinding = ItemTitleBinding.bind(view)
}
