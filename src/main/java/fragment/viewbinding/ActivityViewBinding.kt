package fragment.viewbinding

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * Creates viewBinding reference property in activity this method is called on.
 * The property is lazily initialized on first access and cached.
 *
 * Activity class must have secondary constructor with layout res id: super(R.layout.act)
 * OR
 * setContentView method must be called in activity onCreate before accessing entity in property.
 * If there is no either, this delegate will throw IllegalStateException
 *
 * @receiver targeting activity
 * @param bind lambda for ViewBinding creation. Usually is a function ref to static method vb::bind
 *
 * @return Lazy delegates used in activity class as field delegates
 */
fun <T : ViewBinding> FragmentActivity.viewBinding(
    bind: (View) -> T
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { inflateBinding(bind, this) }

/**
 * Binds the existing view tree instead of inflating a new one.
 */
private fun <T : ViewBinding> inflateBinding(bind: (View) -> T, activity: FragmentActivity): T {
    val contentView = findContentView(activity)
    return bind(contentView)
}

private fun findContentView(activity: FragmentActivity): View {
    // The content frame holds what setContentView or the layout constructor inflated, and its
    // first child is that layout's root. Before either runs, getChildAt(0) is null and error
    // throws IllegalStateException.
    return activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
}
