package app.listing

import com.bumptech.glide.load.engine.GlideException
import e3.h
import f3.i
import n2.a_2

/**
 * Glideのリスナ
 */
class ResourceListener<R : Any>(
    private val onLoadFailed: (e: GlideException?) -> Unit,
    private val onResourceReady: (resource: R) -> Unit
) : h<R> {
    /**
     * Forwards the possibly null exception, then returns false.
     */
    override fun e(
        e: GlideException?,
        model: Any?,
        target: i<R>,
        isFirstResource: Boolean
    ): Boolean {
        onLoadFailed.invoke(e)
        return false
    }

    /**
     * Hands the loaded resource to the callback, then returns false.
     */
    override fun g(
        resource: R,
        model: Any,
        target: i<R>?,
        dataSource: a_2,
        isFirstResource: Boolean
    ): Boolean {
        onResourceReady.invoke(resource)
        return false
    }
}
