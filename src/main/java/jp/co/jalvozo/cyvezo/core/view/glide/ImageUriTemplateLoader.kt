/*
 * Lets Glide load ImageUriTemplate models: for each request the template is resolved to a URL for
 * the target width and height, and the resulting GlideUrl is fetched by whichever
 * GlideUrl-to-InputStream loader Glide has registered. The factory owns one model cache shared by
 * every loader it builds.
 */
package jp.co.jalvozo.cyvezo.core.view.glide

import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import java.io.InputStream

/**
 * Custom Glide ModelLoader that loads an image resized to the requested size from [ImageUriTemplate].
 */
class ImageUriTemplateLoader private constructor(
        loader: ModelLoader<GlideUrl, InputStream>,
        cache: ModelCache<ImageUriTemplate, GlideUrl>
) : BaseGlideUrlLoader<ImageUriTemplate>(loader, cache) {

    override fun handles(model: ImageUriTemplate): Boolean = true

    override fun getUrl(model: ImageUriTemplate?, width: Int, height: Int, options: Options?): String {
        // A null model yields an empty URL string.
        return model?.resolve(width, height) ?: ""
    }

    class Factory : ModelLoaderFactory<ImageUriTemplate, InputStream> {
        companion object {
            private const val cacheSize = 500L
        }

        /**
         * Holds up to 500 resolved GlideUrls keyed by model, width and height, so repeat requests
         * skip resolve.
         */
        private val modelCache = ModelCache<ImageUriTemplate, GlideUrl>(cacheSize)

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ImageUriTemplate, InputStream> {
            val loader = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
            return ImageUriTemplateLoader(loader, modelCache)
        }

        override fun teardown() = Unit
    }
}
