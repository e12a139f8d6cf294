/*
 * Configures the app's Glide instance: it teaches Glide to fetch ImageUriTemplate models as
 * streams, decodes streams to bitmaps with GpBitmapDecoder, and makes image loads cross-fade by
 * default.
 */
package jp.co.jalvozo.cyvezo.core.view.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.image.decode.GpBitmapDecoder
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.io.InputStream

class CyveZoGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // ImageUriTemplate => InputStream
        registry.append(ImageUriTemplate::class.java, InputStream::class.java, ImageUriTemplateLoader.Factory())
        // InputStream => Bitmap
        registry.prepend(InputStream::class.java, Bitmap::class.java, GpBitmapDecoder())
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // These defaults apply only to requests that set no transition of their own.
        builder.setDefaultTransitionOptions(Drawable::class.java, DrawableTransitionOptions.withCrossFade())
        builder.setDefaultTransitionOptions(Bitmap::class.java, BitmapTransitionOptions.withCrossFade())
    }
}
