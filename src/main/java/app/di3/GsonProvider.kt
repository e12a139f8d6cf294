/*
 * Builds a Gson that maps snake_case JSON keys and uses custom adapters for image URI templates,
 * dates and date-times; each read of gson creates a new instance.
 */
package app.di3

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import jp.co.jalvozo.cyvezo.domain.model.time.DateString
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString

/**
 * Gson のプロバイダー。
 */
object GsonProvider {
    val gson: Gson
        get() {
            val gson =
                GsonBuilder().apply {
                    // Kotlin camelCase fields map to lower_case_with_underscores keys, e.g.
                    // imageUrl reads and writes image_url.
                    setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)

                    registerTypeAdapter(ImageUriTemplate::class.java, ImageUriTemplate.GsonAdapter())
                    registerTypeAdapter(DateString::class.java, DateString.GsonAdapter())
                    registerTypeAdapter(DateTimeString::class.java, DateTimeString.GsonAdapter())
                }.create()
            return gson
        }
}
