/*
 * Binds a magazine's cover row in the table of contents: a thumbnail loaded from the content's
 * image URI template, the title, the formatted page number and a marker shown when the reading
 * position lies within this content. Tapping passes the content itself to onClick, so the content
 * serves as the ViewerPositionProvider, and the id comes from the title's hash.
 */
package com.torritor.cyvezo.presentation.tableofcontents.magazine.view

import android.view.View
import app.binding.ImageBindingAdapters.loadImageUriTemplate
import app.binding3.PublicationInfoBinding
import app.LayoutRes
import app.navigation3.fnv1aHash
import app.view.StringIds
import app.viewer7.ViewerPositionProvider
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import com.xwray.groupie.viewbinding.BindableItem
import viewer.magazine.MagazineViewerContentAdapter

internal data class MagazineCoverContentItem(
    private val content: MagazineViewerContentAdapter,
    private val readingPosition: ReadingPosition,
    private val onClick: (ViewerPositionProvider) -> Unit,
) : BindableItem<PublicationInfoBinding>(content.getTitle().fnv1aHash()) {

  override fun getLayout(): Int = LayoutRes.item_publication_info

  override fun bind(viewBinding: PublicationInfoBinding, position: Int) {
    val isActive = content.containsPosition(readingPosition)
    val context = viewBinding.root.context
    viewBinding.apply {
      thumbnail.loadImageUriTemplate(content.getImageUriTemplate())
      setItem(content.getCoverImage())
      subtitleText.text = content.getTitle()
      icon.apply {
        // takeIf yields VISIBLE only when isActive is true; otherwise it gives null and the elvis
        // falls back to INVISIBLE, so an inactive row still keeps the icon's space.
        visibility = View.VISIBLE.takeIf { isActive } ?: View.INVISIBLE
      }
      dateText.text = context.getString(StringIds.page_number_format, content.getPageNumber())
      root.apply {
        isActivated = isActive
        setOnClickListener { onClick(content) }
      }
    }
  }

  override fun initializeViewBinding(view: View): PublicationInfoBinding = PublicationInfoBinding.bind(view)

}
