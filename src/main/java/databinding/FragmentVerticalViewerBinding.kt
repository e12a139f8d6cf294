/*
 * Gives the vertical viewer screen typed access to its page list, header and bottom menu, resolved
 * once from the inflated root. The Mapper checks both the layout id and the root tag before it
 * builds a binding. The bottom menu is wrapped in ViewerMenu, whose setters copy a
 * ViewerMenuItem's label, icon, visibility and click action onto one of its three buttons. Nothing
 * is data-bound, so the ViewDataBinding hooks are empty.
 */
package databinding

import android.view.View
import android.widget.Button
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.co.jalvozo.cyvezo.feature.viewer.R
import menu.ViewerMenuItem

/**
 * Binding of fragment_vertical_viewer (root tagged layout/fragment_vertical_viewer_0): the page
 * list, the fading header and the bottom menu. It binds no variables.
 */
class FragmentVerticalViewerBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Each lookup ends in !!, so a layout missing one of these ids fails construction with a
     * NullPointerException.
     */
    val verticalViewer: RecyclerView = root.findViewById<RecyclerView>(R.id.verticalViewer)!!
    val viewerHeader: View = root.findViewById<View>(R.id.viewerHeader)!!
    val viewerMenuView = ViewerMenu(root.findViewById<View>(R.id.viewerMenuView)!!)

    init {
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view finds it.
        setRootTag(root)
    }

    /** The bottom menu: previous/next content, the table of contents and the comment button. */
    class ViewerMenu(val root: View) {
        val composeView: ComposeView = root.findViewById<ComposeView>(R.id.viewerMenuComposeView)!!
        private val previousButton: Button = root.findViewById<Button>(R.id.viewerMenuPrevious)!!
        private val tableListButton: Button = root.findViewById<Button>(R.id.viewerMenuTableList)!!
        private val nextButton: Button = root.findViewById<Button>(R.id.viewerMenuNext)!!

        fun setPreviousMenu(item: ViewerMenuItem) = bindButton(previousButton, item)

        fun setTableListMenu(item: ViewerMenuItem) = bindButton(tableListButton, item)

        fun setNextMenu(item: ViewerMenuItem) = bindButton(nextButton, item)

        /** Shows or hides the table-of-contents entry. */
        fun setSystemMenuItem(visible: Boolean) {
            // Uses GONE rather than INVISIBLE, so a hidden button also stops taking up space.
            tableListButton.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /**
         * Each call replaces the button's click listener, so binding the same button again drops
         * the earlier action. The icon goes in the top drawable slot.
         */
        private fun bindButton(button: Button, item: ViewerMenuItem) {
            button.text = item.label
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, item.icon, null, null)
            button.visibility = item.visibility
            button.setOnClickListener { item.onClick() }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    /** Maps fragment_vertical_viewer to this binding for DataBindingUtil. */
    class Mapper : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
            if (layoutId != R.layout.fragment_vertical_viewer) return null
            // require throws an IllegalArgumentException when the root tag differs, even though
            // the layout id matched.
            require(view.tag == TAG) { "The tag for fragment_vertical_viewer is invalid. Received: ${view.tag}" }
            return FragmentVerticalViewerBinding(component, view)
        }

        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

        /**
         * Returns 0 for any other tag, marking the tag as unknown to this mapper.
         */
        override fun getLayoutId(tag: String?): Int = if (tag == TAG) R.layout.fragment_vertical_viewer else 0

        override fun convertBrIdToString(localId: Int): String? = null

        private companion object {
            const val TAG = "layout/fragment_vertical_viewer_0"
        }
    }
}
