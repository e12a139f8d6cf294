package jp.co.jalvozo.cyvezo.core.view.glide

import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import n2.g
import t2.h
import t2.n
import t2.o
import t2.p
import t2.s
import java.io.InputStream

/**
 * Custom Glide ModelLoader that loads an image resized to the requested size from [ImageUriTemplate].
 */
class ImageUriTemplateLoader private constructor(
        loader: o<h, InputStream>,
        cache: n<ImageUriTemplate, h>
) : u2.a_2<ImageUriTemplate>(loader, cache) {

    /**
     * Accepts every template, so this loader handles all ImageUriTemplate models.
     */
    override fun b(model: ImageUriTemplate): Boolean = true

    override fun f(model: ImageUriTemplate?, width: Int, height: Int, options: g?): String {
        // The template is resolved with the requested target size. A null model gives an empty
        // string.
        return model?.resolve(width, height) ?: ""
    }

    class Factory : p<ImageUriTemplate, InputStream> {
        companion object {
            /**
             * Upper bound on the number of entries in modelCache.
             */
            private const val cacheSize = 500L
        }

        /**
         * Created once per factory, so every loader it builds shares this cache.
         */
        private val modelCache = n<ImageUriTemplate, h>(cacheSize)

        override fun d(multiFactory: s): o<ImageUriTemplate, InputStream> {
            val loader = multiFactory.d(h::class.java, InputStream::class.java)
            return ImageUriTemplateLoader(loader, modelCache)
        }
    }
}
