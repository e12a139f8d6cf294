/*
 * Shows the same relation heading as the high header variant, but in the plain label layout. The
 * text comes from the string resource the content's relation points to, and no id is derived from
 * the content.
 */
package com.torritor.cyvezo.presentation.tableofcontents.magazine.view

import android.view.View
import app.binding3.LabelBinding
import app.LayoutRes
import com.torritor.cyvezo.domain.model.tableofcontents.magazine.RelatedMagazineContent
import com.xwray.groupie.viewbinding.BindableItem

internal data class RelatedMagazineHeaderItem(private val content: RelatedMagazineContent) :
    BindableItem<LabelBinding>() {

  override fun getLayout(): Int = LayoutRes.item_label

  override fun bind(viewBinding: LabelBinding, position: Int) {
    viewBinding.apply {
      label.text = root.context.getString(content.relation.stringId)
    }
  }

  override fun initializeViewBinding(view: View): LabelBinding = LabelBinding.bind(view)
}
