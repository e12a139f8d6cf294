package app.series

import android.view.View
import app.binding3.LoadingSectionBinding
import app.navigation3.fnv1aHash
import app.res.LayoutRes
import ji.a_2

/**
 * Every instance passes the same hash of one fixed string to the base constructor.
 */
class LoadingSectionItem : a_2<LoadingSectionBinding>(fnv1aHash("loading_section")) {
    // The loading section has nothing to bind.
    override fun w(
        viewBinding: LoadingSectionBinding,
        position: Int,
    ) = Unit

    /**
     * Layout that B binds from.
     */
    override fun j(): Int = LayoutRes.loadingSection

    override fun B(view: View): LoadingSectionBinding {
        return LoadingSectionBinding.bind(view)
    }
}
