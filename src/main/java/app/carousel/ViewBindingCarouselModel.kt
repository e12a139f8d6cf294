/*
 * A base Groupie item for data-binding layouts. The view is bound through DataBindingUtil, and
 * after the superclass bind sets variables, executePendingBindings applies them immediately
 * instead of on the next frame.
 */
package app.carousel

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

abstract class ViewBindingCarouselModel<T : ViewDataBinding> : BindableItem<T> {
    constructor() : super()

    protected constructor(id: Long) : super(id)

    override fun initializeViewBinding(view: View): T = DataBindingUtil.bind<T>(view)!!

    override fun bind(viewHolder: GroupieViewHolder<T>, position: Int, payloads: MutableList<Any>) {
        super.bind(viewHolder, position, payloads)
        viewHolder.binding.executePendingBindings()
    }
}
