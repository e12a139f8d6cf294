/*
 * A data binding for the horizontal viewer layout. It finds the pager, the hint view and the
 * controls once at construction and binds no variables, so each binding hook does nothing.
 * Controls wraps the bottom bar, letting callers set a button from one ControlButtonState instead
 * of touching its views. Mapper lets DataBindingUtil build this class for the layout after it
 * checks the root's tag.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.view.View
import android.widget.Button
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.slider.Slider
import com.torritor.cyvezo.presentation.viewer.horizontal.view.pager.HorizontalViewerPager
import controls.ControlButtonState

/**
 * Binding of fragment_horizontal_viewer (root tagged layout/fragment_horizontal_viewer_0): the
 * page pager, the reading-direction hint and the bottom controls. It binds no variables.
 */
class HorizontalViewerBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Each lookup uses !!, so if the layout lacks any of these ids, construction fails here with a
     * NullPointerException.
     */
    val horizontalViewerViewPager: HorizontalViewerPager = root.findViewById<HorizontalViewerPager>(R.id.horizontalViewerViewPager)!!
    val readingDirectionHint: View = root.findViewById<View>(R.id.readingDirectionHint)!!
    val viewerControls = Controls(root.findViewById<View>(R.id.viewerControls)!!)

    /**
     * Stores this binding on the root view so the data binding library can find it from that view
     * again.
     */
    init {
        setRootTag(root)
    }

    /** The bottom bar: previous/next book buttons, the table-of-contents button and the slider. */
    class Controls(val root: View) {
        val viewerSlider: Slider = root.findViewById<Slider>(R.id.viewerSlider)!!
        val commentButtonComposeView: ComposeView = root.findViewById<ComposeView>(R.id.commentButtonComposeView)!!
        private val prevButton: Button = root.findViewById<Button>(R.id.viewerPrevButton)!!
        private val nextButton: Button = root.findViewById<Button>(R.id.viewerNextButton)!!
        private val labelButton: Button = root.findViewById<Button>(R.id.viewerLabelButton)!!

        fun setNextButton(state: ControlButtonState) = bindButton(nextButton, state)

        fun setPrevButton(state: ControlButtonState) = bindButton(prevButton, state)

        fun setLabelButton(state: ControlButtonState) = bindButton(labelButton, state)

        /**
         * Each call rewrites the text, top icon, visibility and click listener together, replacing
         * any listener from an earlier state. The icon goes in the second slot (top) of the
         * relative start, top, end, bottom drawables.
         */
        private fun bindButton(button: Button, state: ControlButtonState) {
            button.text = state.title
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, state.iconDrawable, null, null)
            button.visibility = state.visibility
            button.setOnClickListener { state.onClick() }
        }
    }

    /**
     * There are no variables, so every id is refused with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    /** Maps fragment_horizontal_viewer to this binding for DataBindingUtil. */
    class Mapper : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
            // Any other layout id gets null, which leaves it to other mappers. A matching id with
            // the wrong root tag fails require with an IllegalArgumentException.
            if (layoutId != R.layout.fragment_horizontal_viewer) return null
            require(view.tag == TAG) { "The tag for fragment_horizontal_viewer is invalid. Received: ${view.tag}" }
            return HorizontalViewerBinding(component, view)
        }

        /**
         * Layouts with several root views are not handled.
         */
        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

        override fun getLayoutId(tag: String?): Int = if (tag == TAG) R.layout.fragment_horizontal_viewer else 0

        override fun convertBrIdToString(localId: Int): String? = null

        private companion object {
            const val TAG = "layout/fragment_horizontal_viewer_0"
        }
    }
}
