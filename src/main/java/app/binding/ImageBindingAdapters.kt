/*
 * Glide-backed binding adapters that put an image into an ImageView from a URL, a template string,
 * an ImageUriTemplate or a drawable id. The string form wraps its value in an ImageUriTemplate and
 * hands off to the template form, and both loading paths stop early when the view's Activity is
 * gone.
 */
package app.binding

import android.app.Activity
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

object ImageBindingAdapters {
    @JvmStatic
    @BindingAdapter("loadImageUrl")
    fun ImageView.loadImageUrl(url: String?) {
        // Glide rejects a destroyed Activity, so loading stops here; a context that is not an
        // Activity skips this check.
        val activity =  context as? Activity
        if (activity != null && (activity.isDestroyed || activity.isFinishing)) return
        Glide.with(context).load(url).into(this)
    }

    @JvmStatic
    @BindingAdapter("loadImageUriTemplate")
    fun ImageView.loadTemplateUrl(imageUriTemplate: String?) {
        loadImageUriTemplate(imageUriTemplate?.let { ImageUriTemplate(it) })
    }

    /** The plain-call form of [loadTemplateUrl] for callers outside this object. */
    @JvmName("loadTemplateUrlInto")
    fun loadTemplateUrl(imageView: ImageView, imageUriTemplate: String?) {
        imageView.loadTemplateUrl(imageUriTemplate)
    }

    @JvmStatic
    @BindingAdapter("loadImageUriTemplate")
    fun ImageView.loadImageUriTemplate(imageUriTemplate: ImageUriTemplate?) {
        val activity =  context as? Activity
        if (activity != null && (activity.isDestroyed || activity.isFinishing)) return
        Glide.with(context).load(imageUriTemplate).into(this)
    }

    @JvmStatic
    @BindingAdapter("setImageRes")
    fun ImageView.setImageRes(drawableRes: Int?) {
        // A null id becomes 0, which clears the image.
        setImageResource(drawableRes ?: 0)
    }
}
