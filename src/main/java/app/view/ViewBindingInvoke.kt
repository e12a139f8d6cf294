package app.view

import androidx.viewbinding.ViewBinding

/**
 * Runs [block] on this binding: `binding.part { ... }` configures one included part.
 */
inline operator fun <VB : ViewBinding> VB.invoke(block: VB.() -> Unit) = block()
