/*
 * Shows the heading above a group of related magazines, using the text resource tied to the
 * content's relation. Only the relation is read, and no id is passed to the base item, so the id
 * isn't tied to the title hash.
 */
package com.torritor.cyvezo.presentation.tableofcontents.magazine.view

import android.view.View
import app.binding3.ItemRelatedHeaderHighBinding
import app.LayoutRes
import com.torritor.cyvezo.domain.model.tableofcontents.magazine.RelatedMagazineContent
import com.xwray.groupie.viewbinding.BindableItem

internal data class RelatedMagazineHeaderHighItem(private val content: RelatedMagazineContent) :
    BindableItem<ItemRelatedHeaderHighBinding>() {

  override fun getLayout(): Int = LayoutRes.item_related_header_high

  override fun bind(viewBinding: ItemRelatedHeaderHighBinding, position: Int) {
    viewBinding.apply {
      headerText.text = root.context.getString(content.relation.stringId)
    }
  }

  override fun initializeViewBinding(view: View): ItemRelatedHeaderHighBinding = ItemRelatedHeaderHighBinding.bind(view)
}
