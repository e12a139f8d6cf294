package com.torritor.cyvezo.presentation.viewer.horizontal.page.view

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.viewer.ViewerPageDataBinding
import app.binding.viewer.ViewerStatusDataBinding
import jp.co.jalvozo.cyvezo.feature.viewer.R

// The page layouts' bindings, found by id. The layouts hold no retry bar, so a failed page load
// offers no retry (loadImage takes a null apology binding).

/** fragment_viewer_status (root tagged layout/fragment_viewer_status_0): one page. */
internal class SinglePageBinding(component: Any?, root: View) : ViewerStatusDataBinding(
    component, root, 0,
    root.findViewById(R.id.imageView),
    root.findViewById(R.id.relativeLayout),
    root.findViewById(R.id.progressBar),
    root.findViewById(R.id.scalableFrame),
    null,
) {
    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    override fun executeBindings() {}
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() {}
}

/** fragment_viewer_double_page (root tagged layout/fragment_viewer_double_page_0): a spread. */
internal class DoublePageBinding(component: Any?, root: View) : ViewerPageDataBinding(
    component, root, 0,
    root.findViewById(R.id.imageTop),
    root.findViewById(R.id.imageBottom),
    root.findViewById(R.id.progressTop),
    root.findViewById(R.id.progressBottom),
    root.findViewById(R.id.scalableFrame),
    null,
    null,
) {
    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    override fun executeBindings() {}
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() {}
}

/** Maps the two page layouts to their bindings for DataBindingUtil. */
class PageBinderMapper : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.fragment_viewer_status -> SinglePageBinding(component, checkTag(view, SINGLE))
            R.layout.fragment_viewer_double_page -> DoublePageBinding(component, checkTag(view, DOUBLE))
            else -> null
        }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = when (tag) {
        SINGLE -> R.layout.fragment_viewer_status
        DOUBLE -> R.layout.fragment_viewer_double_page
        else -> 0
    }

    override fun convertBrIdToString(localId: Int): String? = null

    private fun checkTag(view: View, tag: String): View {
        require(view.tag == tag) { "The tag for $tag is invalid. Received: ${view.tag}" }
        return view
    }

    private companion object {
        const val SINGLE = "layout/fragment_viewer_status_0"
        const val DOUBLE = "layout/fragment_viewer_double_page_0"
    }
}
