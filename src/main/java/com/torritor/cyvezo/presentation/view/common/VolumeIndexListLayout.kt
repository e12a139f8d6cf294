/*
 * Renders a list of ContentModel entries as stacked rows, one inflated item binding per entry,
 * each showing the title and a detail line formatted from its startAt.
 */
package com.torritor.cyvezo.presentation.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import binding.VolumeIndexItemBinding
import app.catalog.ContentModel
import app.view.StringIds

class VolumeIndexListLayout  constructor(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    /**
     * Clears existing rows first, so repeated calls replace rather than append; an empty list
     * leaves the layout with no children.
     */
    fun setContents(contents: List<ContentModel>) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        contents.forEach { content ->
            VolumeIndexItemBinding.inflate(inflater, this, false).run {
                val context = root.context
                titleText.text = content.title
                detailText.text = context.getString(StringIds.volumeIndexDetailFormat, content.startAt)
                addView(root)
            }
        }
    }
}
