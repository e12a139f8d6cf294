/*
 * Binds a related magazine into the same cover layout as the current magazine's cover row, but
 * hides both the marker icon and the page-number text. Matching against the reading position only
 * sets the row's activated state. Tapping hands the related content to onClick as the position
 * provider, and the id is the title's hash.
 */
package com.torritor.cyvezo.presentation.tableofcontents.magazine.view

import android.view.View
import app.binding.ImageBindingAdapters.loadImageUriTemplate
import app.binding3.PublicationInfoBinding
import app.LayoutRes
import app.navigation3.fnv1aHash
import app.viewer7.ViewerPositionProvider
import com.torritor.cyvezo.domain.model.tableofcontents.magazine.RelatedMagazineContent
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import com.xwray.groupie.viewbinding.BindableItem

internal data class RelatedMagazineCoverContentItem(
    private val content: RelatedMagazineContent,
    private val readingPosition: ReadingPosition,
    private val onClick: (ViewerPositionProvider) -> Unit,
) : BindableItem<PublicationInfoBinding>(content.title.fnv1aHash()) {

  override fun getLayout(): Int = LayoutRes.item_publication_info

  override fun bind(viewBinding: PublicationInfoBinding, position: Int) {
    val isActive = content.matchesPosition(readingPosition)
    viewBinding.apply {
      thumbnail.loadImageUriTemplate(content.imageUriTemplate)
      // This layout is shared with the cover item; here too the item variable gets the magazine's
      // publish date (coverImageRef is a DisplayTime built from publishedAt).
      setItem(content.coverImageRef)
      subtitleText.text = content.title
      // Both are hidden on every bind, whatever the match result, and INVISIBLE keeps their space
      // in the layout.
      icon.visibility = View.INVISIBLE
      dateText.visibility = View.INVISIBLE
      root.apply {
        isActivated = isActive
        setOnClickListener { onClick(content) }
      }
    }
  }

  override fun initializeViewBinding(view: View): PublicationInfoBinding = PublicationInfoBinding.bind(view)

}
