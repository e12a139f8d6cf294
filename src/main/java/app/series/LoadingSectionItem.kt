/*
 * Provides a list item for a loading section that binds nothing and inflates
 * LayoutRes.loadingSection. Its id comes from hashing a constant string, so every instance of this
 * item has the same id.
 */
package app.series

import android.view.View
import app.binding3.LoadingSectionBinding
import app.navigation3.fnv1aHash
import app.res.LayoutRes
import com.xwray.groupie.viewbinding.BindableItem

class LoadingSectionItem : BindableItem<LoadingSectionBinding>("loading_section".fnv1aHash()) {
    // The loading section has nothing to bind.
    override fun bind(
        viewBinding: LoadingSectionBinding,
        position: Int,
    ) = Unit

    override fun getLayout(): Int = LayoutRes.loadingSection

    override fun initializeViewBinding(view: View): LoadingSectionBinding {
        return LoadingSectionBinding.bind(view)
    }
}
