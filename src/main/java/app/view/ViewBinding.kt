package app.view

import androidx.viewbinding.ViewBinding

/**
 * 对 ViewBinding 执行配置并返回自身
 */
inline fun <VB : ViewBinding> VB.configure(
    crossinline block: VB.() -> Unit
): VB = apply { block() }
