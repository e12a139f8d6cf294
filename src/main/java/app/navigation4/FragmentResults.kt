/*
 * Registers a fragment result listener keyed by the enum constant's name. The callback ignores the
 * delivered bundle, runs the effect, and then clears any stored result under that same key.
 */
package app.navigation4

import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener

object FragmentResults {
    fun setFragmentResultListener(
        fragment: Fragment,
        requestKey: FragmentRequestKey,
        effect: () -> Unit,
    ){
        val keyString = requestKey.name
        fragment.setFragmentResultListener(keyString) { key, bundle ->
            effect()
            fragment.clearFragmentResult(requestKey.name)
        }
    }
}
