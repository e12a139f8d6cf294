/*
 * Lets DataBindingUtil build the viewer's page bindings. A layout id is matched to its binding
 * class after the root view's tag is checked, and a tag string maps back to its layout id. Any
 * other layout, a multi-root inflation or an unknown tag gets null or 0.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.viewer.ApologeViewerBinding
import app.binding.viewer.ViewerPageDataBindingImpl
import jp.co.jalvozo.cyvezo.feature.viewer.R

// The page layouts' bindings: the project's own ApologeViewerBinding (one page) and
// ViewerPageDataBindingImpl (a spread), each with its included viewer_apology retry bar.

/** Maps the two page layouts to their bindings for DataBindingUtil. */
class PageBinderMapper : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.fragment_viewer_status -> ApologeViewerBinding(component, checkTag(view, SINGLE))
            R.layout.fragment_viewer_double_page -> ViewerPageDataBindingImpl(component, checkTag(view, DOUBLE))
            else -> null
        }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /**
     * The reverse of getDataBinder's lookup; 0 stands for no matching layout.
     */
    override fun getLayoutId(tag: String?): Int = when (tag) {
        SINGLE -> R.layout.fragment_viewer_status
        DOUBLE -> R.layout.fragment_viewer_double_page
        else -> 0
    }

    override fun convertBrIdToString(localId: Int): String? = null

    private fun checkTag(view: View, tag: String): View {
        // A root whose tag differs from the expected layout tag, including a missing tag, fails
        // with IllegalArgumentException before any binding is built.
        require(view.tag == tag) { "The tag for $tag is invalid. Received: ${view.tag}" }
        return view
    }

    private companion object {
        const val SINGLE = "layout/fragment_viewer_status_0"
        const val DOUBLE = "layout/fragment_viewer_double_page_0"
    }
}
