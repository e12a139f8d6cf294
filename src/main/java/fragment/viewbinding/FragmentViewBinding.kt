package fragment.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Creates viewBinding reference property in fragment this method is called on.
 * The property is initialized on first access and cached.
 * Unlike ViewBindings, it doesn't allow to set binding instance by hand.
 *
 * @receiver targeting fragment
 * @param bind lambda for ViewBinding creation. Usually is a function ref to static method vb::bind
 *
 * @return property without setter but with getter having derived value from field delegates.
 * It doesn't cache the value on field but rather use View tag of the fragment's view to store it.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    bind: (View) -> T,
): ReadOnlyProperty<Fragment, T> {
    return object : ReadOnlyProperty<Fragment, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val propertyKey = property.propertyKey
            // The binding lives as a tag on the current view, so a view recreated after
            // onDestroyView starts without one and is bound afresh. requireView throws outside the
            // view's lifetime.
            val vb = requireView().getTag(propertyKey)
            if (vb is ViewBinding) {
                return vb as T
            }
            return bind(requireView())
                .also { requireView().setTag(propertyKey, it) }
        }
    }
}

/**
 * Keyed by property name, so each binding property in a fragment keeps its own tag.
 */
private val KProperty<*>.propertyKey: Int
    get() = name.hashCode()
