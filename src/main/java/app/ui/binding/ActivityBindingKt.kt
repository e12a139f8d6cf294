/*
 * Binds the view set with setContentView to a data binding of type T, makes the activity its
 * lifecycle owner and hands it to a callback.
 */
package app.ui.binding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

private fun <T : ViewDataBinding> bindView(view: View): T {
    val binding = DataBindingUtil.bind<ViewDataBinding>(view)!!
    return binding as T
}

private fun FragmentActivity.requireContentView(): View {
    // The first child of the content frame is the root view set by setContentView.
    val contentView = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")

    return contentView
}

fun <T : ViewDataBinding> FragmentActivity.bindActivity(
    withBinding: (binding: T) -> Unit
) {
    with(bindView<T>(requireContentView())) {
        setLifecycleOwner(this@bindActivity)
        withBinding(this)
    }
}
