/*
 * Adapts Glide request callbacks to two lambdas. A failure passes on the possibly null exception,
 * and a success passes the loaded resource.
 */
package app.listing

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glideのリスナ
 */
class ResourceListener<R : Any>(
    private val onLoadFailed: (e: GlideException?) -> Unit,
    private val onResourceReady: (resource: R) -> Unit
) : RequestListener<R> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<R>,
        isFirstResource: Boolean
    ): Boolean {
        onLoadFailed.invoke(e)
        // Returning false leaves Glide to carry on with its usual failure handling on the target.
        return false
    }

    override fun onResourceReady(
        resource: R,
        model: Any,
        target: Target<R>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onResourceReady.invoke(resource)
        // Returning false lets Glide still deliver the resource to the target as normal.
        return false
    }
}
